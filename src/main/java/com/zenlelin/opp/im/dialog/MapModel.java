/*
 * A plain data holder with public key, parent, value and an Integer icon, and no behavior.
 */
package com.zenlelin.opp.im.dialog;

public class MapModel {

	public String  key;
	public String parent;
	public String value;
	public Integer icon;

}
