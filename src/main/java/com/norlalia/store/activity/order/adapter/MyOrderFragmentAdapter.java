package com.norlalia.store.activity.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.norlalia.store.adapter.FragmentAdapter;

import java.util.List;

/**
 * Pages of MyOrderActivity: one MyOrderFragment per order status. Titles are read from the list
 * each time, so counts written into it show after the indicator's notifyDataSetChanged.
 */
public class MyOrderFragmentAdapter extends FragmentAdapter {
    /**
     * The caller's list is kept by reference, not copied, so later writes to it change the titles.
     */
    private List<String> titles;

    public MyOrderFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must lie within titles, so titles needs at least as many entries as there are
        // fragments.
        return titles.get(position);
    }
}
