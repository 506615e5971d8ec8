/*
 * Builds one RadioButton per entry of tabs in code, with view id equal to index plus 1, and
 * switches fragments in onCheckedChanged. A fragment is added on its first display under the tag
 * "tab" plus its index. After that it is only shown or hidden, never replaced.
 */
package com.norlalia.store.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brivelio.contact.ThreadContactsFragment;
import com.library.activity.BasicActivity;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.PurchaseFragment;
import com.norlalia.store.activity.setting.MyFragment;
import com.norlalia.store.activity.source.SourceFragment;
import com.norlalia.store.fragment.HomeFragment;

/**
 * The main screen: a bottom tab bar hosting the tabs' fragments.
 */
public class MainActivity extends BasicActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * These are fresh instances; onCreate swaps in any fragment the manager restored under the
     * same tag, so the array points at the live ones.
     */
    private final Fragment[] tabs = {new HomeFragment(), new SourceFragment(), new ThreadContactsFragment(),
            new PurchaseFragment(), new MyFragment()};
    private final int[] titles = {R.string.tab_home, R.string.tab_source, R.string.tab_chats, R.string.tab_cart, R.string.tab_me};
    /**
     * Id of the checked tab, 0 until the first check, so bar.check(1) in onCreate always shows the
     * first tab.
     */
    private int shownTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup bar = (RadioGroup) findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                tabs[i] = restored;
            }
            RadioButton tab = new RadioButton(this);
            // Ids start at 1 so none equals the RadioGroup's no-selection value of -1, and tab i
            // is found again as checkedId - 1.
            tab.setId(i + 1);
            tab.setText(titles[i]);
            tab.setButtonDrawable(null);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_title));
            bar.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        bar.setOnCheckedChangeListener(this);
        // Checking after the listener is set makes the first tab's fragment appear through
        // onCheckedChanged.
        bar.check(1);
    }

    /** Shows the checked tab's fragment and hides the others, which keep their views and requests. */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == shownTab) {
            return; // RadioGroup.check tells the same change twice
        }
        shownTab = checkedId;
        FragmentTransaction shown = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Only the checked tab is added or shown; tabs never added are left alone rather than
            // hidden.
            if (i == checkedId - 1 && !tabs[i].isAdded()) {
                shown.add(R.id.main_content, tabs[i], "tab" + i);
            } else if (i == checkedId - 1) {
                shown.show(tabs[i]);
            } else if (tabs[i].isAdded()) {
                shown.hide(tabs[i]);
            }
        }
        shown.commit();
    }
}
