package com.norlalia.store.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.library.activity.BasicActivity;
import com.norlalia.store.R;
import com.norlalia.store.adapter.EditPhotoAdapter;
import com.norlalia.store.bean.ImageBean;
import com.norlalia.store.view.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: the "imagePaths" photos full screen, starting at "position"; "defaultPic" shows while
 * loading, the indicator is hidden when "onlyOne", and a tap on a photo closes the screen.
 */
public class DisplayPhotoActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_photo);
        // "imagePaths" is required. "position", "defaultPic" and "onlyOne" are optional.
        Bundle bundle = getIntent().getExtras();
        String[] imagePaths = bundle.getStringArray("imagePaths");
        int position = bundle.getInt("position", 0);
        List<ImageBean> beans = new ArrayList<>();
        for (String path : imagePaths) {
            beans.add(new ImageBean(this, path));
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // EditPhotoAdapter loads URLs and local files into PhotoViews and finishes on a tap.
        viewPager.setAdapter(new EditPhotoAdapter(this, beans, bundle.getInt("defaultPic", R.drawable.defalut_icon)));
        // ViewPager clamps a position outside the pages to the nearest one.
        viewPager.setCurrentItem(position);
        final PageIndicatorView indicator = (PageIndicatorView) findViewById(R.id.indicator);
        if (bundle.getBoolean("onlyOne")) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setTotalPage(imagePaths.length);
            // The indicator starts on the page the pager opens at and then follows each page
            // selection.
            indicator.setCurrentPage(position);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.setCurrentPage(position);
                }
            });
        }
    }
}
