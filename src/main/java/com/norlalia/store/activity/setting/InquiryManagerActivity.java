/*
 * Shows the inquiry management screen as a two-page ViewPager driven by a radio group, using the
 * same layout as the favorites screen. onCreate inflates the layout, injects the views and calls
 * initActivity. initActivity adds two fragments from the fragment package, sets the adapter and
 * registers this activity for page and checked-state changes. Selecting a page checks the matching
 * button, and tapping a button moves the pager, with vExpress and vProduct marking the active tab.
 */
package com.norlalia.store.activity.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.norlalia.store.R;
import com.norlalia.store.adapter.FragmentAdapter;
import com.norlalia.store.enums.InquiryEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价管理界面
 *
 */
public class InquiryManagerActivity extends BasicActivity implements ViewPager.OnPageChangeListener,RadioGroup.OnCheckedChangeListener{
	@InjectView(R.id.back)
	ImageView back;
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.tool)
	RelativeLayout tool;
	@InjectView(R.id.rb_express_trading)
	RadioButton rbExpressTrading;
	@InjectView(R.id.rb_products)
	RadioButton rbProducts;
	@InjectView(R.id.rb_suppliers)
	RadioButton rbSuppliers;
	@InjectView(R.id.radiogroup)
	RadioGroup radiogroup;
	@InjectView(R.id.viewpager)
	ViewPager viewpager;
	@InjectView(R.id.v_express)
	View vExpress;
	@InjectView(R.id.v_product)
	View vProduct;


	private FragmentAdapter adapter;
	private List<Fragment> datas;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radiogroup_viewpager);
		// Injection must follow setContentView and come before initActivity, which reads title,
		// viewpager and radiogroup.
		ButterKnife.inject(this);
		initActivity();
	}

	private void initActivity() {
		title.setText(getResources().getString(R.string.inquiry_manager));
		datas=new ArrayList<Fragment>();
		// Page 0 is built with InquiryEnum.CUSTOM and page 1 with InquiryEnum.PRODUCT, and both
		// switch statements below rely on this order. These pages use the fragment package's
		// InquiryFragment, not the one beside this class.
		datas.add(new com.norlalia.store.fragment.InquiryFragment(InquiryEnum.CUSTOM));
		datas.add(new com.norlalia.store.fragment.InquiryFragment(InquiryEnum.PRODUCT));
		adapter=new FragmentAdapter(getSupportFragmentManager(), datas);
		viewpager.setAdapter(adapter);
		viewpager.addOnPageChangeListener(this);
		radiogroup.setOnCheckedChangeListener(this);
	}

	@OnClick(R.id.back)
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.back:finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// rb_suppliers has no case, so checking it changes neither the page nor the indicators.
		switch (checkedId) {
			case R.id.rb_express_trading:
				viewpager.setCurrentItem(0);
				vExpress.setVisibility(View.VISIBLE);
				vProduct.setVisibility(View.INVISIBLE);
				break;
			case R.id.rb_products:
				viewpager.setCurrentItem(1);
				vExpress.setVisibility(View.INVISIBLE);
				vProduct.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// check triggers onCheckedChanged, which sets the page already showing and repeats the
		// same visibility changes.
		switch (arg0) {
		case 0:radiogroup.check(R.id.rb_express_trading);
			vExpress.setVisibility(View.VISIBLE);
			vProduct.setVisibility(View.INVISIBLE);
			break;
		case 1:vExpress.setVisibility(View.INVISIBLE);
			vProduct.setVisibility(View.VISIBLE);
			radiogroup.check(R.id.rb_products);
			break;
		default:
			break;
		}
	}
}
