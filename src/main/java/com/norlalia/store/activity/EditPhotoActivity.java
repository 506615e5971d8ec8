/*
 * Previews the image paths from the intent's "data" extra in a ViewPager, wrapping each in an
 * ImageBean whose selection flag the checkbox edits. curPosition ties the checkbox to the page on
 * screen: a page change loads that page's flag into the checkbox, and a checkbox change writes
 * back to that page's bean. Finish returns only the still-selected paths in a "data" extra; back
 * closes without setting a result here.
 */
package com.norlalia.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norlalia.store.R;
import com.norlalia.store.adapter.EditPhotoAdapter;
import com.norlalia.store.bean.ImageBean;
import com.norlalia.store.view.PageIndicatorView;

import java.util.ArrayList;

public class EditPhotoActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	ViewPager viewpager;
	PageIndicatorView indicator;
	int curPosition;
	ArrayList<String> imagePaths;
	ArrayList<ImageBean> imageBeans;
	EditPhotoAdapter adapter;
	TextView title;
	TextView finish;
	CheckBox checkBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_photo);
		initActivity();
		initListener();
	}

	private void initActivity() {
		title = (TextView) findViewById(R.id.title);
		title.setText("Edit Images");
		finish = (TextView) findViewById(R.id.tv_right);
		checkBox = (CheckBox) findViewById(R.id.checkbox);
		// Checked before the listener is attached, so no write reaches imageBeans, which is still
		// null at this point.
		checkBox.setChecked(true);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				imageBeans.get(curPosition).setIsSelector(isChecked);
			}
		});
		finish.setText("Finish");
		finish.setOnClickListener(this);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		indicator = (PageIndicatorView) findViewById(R.id.indicator);
		findViewById(R.id.back).setOnClickListener(this);
		Intent intent = getIntent();
		int currentPosition = intent.getIntExtra("position", 0);
		
		imageBeans = new ArrayList<ImageBean>();
		// The "data" extra is required; the loop below dereferences it.
		imagePaths=intent.getStringArrayListExtra("data");
		for (String path : imagePaths) {
			imageBeans.add(new ImageBean(this, path));
		}
		adapter = new EditPhotoAdapter(this, imageBeans, R.drawable.defalut_icon);
		viewpager.setAdapter(adapter);
		indicator.setTotalPage(imagePaths.size());
		// The page listener is added only after this method, so setCurrentItem fires no
		// onPageSelected; indicator and curPosition are set to the starting page by hand.
		indicator.setCurrentPage(currentPosition);
		curPosition = currentPosition;
		viewpager.setCurrentItem(currentPosition);
		// With zero or one image there is nothing to page through, so the indicator is hidden.
		if (imagePaths.size() < 2) {
			indicator.setVisibility(View.GONE);
		}
	}

	private void initListener() {
		viewpager.addOnPageChangeListener(this);
	}

	@Override
	public void onPageSelected(int position) {
		curPosition = position;
		indicator.setCurrentPage(position);
		checkBox.setChecked(imageBeans.get(curPosition).isSelector());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onClick(View v) {
		int count = imageBeans.size();
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_right:
			// Reuses the received list: it is cleared, then refilled in pager order, so three
			// images with the second unchecked return the first and third paths.
			imagePaths.clear();
			for (ImageBean bean : imageBeans) {
				if (bean.isSelector())
					imagePaths.add(bean.getImagePath());
			}
			Intent intent = new Intent();
			intent.putStringArrayListExtra("data", imagePaths);
			// Result code 0 equals Activity.RESULT_CANCELED, so the caller has to read the "data"
			// extra rather than test for RESULT_OK.
			setResult(0, intent);
			finish();
			break;
		}
	}
}
