package com.norlalia.store.activity.setting;

import com.library.activity.BasicActivity;

/**
 * 询价详情
 *
 */
public class InquiryDetailActivity extends BasicActivity {

}
