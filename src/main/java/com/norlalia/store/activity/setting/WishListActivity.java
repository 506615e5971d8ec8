/*
 * Wish-list screen showing two WishFragment pages, custom and product, in a pager linked to a
 * two-button radio group. Swiping calls onPageSelected, which moves the indicator and checks the
 * matching button. Checking a button calls onCheckedChanged, which sets the pager page and moves
 * the indicator. Page 0 pairs with rb_express_trading and vExpress, and page 1 with rb_products
 * and vProduct, so the list order in initActivity fixes that mapping.
 */
package com.norlalia.store.activity.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.norlalia.store.R;
import com.norlalia.store.adapter.FragmentAdapter;
import com.norlalia.store.enums.WishEnum;
import com.norlalia.store.fragment.WishFragment;

import java.util.ArrayList;
import java.util.List;

public class WishListActivity extends BasicActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.rb_express_trading)
    RadioButton rbExpressTrading;
    @InjectView(R.id.rb_products)
    RadioButton rbProducts;
    @InjectView(R.id.radiogroup)
    RadioGroup radiogroup;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.v_express)
    View vExpress;
    @InjectView(R.id.v_product)
    View vProduct;
    private List<Fragment> datas;
    private FragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radiogroup_viewpager);
        // Binding must come before initActivity, which uses the injected views.
        ButterKnife.inject(this);
        initActivity();
    }

    private void initActivity() {
        title.setText(getResources().getString(R.string.wish_list));
        datas = new ArrayList<>();
        // Index 0 must be the fragment for the express tab and index 1 the one for products,
        // matching the position switch below.
        datas.add(new WishFragment(WishEnum.CUSTOM));
        datas.add(new WishFragment(WishEnum.PRODUCT));
        adapter = new FragmentAdapter(getSupportFragmentManager(), datas);
        viewpager.setAdapter(adapter);
        // The page and radio listeners together keep pager and buttons in step in both directions.
        viewpager.addOnPageChangeListener(this);
        radiogroup.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.back)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    /**
     * radiogroup.check fires onCheckedChanged, which asks for the page already shown, so the
     * exchange stops there instead of looping.
     */
    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 change nothing; the adapter holds two pages.
        switch (position) {
            case 0:
                vExpress.setVisibility(View.VISIBLE);
                vProduct.setVisibility(View.INVISIBLE);
                radiogroup.check(R.id.rb_express_trading);
                break;
            case 1:
                vProduct.setVisibility(View.VISIBLE);
                vExpress.setVisibility(View.INVISIBLE);
                radiogroup.check(R.id.rb_products);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two tab buttons are ignored.
        switch (checkedId) {
            case R.id.rb_express_trading:
                viewpager.setCurrentItem(0);
                vExpress.setVisibility(View.VISIBLE);
                vProduct.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_products:
                viewpager.setCurrentItem(1);
                vProduct.setVisibility(View.VISIBLE);
                vExpress.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
