/*
 * An empty BasicActivity subclass with no views or behavior of its own.
 */
package com.norlalia.store.activity.setting;

import com.library.activity.BasicActivity;

public class FindPwdActivity extends BasicActivity {
	
}
