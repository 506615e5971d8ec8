/*
 * Summary reply that combines the Statistics counts with a list of the latest inquiries.
 */
package com.norlalia.store.bean.source;

import java.util.List;

public class SourceDto {

	public Statistics statistics;
	public List<InquiriesDto> latestInquiries;

}
