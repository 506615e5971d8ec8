/*
 * Shows two tabs, each an InquiryFragment placed in the content container: the express tab uses
 * type 1 and the product tab type 2. Checking a radio button toggles which indicator view is
 * visible and swaps in that tab's fragment by tag. A fragment the manager already holds is reused.
 */
package com.norlalia.store.activity.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.norlalia.store.R;

/**
 * 我的询单
 * 
 */
public class RecivedActivity extends BasicActivity {

	@InjectView(R.id.back)
	ImageView back;

	@InjectView(R.id.title)
	TextView title;

	@InjectView(R.id.v_express)
	View vExpress;

	@InjectView(R.id.v_product)
	View vProduct;

	@InjectView(R.id.top_radio)
	RadioGroup group;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receive_inquire);
		ButterKnife.inject(this);

		initActivity();
	}

	private void initActivity() {
		title.setText(getResources().getString(R.string.my_receiver));
		// The express tab is shown directly because the listener below is attached afterwards and
		// receives no initial event.
		replaceFragment("express");
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.express:
						vExpress.setVisibility(View.VISIBLE);
						vProduct.setVisibility(View.INVISIBLE);
						replaceFragment("express");
						break;
					case R.id.product:
						vExpress.setVisibility(View.INVISIBLE);
						vProduct.setVisibility(View.VISIBLE);
						replaceFragment("product");
						break;
				}
			}
		});
	}

	/**
	 * 返回按钮点击事件
	 *
	 * @param view
	 */
	@OnClick({R.id.back})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen directly instead of popping the fragments added to the back
		// stack.
		finish();
	}

	protected void replaceFragment(String tag){
		Fragment tempFragment = getSupportFragmentManager().findFragmentByTag(tag);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// A fragment is created and added to the back stack only the first time its tag is shown.
		if (tempFragment == null) {
			if ("express".equals(tag)) {
				tempFragment = new InquiryFragment(1);
			}else if ("product".equals(tag)) {
				tempFragment = new InquiryFragment(2);
			}
			transaction.addToBackStack(tag);
		}
		transaction.replace(R.id.content, tempFragment,tag);
		// commitAllowingStateLoss lets the swap run after the activity's state was saved, at the
		// risk of it being lost on restore.
		transaction.commitAllowingStateLoss();
	}

}
