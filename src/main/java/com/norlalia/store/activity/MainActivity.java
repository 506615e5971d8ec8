package com.norlalia.store.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
    private final Fragment[] tabs = {new HomeFragment(), new SourceFragment(), new ThreadContactsFragment(),
            new PurchaseFragment(), new MyFragment()};
    private final int[] titles = {R.string.tab_home, R.string.tab_source, R.string.tab_chats, R.string.tab_cart, R.string.tab_me};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup bar = (RadioGroup) findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.length; i++) {
            RadioButton tab = new RadioButton(this);
            tab.setId(i + 1);
            tab.setText(titles[i]);
            bar.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        bar.setOnCheckedChangeListener(this);
        if (tabs.length > 0) {
            bar.check(1);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, tabs[checkedId - 1]).commit();
    }
}
