/*
 * Lists inquiries in a paged, pull-to-refresh list fetched from the server. The type passed at
 * construction is kept in the fragment arguments so that onCreate can restore it. onCreateView
 * inflates the list layout and injects the views, then initView attaches the adapter and the
 * scroll and refresh listeners and starts the first load. loadData posts the page number, the
 * action and an inquiryType derived from inquiryType and the stored user type. Its response
 * handler replaces the list for page 1 or appends later pages, then advances index.
 */
package com.norlalia.store.activity.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.library.activity.BaseFragment;
import com.library.http.JsonUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.swipe.SwipeMenuListView;
import com.norlalia.store.R;
import com.norlalia.store.activity.setting.adapter.InquireAdapter;
import com.norlalia.store.bean.user.InquireDtoList;
import com.norlalia.store.bean.user.InquirieBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的询价，接收的询价
 *
 */
@SuppressLint("ValidFragment")
public class InquiryFragment extends BaseFragment {
	@InjectView(R.id.content)
	SwipeMenuListView content;
	@InjectView(R.id.swipe_refresh)
	RefreshLayout swipeRefresh;

	private InquireAdapter adapter;
	private List<InquirieBean> datas;
	/**
	 * Next page to request, starting at 1. Each non-null response increments it, and pull-down
	 * resets it to 1.
	 */
	public int index = 1;
	public boolean isFirstIn = true;
	private boolean isCreate = false;

	/** 1 requests inquiryType 1 or 2 depending on the user type, anything else requests 3 */
	private int inquiryType;

	public InquiryFragment() {
	}

	public InquiryFragment(int type) {
		inquiryType=type;
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		setArguments(bundle);
	}

	@Override
	public void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		if (getArguments() != null) {
			// A fragment re-created through the no-argument constructor has the field at 0, so the
			// bundled value restores the real type.
			inquiryType = getArguments().getInt("type", inquiryType);
		}
		datas = new ArrayList<InquirieBean>();
		adapter = new InquireAdapter(context, datas);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_list_layout, null);
		ButterKnife.inject(this, view);
		initView();
		return view;
	}

	private void initView() {
		if(!isCreate) {
			loadData();
		}

		content.setAdapter(adapter);
		content.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Image loading pauses only while the finger drags the list; fling and idle both
				// resume it.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					ImageLoader.getInstance().pause();
				} else {
					ImageLoader.getInstance().resume();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
			@Override
			public void onPullUpToRefresh() {
				loadData();
			}

			@Override
			public void onPullDownToRefresh() {
				// Resetting to 1 makes the response handler clear the old rows before adding page
				// 1.
				index = 1;
				loadData();
			}
		});
	}

	/**
	 * 请求数据
	 */
	private void loadData() {
		String userType=preference.getString("USER_TYPE");
		Map<String,String> params=new HashMap<String, String>();
		params.put("pageNo",""+index);
		params.put("doAction","myReceived");
		if(inquiryType==1) {
			// Any USER_TYPE other than "2", including null, sends inquiryType "2".
			if("2".equals(userType)) params.put("inquiryType","1");
			else {
				params.put("inquiryType","2");
			}
		}else {
			params.put("inquiryType","3");
		}
		context.addRequest(params, "http://app.shop.example/app/inquiry.html", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The view may have been destroyed, and its fields reset to null, before the
				// response arrives.
				if (swipeRefresh != null)
					swipeRefresh.setRefreshing(false);
				if (context.loading.isShowing())
					context.loading.dismiss();
				if (response != null) {
					if (index == 1)
						datas.clear();
					InquireDtoList lists = JsonUtil.fromJson(response, InquireDtoList.class);
					if(lists!=null && lists.inquiries!=null) {
						datas.addAll(lists.inquiries);
						adapter.notifyDataSetChanged();
					}
					// Advances even when the body does not parse. For example, the first load
					// requests pageNo 1, clears the list and fills it, and index becomes 2, so the
					// next pull-up asks for pageNo 2.
					index++;
					if(lists!=null && lists.inquiries!=null && lists.inquiries.size()==0){
					}
				} else {
					context.showToast(getResources().getString(R.string.data_error));
				}
			}
		});
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}
}
