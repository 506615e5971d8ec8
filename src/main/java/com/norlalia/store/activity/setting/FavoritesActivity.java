/*
 * Shows the favorites screen as a ViewPager with two FavFragment pages and a radio group whose two
 * buttons act as tabs. onCreate inflates the shared radiogroup/viewpager layout and injects the
 * views, then initActivity builds the page list and registers this activity as both page-change
 * and checked-change listener. Swiping calls onPageSelected, which checks the matching button;
 * tapping a button calls onCheckedChanged, which moves the pager. Both paths show the indicator
 * view under the chosen tab and hide the other.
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
import com.norlalia.store.enums.FavoriteEnum;
import com.norlalia.store.fragment.FavFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏夹
 */
public class FavoritesActivity extends BasicActivity implements ViewPager.OnPageChangeListener,RadioGroup.OnCheckedChangeListener{
	@InjectView(R.id.radiogroup)
	RadioGroup radiogroup;
	@InjectView(R.id.rb_express_trading)
	RadioButton rbExpressTrading;
	@InjectView(R.id.rb_products)
	RadioButton rbProducts;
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
	
	private FragmentAdapter adapter;
	private List<Fragment> datas;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radiogroup_viewpager);
		// Must run after setContentView, since injection searches the activity's views, and before
		// initActivity, which uses the injected fields.
		ButterKnife.inject(this);
		initActivity();
	}

	private void initActivity() {
		title.setText(getResources().getString(R.string.favorites));
		datas=new ArrayList<Fragment>();
		// List order fixes the page index: CUSTOM is page 0 (rb_express_trading) and PRODUCT is
		// page 1 (rb_products), matching both switch statements below.
		datas.add(new FavFragment(FavoriteEnum.CUSTOM));
		datas.add(new FavFragment(FavoriteEnum.PRODUCT));
		adapter=new FragmentAdapter(getSupportFragmentManager(), datas);
		viewpager.setAdapter(adapter);
		viewpager.addOnPageChangeListener(this);
		radiogroup.setOnCheckedChangeListener(this);
	}

	@OnClick(R.id.back)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:finish();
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
		switch (arg0) {
		case 0:
			// check fires onCheckedChanged, which calls setCurrentItem with the page already
			// shown, so the two listeners settle on the same tab instead of looping.
			radiogroup.check(R.id.rb_express_trading);
			vExpress.setVisibility(View.VISIBLE);
			vProduct.setVisibility(View.INVISIBLE);
			break;
		case 1:
			radiogroup.check(R.id.rb_products);
			vExpress.setVisibility(View.INVISIBLE);
			vProduct.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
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
}
