/*
 * Friend contact extending EMContact with nickname, numeric uid, avatar URL, pinyin, hid, phone
 * and a selection flag. Equality and hashing use only the inherited username.
 */
package com.zenlelin.opp.im.tool.chart;

import com.easemob.chat.EMContact;

/**
 * 好友实体
 * 
 */
public class User extends EMContact {

	private String nickname;
	private long uid;
	private String avatarUrl;

	private String pingYing;
	public boolean isSelect = false;
	private String hid;
	private String phone;

	public void setUid(long value) {
		uid = value;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String value) {
		this.phone = value;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public String getPingYing() {
		return pingYing;
	}

	public void setPingYing(String pingYing) {
		this.pingYing = pingYing;
	}

	public String getAvatar() {
		return avatarUrl;
	}

	public void setAvatar(String value) {
		this.avatarUrl = value;
	}

	public long getUid() {
		return uid;
	}

	/**
	 * Unboxes the Integer, so a null value throws NullPointerException.
	 */
	public void setUid(Integer value) {
		this.uid = value.intValue();
	}

	@Override
	public int hashCode() {
		// Matches equals, since both rely on username alone; a null username throws
		// NullPointerException.
		return 17 * getUsername().hashCode();
	}

	@Override
	public boolean equals(Object o) {

		return o == null ? false : o instanceof User ? getUsername().equals(
				((User) o).getUsername()) : false;
	}

	@Override
	public String toString() {
		// Shows the inherited nick, falling back to username when nick is null.
		return nick == null ? username : nick;
	}

}
