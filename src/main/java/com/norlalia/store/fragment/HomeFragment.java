/*
 * Builds the store's home screen from a single home-and-center payload: a rotating advert pager,
 * one featured customization followed by a list of the rest, two featured products plus a grid of
 * up to three more, and a list of suppliers. onCreateView finds the views, creates empty lists and
 * adapters, then fills them either from the JSON cached in preferences or from a network request.
 * Both paths end in setData, which rebuilds every list from homeAndCenterBean and stops the
 * refresh spinner. Click and item-click handlers open detail, inquiry, search and category screens
 * with ids read from the beans setData stored. Scrolling fades the title bar in.
 */
package com.norlalia.store.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseFragment;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.library.utils.StringUtil;
import com.library.widget.NGridView;
import com.library.widget.NListView;
import com.norlalia.store.R;
import com.norlalia.store.activity.ClassifyActivity;
import com.norlalia.store.activity.CustomDetailActivity;
import com.norlalia.store.activity.InquiryActivity;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.activity.SearchActivity;
import com.norlalia.store.activity.SupplierDetailActivity;
import com.norlalia.store.activity.source.ProductActivity;
import com.norlalia.store.activity.source.SupplierActivity;
import com.norlalia.store.adapter.CustomAdapter;
import com.norlalia.store.adapter.HomeAdvertAdapter;
import com.norlalia.store.adapter.ProductAdapter;
import com.norlalia.store.adapter.SuppliersAdapter;
import com.norlalia.store.bean.AdvertBean;
import com.norlalia.store.bean.CustomBean;
import com.norlalia.store.bean.HomeAndCenterBean;
import com.norlalia.store.bean.ProductBean;
import com.norlalia.store.bean.SupplierBean;
import com.norlalia.store.enums.InquiryEnum;
import com.norlalia.store.utils.ScreenUtil;
import com.norlalia.store.view.ObservableScrollView;
import com.norlalia.store.view.PageIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, ObservableScrollView.IScrollViewListener {
	/**
	 * Ad carousel; its touch listener suspends pull-to-refresh while a page is being dragged.
	 */
	private AutoScrollViewPager viewPager1;
	private LinearLayout llTitle;
	private LinearLayout llSearch;
	private PageIndicatorView pView1;
	private List<String> mList;
	private HomeAdvertAdapter adapter;
	private CustomAdapter customAdapter;
	private ProductAdapter productAdapter;
	private SuppliersAdapter suppliersAdaper;
	private List<CustomBean> customData;
	private List<ProductBean> productData;
	private List<SupplierBean> suppliersData;
	private ListView lvPerson;
	private NListView lvSuppliers;
	private NGridView pGridView;
	private SwipeRefreshLayout swipeRefresh;
	private TextView tvMoreSupplier;
	private TextView tvProductMore;
	private TextView tvClassify;
	private TextView tvTagCapacity1;
	private TextView tvTagCapacity2;
	private LinearLayout llMatch1;
	private LinearLayout llMatch2;
	private LinearLayout llCapacity1;
	private LinearLayout llCapacity2;
	private ImageView niPIcon1;
	private TextView tvPName1;
	private TextView tvPCapacity1;
	private TextView tvPMatch1;
	private ImageView niPIcon2;
	private TextView tvPName2;
	private TextView tvPCapacity2;
	private TextView tvPMatch2;
	private List<AdvertBean> advertData;
	@InjectView(R.id.scrollView)
	ObservableScrollView scrollView;

	@InjectView(R.id.iv_custom_logo)
	ImageView ivCustomLogo;
	@InjectView(R.id.tv_pro_title)
	TextView tvProTitle;
	@InjectView(R.id.tv_pro_des)
	TextView tvProDes;
	@InjectView(R.id.tv_pro_quantity)
	TextView tvProQuantity;
	@InjectView(R.id.ll_quantity)
	LinearLayout llQuantity;
	@InjectView(R.id.tv_date)
	TextView tvDate;
	@InjectView(R.id.ll_date)
	LinearLayout llDate;
	@InjectView(R.id.tv_pro_match)
	TextView tvProMatch;
	@InjectView(R.id.rl_match)
	RelativeLayout rlMatch;
	@InjectView(R.id.tv_pro_inquiry)
	TextView tvProInquiry;
	@InjectView(R.id.ll_item_custom)
	LinearLayout llItemCustom;
	/**
	 * First customization taken out of the list by setData. It stays null until at least one
	 * customization has arrived, and onClicks does nothing while it is null.
	 */
	private CustomBean customBitItemBean;
	/**
	 * Last parsed payload. A network response replaces it only when parsing succeeds, so setData
	 * can always read from it again.
	 */
	private HomeAndCenterBean homeAndCenterBean;
	/**
	 * The two products shown in the fixed slots above the grid; the onClick cases check them for
	 * null before use.
	 */
	private ProductBean product1, product2;
	private String userId;
	/**
	 * Side length in pixels of the two featured product icons. It is computed in onCreateView
	 * before setData first runs.
	 */
	private int imageHW;
	private int itemPosition = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The order below matters: injection supplies scrollView to bindView, bindView finds the
		// views that initData attaches adapters to, and imageHW must be set before setData sizes
		// the icons.
		View view = inflater.inflate(R.layout.fragment_home, null);
		ButterKnife.inject(this, view);
		bindView(view);
		initData();
		imageHW = ScreenUtil.getAverageWidth(3, getActivity(), 2);

		// A cached response under "index" is shown right away without a request; a fresh fetch
		// then happens only on pull-to-refresh.
		String indexString = preference.getString("index");
		if (!StringUtil.isEmpty(indexString)) {
			homeAndCenterBean = JsonUtil.fromJson(indexString, new TypeToken<HomeAndCenterBean>() {
			});
			setData();
		} else {
			getCurrentPageData();
		}
		return view;
	}


	@OnClick({R.id.tv_pro_inquiry, R.id.ll_item_custom})
	public void onClicks(View v) {
		// Both cases read the featured customization's id; the inquiry screen also receives
		// InquiryEnum.CUSTOM so that it knows what kind of item is being asked about.
		switch (v.getId()) {
			case R.id.tv_pro_inquiry:
				if (customBitItemBean != null) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("enum", InquiryEnum.CUSTOM);
					bundle.putString("id", customBitItemBean.getCustomId());
					startActivity(bundle, InquiryActivity.class);
				}
				break;
			case R.id.ll_item_custom:
				if (customBitItemBean != null) {
					Bundle bundle = new Bundle();
					bundle.putString("customId", customBitItemBean.getCustomId());
					startActivity(bundle, CustomDetailActivity.class);
				}
				break;
		}
	}

	/**
	 * Looks up the views not covered by injection and wires their listeners; initData depends on
	 * the fields set here.
	 */
	private void bindView(View view) {
		scrollView.setIScrollViewListener(this);
		swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);

		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Waits 500 ms before fetching; the spinner keeps turning until setData, or a
				// failed parse, turns it off.
				swipeRefresh.postDelayed(new Runnable() {
					@Override
					public void run() {
						getCurrentPageData();
					}
				}, 500);
			}
		});

		llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
		// Starting alpha of 0.5 matches the lower limit that onScrollChanged keeps.
		llTitle.setAlpha(0.5f);
		view.findViewById(R.id.iv_classify).setOnClickListener(this);
		llSearch = (LinearLayout) view.findViewById(R.id.ll_search);
		// 178 out of 255 makes the search box background about 70% opaque.
		llSearch.getBackground().setAlpha(178);
		llSearch.setOnClickListener(this);
		mList = new ArrayList<String>();
		mList.add("Products");
		mList.add("Suppliers");
		mList.add("Custom");
		viewPager1 = (AutoScrollViewPager) view.findViewById(R.id.whatsnew_viewpager);
		// While a finger moves on the pager, pull-to-refresh is switched off so a sideways drag is
		// not read as a refresh gesture. It is switched back on when the touch ends or is
		// cancelled. Returning false leaves the event to the pager for paging.
		viewPager1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						break;
					case MotionEvent.ACTION_MOVE:
						swipeRefresh.setEnabled(false);
						break;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						swipeRefresh.setEnabled(true);
						break;
				}
				return false;
			}
		});

		pView1 = (PageIndicatorView) view.findViewById(R.id.dot_view);
		lvPerson = (ListView) view.findViewById(R.id.listview_person);
		lvPerson.setOnItemClickListener(this);
		tvProductMore = (TextView) view.findViewById(R.id.tv_p_more);
		tvProductMore.setOnClickListener(this);

		tvTagCapacity1 = (TextView) view.findViewById(R.id.tv_tag_capacity1);
		tvTagCapacity2 = (TextView) view.findViewById(R.id.tv_tag_capacity2);

		llMatch1 = (LinearLayout) view.findViewById(R.id.ll_match1);
		llMatch2 = (LinearLayout) view.findViewById(R.id.ll_match2);

		llCapacity1 = (LinearLayout) view.findViewById(R.id.ll_capacity1);

		llCapacity2 = (LinearLayout) view.findViewById(R.id.ll_capacity2);

		niPIcon1 = (ImageView) view.findViewById(R.id.iv_product_icon1);
		tvPName1 = (TextView) view.findViewById(R.id.tv_product_name1);
		tvPCapacity1 = (TextView) view.findViewById(R.id.tv_product_capacity1);
		tvPMatch1 = (TextView) view.findViewById(R.id.tv_product_match1);
		view.findViewById(R.id.ll_product1).setOnClickListener(this);

		niPIcon2 = (ImageView) view.findViewById(R.id.iv_product_icon2);
		tvPName2 = (TextView) view.findViewById(R.id.tv_product_name2);
		tvPCapacity2 = (TextView) view.findViewById(R.id.tv_product_capacity2);
		tvPMatch2 = (TextView) view.findViewById(R.id.tv_product_match2);
		view.findViewById(R.id.ll_product2).setOnClickListener(this);

		pGridView = (NGridView) view.findViewById(R.id.p_gridview);
		// Grid positions index productData after setData has taken out the two featured products
		// and cut the rest to three.
		pGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Bundle bundle = new Bundle();
				bundle.putString("productId", productData.get(position).getProductId());
				startActivity(bundle, MallIntroduceActivity.class);
			}
		});
		tvMoreSupplier = (TextView) view.findViewById(R.id.tv_s_more);
		tvMoreSupplier.setOnClickListener(this);
		lvSuppliers = (NListView) view.findViewById(R.id.lv_suppliers);
		lvSuppliers.setOnItemClickListener(this);

	}

	/**
	 * Creates each backing list once and hands it to its adapter, so later updates must change
	 * these same list objects in place and then notify, never replace them.
	 */
	private void initData() {
		homeAndCenterBean = new HomeAndCenterBean();
		// Keeps the title bar drawn above the scrolling content it overlaps.
		llTitle.bringToFront();
		llTitle.getBackground().setAlpha(178);
		advertData = new ArrayList<AdvertBean>();
		adapter = new HomeAdvertAdapter(getActivity(), advertData);
		viewPager1.setAdapter(adapter);
		// Auto-scroll runs from the start even though the ad list is still empty; setAdvert fills
		// it later.
		viewPager1.startAutoScroll();
		viewPager1.setInterval(2000);
		viewPager1.setAutoScrollDurationFactor(5); //设置滚动倍数
		viewPager1.setOnPageChangeListener(this);

		customData = new ArrayList<CustomBean>();
		customAdapter = new CustomAdapter(getActivity(), customData);
		lvPerson.setAdapter(customAdapter);

		productData = new ArrayList<ProductBean>();
		productAdapter = new ProductAdapter(getActivity(), productData);
		pGridView.setAdapter(productAdapter);

		suppliersData = new ArrayList<SupplierBean>();
		suppliersAdaper = new SuppliersAdapter(getActivity(), suppliersData);
		lvSuppliers.setAdapter(suppliersAdaper);

	}

	/**
	 * A missing user id is sent as an empty string, so the request always has a userId parameter.
	 */
	private void getCurrentPageData() {
		userId = preference.getString("userid");
		Map<String, String> map = new HashMap<>();
		map.put("userId", CheckUtil.isNull(userId) ? "" : userId);
		context.addRequest(map, "http://app.store.example/app/index.html", new Response.Listener<String>() {
			@Override
			public void onResponse(String jsonStr) {
				HomeAndCenterBean bean = JsonUtil.fromJson(jsonStr, new TypeToken<HomeAndCenterBean>() {
				});
				// Only a parsed response is cached and shown; the raw JSON is saved so the next
				// onCreateView can use it without a request.
				if (bean != null) {
					homeAndCenterBean = bean;
					preference.putString("index", jsonStr);
					// These addAll calls are undone by setData, which clears each list and refills
					// it from homeAndCenterBean. If parsing fails, the previous data stays shown.
					customData.addAll(homeAndCenterBean.getCustomizations());
					advertData.addAll(homeAndCenterBean.getIndex_rolling_ad());
					productData.addAll(homeAndCenterBean.getProducts());
					suppliersData.addAll(homeAndCenterBean.getStores());
					setData();
				} else {
					swipeRefresh.setRefreshing(false);
				}
			}
		});
	}

	/**
	 * Rebuilds every section from homeAndCenterBean by clearing each list and refilling it in
	 * place, so calling it again never duplicates rows.
	 */
	private void setData() {
		Log.i("宽度", "宽度" + imageHW);
		setAdvert();
		customData.clear();
		customData.addAll(homeAndCenterBean.getCustomizations());
		// The first customization is shown in the large item and taken out of the list, so with 4
		// customizations the large item shows one and lvPerson shows 3.
		if (customData != null && customData.size() != 0) {
			llItemCustom.setVisibility(View.VISIBLE);
			customBitItemBean = customData.get(0);
			customData.remove(0);
			ImageLoaderUtil.instance.displayDefaultWhite(customBitItemBean.getImageUrl(), ivCustomLogo);
			if (CheckUtil.isNull(customBitItemBean.getTitle())) {
				tvProTitle.setVisibility(View.GONE);
			} else {
				tvProTitle.setText(customBitItemBean.getTitle() + "");
				tvProTitle.setVisibility(View.VISIBLE);
			}
			if (CheckUtil.isNull(customBitItemBean.getDesc())) {
				tvProDes.setVisibility(View.GONE);
			} else {
				tvProDes.setText(customBitItemBean.getDesc() + "");
				tvProDes.setVisibility(View.VISIBLE);
			}
			if (CheckUtil.isNull(customBitItemBean.getQuantity())) {
				llQuantity.setVisibility(View.GONE);
			} else {
				tvProQuantity.setText(customBitItemBean.getQuantity() + "");
				llQuantity.setVisibility(View.VISIBLE);
			}
			if (CheckUtil.isNull(customBitItemBean.getCreateTime())) {
				llDate.setVisibility(View.GONE);
			} else {
				tvDate.setText(customBitItemBean.getCreateTime() + "");
				llDate.setVisibility(View.VISIBLE);
			}
			// A match of "00" is treated like no match at all. INVISIBLE keeps the badge's space
			// in the layout, while the product badges below use GONE.
			if (CheckUtil.isNull(customBitItemBean.getMatching()) || "00".equals(customBitItemBean.getMatching())) {
				rlMatch.setVisibility(View.INVISIBLE);
			} else {
				tvProMatch.setText(customBitItemBean.getMatching() + "%");
				rlMatch.setVisibility(View.VISIBLE);
			}
		} else {
			llItemCustom.setVisibility(View.GONE);
		}
		// Notifies after the featured item has been removed so the list never shows it twice.
		customAdapter.notifyDataSetChanged();

		productData.clear();
		productData.addAll(homeAndCenterBean.getProducts());
		int productSize = productData.size();
		// Each featured product is taken from index 0 and removed, so the second featured product
		// is again read at index 0.
		if (productSize > 0) {
			product1 = productData.get(0);
			productData.remove(0);
			//宽度值 3列
			LinearLayout.LayoutParams iconParam1 = (LinearLayout.LayoutParams) niPIcon1.getLayoutParams();
			if (iconParam1 == null) {
				iconParam1 = new LinearLayout.LayoutParams(imageHW, imageHW);
			}
			// Width and height are both set to imageHW whether the params were already there or
			// newly made, keeping the icon square.
			iconParam1.height = imageHW;
			iconParam1.width = imageHW;
			niPIcon1.setLayoutParams(iconParam1);

			ImageLoaderUtil.instance.displayDefaultWhite(product1.getMediaUrl(), niPIcon1);
			tvPName1.setText(product1.getShortName());
			String price = product1.getPrice();
			if (!StringUtil.isEmpty(price)) {
				// For example, price "12.5" with unit "kg" shows "$12.5/kg". Without a price the
				// row becomes INVISIBLE so the card keeps its height.
				tvPCapacity1.setText("$" + price + "/" + product1.getMeasureUnit());
				llCapacity1.setVisibility(View.VISIBLE);
			} else {
				llCapacity1.setVisibility(View.INVISIBLE);
			}
			String match = product1.getMatching();
			if (StringUtil.isEmpty(match) || "00".equals(match)) {
				llMatch1.setVisibility(View.GONE);
			} else {
				tvPMatch1.setText(match + "%");
				llMatch1.setVisibility(View.VISIBLE);
			}
		}
		if (productSize > 1) {
			product2 = productData.get(0);
			productData.remove(0);
			tvPName2.setText(product2.getShortName());
			//宽度值设置 3列
			LinearLayout.LayoutParams iconParam2 = (LinearLayout.LayoutParams) niPIcon2.getLayoutParams();
			if (iconParam2 == null) {
				iconParam2 = new LinearLayout.LayoutParams(imageHW, imageHW);
			}
			iconParam2.height = imageHW;
			iconParam2.width = imageHW;
			niPIcon2.setLayoutParams(iconParam2);

			ImageLoaderUtil.instance.displayDefaultWhite(product2.getMediaUrl(), niPIcon2);
			String price = product2.getPrice();
			if (!StringUtil.isEmpty(price)) {
				tvPCapacity2.setText("$" + price + "/" + product2.getMeasureUnit());
				llCapacity2.setVisibility(View.VISIBLE);
			} else {
				llCapacity2.setVisibility(View.INVISIBLE);
			}
			String match = product2.getMatching();
			if (StringUtil.isEmpty(match) || "00".equals(match)) {
				llMatch2.setVisibility(View.GONE);
			} else {
				tvPMatch2.setText(match + "%");
				llMatch2.setVisibility(View.VISIBLE);
			}
		}
		// Cuts the grid to at most three items: with 7 products, two go to the featured slots and
		// 5 are left, which this trims to 3.
		while (productData.size() > 3) {
			productData.remove(3);
		}
		productAdapter.notifyDataSetChanged();

		suppliersData.clear();
		suppliersData.addAll(homeAndCenterBean.getStores());
		suppliersAdaper.notifyDataSetChanged();
		// Ends the refresh that a pull or the initial load started.
		swipeRefresh.setRefreshing(false);
	}

	private void setAdvert() {
		advertData.clear();
		advertData.addAll(homeAndCenterBean.getIndex_rolling_ad());
		// Removes the pager's existing page views before notifying so the adapter builds new pages
		// for the new ad list.
		viewPager1.removeAllViewsInLayout();
		adapter.notifyDataSetChanged();
		// With fewer than two ads the dot indicator is hidden, since there is nothing to page
		// through. Its page count still follows the list and it goes back to page 0.
		if (advertData.size() < 2) {
			pView1.setVisibility(View.GONE);
		} else {
			pView1.setVisibility(View.VISIBLE);
		}
		pView1.setTotalPage(advertData.size());
		pView1.setCurrentPage(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_p_more:
				startActivity(null, ProductActivity.class);
				break;
			case R.id.ll_product1:
			 	if(product1 != null) {
					Bundle bundle = new Bundle();
					bundle.putString("productId", product1.getProductId());
					startActivity(bundle, MallIntroduceActivity.class);
				}
				break;
			case R.id.ll_product2:
				if(product2 != null) {
					Bundle bundle = new Bundle();
					bundle.putString("productId", product2.getProductId());
					startActivity(bundle, MallIntroduceActivity.class);
				}
				break;
			case R.id.tv_s_more:
				startActivity(null, SupplierActivity.class);
				break;
			case R.id.iv_classify:
				// Clears the stored category flag before opening the category screen, which
				// receives catType "1".
				preference.putBoolean("need_category_id", false);
				Bundle classifyBundle = new Bundle();
				classifyBundle.putString("catType", "1");
				startActivity(classifyBundle, ClassifyActivity.class);
				break;
			case R.id.ll_search:
				startActivity(null, SearchActivity.class);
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
	public void onPageSelected(int position) {
		// Keeps the dot indicator in step with the pager, including pages reached by auto-scroll.
		pView1.setCurrentPage(position);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
		// Chooses the action by the clicked row's root view id, so each list's item layout must
		// use the matching id. The position indexes the list backing that adapter.
		switch (view.getId()) {
			case R.id.ll_persion:
				Bundle bundleC = new Bundle();
				bundleC.putString("customId", customData.get(position).getCustomId());
				startActivity(bundleC, CustomDetailActivity.class);
				break;
			case R.id.ll_suppliers:
				Bundle bundle = new Bundle();
				bundle.putString("storeId", suppliersData.get(position).getSellerId());
				startActivity(bundle, SupplierDetailActivity.class);
				break;

			default:
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the injected view fields through the generated injector's reset once the view
		// hierarchy is gone.
		ButterKnife.reset(this);
	}

	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
		// Opacity rises with scroll distance measured against 160 dp. For example, if 160 dp is
		// 480 px, then y = 240 gives 0.5 and y = 360 gives 0.75; anything up to 0.5 is held at
		// 0.5.
		float alpha = (float) ((double) y / ScreenUtil.dip2px(160, getActivity()));
		if (alpha <= 0.5) {
			llTitle.setAlpha(0.5f);
		} else {
			llTitle.setAlpha(alpha);
		}
	}
}
