/*
 * One inquiry entry as text: creation time, title, a full name and a ready-made relative time in
 * agoTime.
 */
package com.norlalia.store.bean.source;

public class InquiriesDto {

	public String createTime;
	public String title;
	public String fullName;
	public String agoTime;

}
