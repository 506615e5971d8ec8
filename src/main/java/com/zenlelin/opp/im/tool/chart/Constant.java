/*
 * Shared string constants for the chat code: three item username strings and the message attribute
 * key is_voice_call.
 */
package com.zenlelin.opp.im.tool.chart;

/***
 * 静态常量属性
 * 
 */
public class Constant {
	// 聊天
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	public static final String REFRESH_FRIENDS_USERNAME = "item_refresh_friends";
	public static final String GROUP_USERNAME = "item_groups";
	public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";

}
