/*
 * Plain holder of one user's contact lists, grouped by kind, with each list of relations paired
 * with an int count field; the class computes nothing and sets no defaults.
 */
package com.brivelio.dto;

import java.util.List;

public class ContactsGroup {
	public Long id;
	public long uid;
	public int friendsCount;
	public int groupCount;
	public List<User> groupUsers;
	public List<ReleationUser> crashUsers;
	public int crashCount;
	public List<ReleationUser> friendUsers;
	public List<ReleationUser> fFocusUsers;
	public int fFocusCount;
	public List<ReleationUser> mFocusUsers;
	public List<ReleationUser> strangerUsers;
	public int mFocusCount;
	public int strangerCount;
	public List<ReleationUser> fGroupUsers;
	public int fGroupCount;

}
