/*
 * Wraps the list of InquirieBean entries carried by an inquiries reply.
 */
package com.norlalia.store.bean.user;

import java.util.List;

public class InquireDtoList {
	public List<InquirieBean> inquiries;
}
