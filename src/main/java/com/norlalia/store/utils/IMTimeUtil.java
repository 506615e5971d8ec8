/*
 * Turns a Date into a short chat-style timestamp label relative to the current day. Both
 * formatters sort the time into today, yesterday or older, using the today and yesterday windows
 * inherited from DateUtils, and then pick a SimpleDateFormat pattern. The English variant puts a
 * text prefix in front of the result, while the Chinese variant builds its prefix into the
 * pattern.
 */
package com.norlalia.store.utils;

import com.easemob.util.DateUtils;
import com.easemob.util.TimeInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class IMTimeUtil extends DateUtils{

	public static String getTimestampString(Date date){
		String langue = "";
		String format = "";
		long dateTaken = date.getTime();
		// For today the 12-hour pattern hh is used, so 18:30 prints as "PM 06:30" and 13:05 prints
		// as "PM 01:05".
		if (isSameDay(dateTaken)) {
			Calendar cal = GregorianCalendar.getInstance();
			cal.setTime(date);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			if (hour > 17) {
				format = "hh:mm";
				langue = "PM";
			} else if (hour >= 0 && hour <= 6) {
				format = "hh:mm";
				langue = "AM";
			} else if (hour > 11 && hour <= 17) {
				format = "hh:mm";
				langue = "PM";
			} else {
				format = "hh:mm";
				langue = "AM";
			}
		} else if (isYesterday(dateTaken)) {
			langue = "YTD";
			format = "HH:mm";
		} else {
			// A time older than yesterday gets no prefix, so March 5 at 14:07 gives "3-5 14:07".
			format = "M-d HH:mm";
		}
		if (!"".equals(langue)) {
			return langue + " " + new SimpleDateFormat(format, Locale.CHINA).format(date);
		} else {
			return new SimpleDateFormat(format, Locale.CHINA).format(date);
		}
	}
	
	public static String getTimestampStringZh(Date date) {
		String format = "";
		long dateTaken = date.getTime();
		if (isSameDay(dateTaken)) {
			Calendar cal = GregorianCalendar.getInstance();
			cal.setTime(date);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			if (hour > 17) {
				format = "晚上 hh:mm";
			} else if (hour >= 0 && hour <= 6) {
				format = "凌晨 hh:mm";
			} else if (hour > 11 && hour <= 17) {
				format = "下午 hh:mm";
			} else {
				format = "上午 hh:mm";
			}
		} else if (isYesterday(dateTaken)) {
			format = "昨天 HH:mm";
		} else {
			format = "M月d日 HH:mm";
		}
		return new SimpleDateFormat(format, Locale.CHINA).format(date);
	}
	
	private static boolean isSameDay(long time) {
		TimeInfo timeInfo = getTodayStartAndEndTime();
		// The bounds are strict, so a time exactly equal to the start or end of the window counts
		// as outside it.
		if (time > timeInfo.getStartTime() && time < timeInfo.getEndTime()) {
			return true;
		}
		return false;
	}

	private static boolean isYesterday(long time) {
		TimeInfo timeInfo = getYesterdayStartAndEndTime();
		if (time > timeInfo.getStartTime() && time < timeInfo.getEndTime()) {
			return true;
		}
		return false;
	}
	
}
