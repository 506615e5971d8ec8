/*
 * Shows one custom buying lead fetched by the id passed in the intent extras. onCreate sets the
 * layout, injects two annotated fields, reads the stored user id, builds the remaining views and
 * adapters in bindView, then getData posts a request. On a parsed response, setData fills the
 * image pager, price grid, inquiry list, supplier block, attribute list and HTML description, then
 * shows the scroll view and bottom bar. The response object and the seller info it carries are
 * shared fields that most click handlers read, so those handlers expect the load to have finished.
 */
package com.norlalia.store.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.library.utils.StringUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.setting.LoginActivity;
import com.norlalia.store.adapter.AdvertAdapter;
import com.norlalia.store.adapter.InquiryAdapter;
import com.norlalia.store.adapter.PriceAdapter;
import com.norlalia.store.adapter.QuickDetailAdapter;
import com.norlalia.store.bean.AttrBean;
import com.norlalia.store.bean.CustomDetailBean;
import com.norlalia.store.bean.InquiryBean;
import com.norlalia.store.bean.MallDetailBean;
import com.norlalia.store.bean.PriceBean;
import com.norlalia.store.bean.ResultBean;
import com.norlalia.store.bean.SellerInfoBean;
import com.norlalia.store.enums.InquiryEnum;
import com.norlalia.store.utils.ChartUtils;
import com.norlalia.store.utils.NDUtil;
import com.norlalia.store.utils.ScreenUtil;
import com.norlalia.store.view.PageIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomDetailActivity extends BasicActivity implements
		View.OnClickListener {
	private TextView tvTitle;
	private LinearLayout llViewPager, llCompany, llAddress, llTelephone,
			llMatch, llSuppliersMsg;
	private TextView tvAdTotle, tvMallName, tvSpUser, tvLevelStar, tvLevelDes,
            tvDepartment, tvJob, tvCountry,
			tvMatch,  tvAddress;
	private ViewPager viewPager;
	private PageIndicatorView pView;
	private AdvertAdapter adapter;
	private ListView listView,lvQuickDetail;
	private ImageView ivSpLogo;
	private ImageView ivChat;
	private PriceAdapter priceAdapter;
	private InquiryAdapter inquriesAdapter;
	private QuickDetailAdapter quickDetailAdapter;
	private GridView gridView;
	/**
	 * Holds the single image URL that setProImgData pages through.
	 */
	private String[] productImgs;
	/**
	 * Pages of the image ViewPager; AdvertAdapter keeps this list, so it is cleared and refilled
	 * in place, never replaced.
	 */
	private List<View> vList;
	/**
	 * Backing list of PriceAdapter, filled by setSkusData with at most one entry.
	 */
	private List<PriceBean> prices;
	/**
	 * Backing list of InquiryAdapter, trimmed to two entries after each load.
	 */
	private List<InquiryBean> iBeans;

	/**
	 * Backing list of QuickDetailAdapter, replaced in place by setProAttrData.
	 */
	private List<AttrBean> quickBeans;
	/**
	 * Lead id from the "customId" extra; stays null when the intent has no extras.
	 */
	private String customId;
	private SellerInfoBean sellerInfoBean;
	private TextView tvTelephone;
	protected RequestQueue mQueue;
	/**
	 * Logged-in user id from preferences; empty or null means no login, which routes the user to
	 * LoginActivity.
	 */
	private String userId;
	private TextView tvDes;
	private WebView wvDes;

	private MallDetailBean detailBean;
    /**
     * Parsed response; set only by getData's listener and read by setData and the click handlers.
     */
    private CustomDetailBean customDetailAllData;
    private ScrollView mScrollView;
    private FrameLayout mFramelayout;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_detail);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The value is sent as buyingLeadId by getData.
			customId = bundle.getString("customId");
		}

        // Must follow setContentView so the generated injector can find tvInquriryNum and
        // llMoreInquiry, which bindView does not look up.
        ButterKnife.inject(this);

        // Read before getData so the detail request carries the current user.
        userId = preference.getString("userid");
		bindView();
		getData();
	}

	private void bindView() {
		tvTitle = (TextView) findViewById(R.id.title);
			findViewById(R.id.back).setOnClickListener(this);

		llViewPager = (LinearLayout) findViewById(R.id.ll_viewpager);
		// The pager is built in code and added to llViewPager rather than taken from the layout.
		viewPager = new ViewPager(this);

		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) viewPager
				.getLayoutParams();
		// A freshly constructed ViewPager has no layout params, so new ones are created here.
		if (rlp == null)
		{
			rlp = new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth(),
					ScreenUtil.getScreenWidth());
		}
		// Width and height both equal the screen width, giving a square image area, e.g. 1080×1080
		// on a 1080-pixel-wide screen.
		rlp.height = ScreenUtil.getScreenWidth();
		rlp.width = ScreenUtil.getScreenWidth();

		viewPager.setLayoutParams(rlp);

		llViewPager.addView(viewPager);

		vList = new ArrayList<View>();
		pView = (PageIndicatorView) findViewById(R.id.dot_view);
		tvAdTotle = (TextView) findViewById(R.id.tv_ad_totel);

		tvMallName = (TextView) findViewById(R.id.tv_mall_title);
		gridView = (GridView) findViewById(R.id.gridview);
		prices = new ArrayList<PriceBean>();
		priceAdapter = new PriceAdapter(this, prices);
		gridView.setAdapter(priceAdapter);

		adapter = new AdvertAdapter(vList);
		viewPager.setAdapter(adapter);
		// Keeps the dot indicator in step with the page the user swipes to.
		viewPager.setOnPageChangeListener(new PageChangeListener());
		listView = (ListView) findViewById(R.id.listview);
		iBeans = new ArrayList<InquiryBean>();

		inquriesAdapter = new InquiryAdapter(this, 0, iBeans);
		listView.setAdapter(inquriesAdapter);

		llCompany = (LinearLayout) findViewById(R.id.ll_company);

		llSuppliersMsg = (LinearLayout) findViewById(R.id.ll_suppliers_msg);
		llSuppliersMsg.setOnClickListener(this);
		tvSpUser = (TextView) findViewById(R.id.tv_sp_user);
		tvLevelStar = (TextView) findViewById(R.id.tv_level_star);
		tvLevelDes = (TextView) findViewById(R.id.tv_level_des);
		tvDepartment = (TextView) findViewById(R.id.tv_department);
		tvJob = (TextView) findViewById(R.id.tv_job);
		tvCountry = (TextView) findViewById(R.id.tv_country);
		llMatch = (LinearLayout) findViewById(R.id.ll_match);
		tvMatch = (TextView) findViewById(R.id.tv_match);
		ivChat = (ImageView) findViewById(R.id.iv_chat);
		ivChat.setOnClickListener(this);
		ivSpLogo = (ImageView) findViewById(R.id.iv_sp_logo);
		tvTelephone = (TextView) findViewById(R.id.tv_telephone);
		llTelephone = (LinearLayout) findViewById(R.id.ll_telephone);
		llAddress = (LinearLayout) findViewById(R.id.ll_address);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		tvTelephone.setOnClickListener(this);

		tvDes = (TextView) findViewById(R.id.tv_des);
		lvQuickDetail = (ListView)findViewById(R.id.lv_quick_detail);
		quickBeans = new ArrayList<AttrBean>();
		quickDetailAdapter = new QuickDetailAdapter(this, quickBeans);
		lvQuickDetail.setAdapter(quickDetailAdapter);
		wvDes = (WebView) findViewById(R.id.wv_des);

		findViewById(R.id.m_tv_collection).setOnClickListener(this);

		findViewById(R.id.tv_add).setOnClickListener(this);
		findViewById(R.id.tv_xunjia).setOnClickListener(this);


		mScrollView = (ScrollView)findViewById(R.id.scrollView);
		mFramelayout = (FrameLayout)findViewById(R.id.bottomView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read so that after returning from LoginActivity the click handlers see the new id.
		userId = preference.getString("userid");
	}

	/**
	 * Shows the loading dialog, posts userId and buyingLeadId, and on success hands the parsed
	 * bean to setData.
	 */
	private void getData() {
		loading.show();
		Map<String, String> map = new HashMap<String, String>();
		// A missing user id is sent as an empty string instead of being left out.
		map.put("userId", CheckUtil.isNull(userId) ? "" : userId);
		map.put("buyingLeadId", customId);
		addRequest(map, "http://app.shop.example/app/customizationDetail.html",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String res) {
                        // Checked first so dismiss is called only on a dialog still showing.
                        if(loading.isShowing()){
                            loading.dismiss();
                        }
                        customDetailAllData = (CustomDetailBean) JsonUtil.fromJson(res,
                                new TypeToken<CustomDetailBean>() {
                                }.getType());

                        // When parsing yields null, setData is skipped, so no section is filled
                        // and the scroll view and bottom bar keep their layout visibility.
                        if(customDetailAllData!=null){
                            setData();
                        }
					}
				});
	}

	/**
	 * Without a user id it opens LoginActivity and sends nothing; otherwise it posts the add
	 * request and toasts the server's desc when present.
	 */
	private void addFavorite(String id) {
		if (TextUtils.isEmpty(userId)) {
			startActivity(null, LoginActivity.class);
			return;
		}
		loading.show();
		Map<String, String> map = new HashMap<String, String>();
		map.put("doAction", "add");
		map.put("userId", userId);
		map.put("itemId", id);
		map.put("favoriteType", "3");
		addRequest(map, "http://app.shop.example/app/favorite.html",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
                        if(loading.isShowing()){
                            loading.dismiss();
                        }

						ResultBean resultBean = JsonUtil
								.fromJson(response, ResultBean.class);
						if (resultBean != null
								&& !CheckUtil.isNull(resultBean
										.getDesc())) {
							showToast(resultBean.getDesc());
						}
					}
				});
	}

	/**
	 * Sends the same fields as addFavorite and differs only in the endpoint it posts to.
	 */
	private void addWishList(String id) {
		if (TextUtils.isEmpty(userId)) {
			startActivity(null, LoginActivity.class);
			return;
		}

		loading.show();
		Map<String, String> map = new HashMap<String, String>();
		map.put("doAction", "add");
		map.put("userId", userId);
		map.put("itemId", id);
		map.put("favoriteType", "3");
		addRequest(map, "http://app.shop.example/app/wishList.html",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
                        if(loading.isShowing()){
                            loading.dismiss();
                        }

						ResultBean resultBean = JsonUtil
								.fromJson(response, ResultBean.class);
						if (resultBean != null
								&& !CheckUtil.isNull(resultBean.getDesc())) {
							showToast(resultBean.getDesc());
						}
					}
				});
	}

    /**
     * Package-visible, not private, so the generated injector can assign it.
     */
    @InjectView(R.id.tv_inquriry_num)
    TextView tvInquriryNum;

    @InjectView(R.id.ll_more_inquiry)
    LinearLayout llMoreInquiry;

	/**
	 * Every case except back, telephone and chat uses customDetailAllData or sellerInfoBean, which
	 * are set only after the detail response.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_add:
			addWishList(customDetailAllData.getBuyingLeadId());
			break;
		case R.id.tv_xunjia:
			// Refreshed here, not only in onResume, so the login check uses the latest stored id.
			userId = preference.getString("userid");
			if(CheckUtil.isNull(userId)){
				startActivity(null, LoginActivity.class);
			}else {
				// The numeric seller id is turned into a string with + "" to compare with userId;
				// a match means the user's own lead, so a toast is shown instead of opening
				// InquiryActivity.
				if((sellerInfoBean.getSellerId()+"").equals(userId)){
					showToast("Dont inquiry by yourself products");
				}else {
					Bundle bundle2 = new Bundle();
					bundle2.putSerializable("enum", InquiryEnum.CUSTOM);
					bundle2.putString("id", customDetailAllData.getBuyingLeadId());
					startActivity(bundle2, InquiryActivity.class);
				}
			}
			break;
		case R.id.m_tv_collection:
			addFavorite(customDetailAllData.getBuyingLeadId());
			break;
		case R.id.ll_suppliers_msg:
			Bundle bundle = new Bundle();
			bundle.putString("storeId", customDetailAllData.getSellerInfo()
					.getSellerId() + "");
			startActivity(bundle, SupplierDetailActivity.class);
			break;
		case R.id.tv_telephone:
			// The tel: URI is built from the displayed number; without the CALL_PHONE grant the
			// click does nothing.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ tvTelephone.getText()));
			if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				startActivity(intent);
			}
			break;
		case R.id.iv_chat:
			// return and break end the same way here, since nothing follows the switch.
			if (TextUtils.isEmpty(userId)) {
				startActivity(null, LoginActivity.class);
				return;
			}
			ChartUtils.skipToSingleChart(sellerInfoBean.getUserId()+"", this,
					sellerInfoBean.getAppImId(), sellerInfoBean.getAppImId(),
					sellerInfoBean.getAppImName(),sellerInfoBean.getCompanyLogo());

			break;
		default:
			break;
		}
	}

	/**
	 * Fills every section from customDetailAllData, then reveals the content, so the views appear
	 * only once populated.
	 */
	public void setData() {
		tvTitle.setText(customDetailAllData.getTitle());
		setProImgData();
		setSkusData();
		setInquiryData();
		setSupplierData();
		setProAttrData();
		setWebViewData();
        mFramelayout.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
    }

	/**
	 * Wraps the description in a page with a device-width viewport, 18px text and images capped at
	 * 100% width; a null description loads an empty string.
	 */
	private void setWebViewData() {
		String htmlDes = customDetailAllData.getDescription();
		try {
			String content = "";
			if (htmlDes != null) {
				String meta = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,max-scale=1.0, user-scalable=no\">";
				content += meta
						+ "<style type=\"text/css\"> img{max-width:100%;} </style></head><body>";
				content += "<div style=\"font-size:18px;line-height:150%;letter-spacing: 0.3mm;\">"
						+ htmlDes + "</div>";
				content += "</body></html>";
			}
			wvDes.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * The list is cleared and refilled rather than reassigned because the adapter holds this same
     * list.
     */
    private void setProAttrData() {
        quickBeans.clear();
        quickBeans.addAll(customDetailAllData.getAttrs());
        quickDetailAdapter.notifyDataSetChanged();
    }

    private void setSupplierData() {
		// When isSeller is "0", the company block is hidden and the supplier row stops taking
		// clicks; any other value shows it.
		if("0".equals(customDetailAllData.getIsSeller()))
		{
			llCompany.setVisibility(View.GONE);
			llSuppliersMsg.setClickable(false);
		}
		else
		{
			llCompany.setVisibility(View.VISIBLE);
			llSuppliersMsg.setClickable(true);
		}

		sellerInfoBean = customDetailAllData.getSellerInfo();
		ImageLoaderUtil.instance.displayDefaultWhite(
				sellerInfoBean.getCompanyLogo(), ivSpLogo);
		tvLevelStar.setText(sellerInfoBean.getMemberShipLevel() + "");
		tvLevelDes.setText(sellerInfoBean.getMemberShipName());
		tvSpUser.setText(sellerInfoBean.getFirstName() + "."
				+ sellerInfoBean.getLastName());
		tvDepartment.setText(sellerInfoBean.getDepartment());
		tvJob.setText(sellerInfoBean.getPosition());
		tvCountry.setText(sellerInfoBean.getCompanyAddr());
		// The match row is hidden when the value is null or empty or "00"; otherwise, e.g. "85" is
		// shown as "85%".
		if (CheckUtil.isNull(sellerInfoBean.getMatching())
				|| "00".equals(sellerInfoBean.getMatching())) {
			llMatch.setVisibility(View.GONE);
		} else {
			tvMatch.setText(sellerInfoBean.getMatching() + "%");
			llMatch.setVisibility(View.VISIBLE);
		}
		ivChat.setOnClickListener(this);

		String telephone = sellerInfoBean.getTelephone();
		// Only the hide branch touches visibility, so a non-empty number relies on the row's
		// layout visibility.
		if (StringUtil.isEmpty(telephone)) {
			llTelephone.setVisibility(View.GONE);
		} else {
			tvTelephone.setText(telephone);
		}

		String address = sellerInfoBean.getStoreAddr();
		if (StringUtil.isEmpty(address)) {
			llAddress.setVisibility(View.GONE);
		} else {
			tvAddress.setText(address);
		}
	}

	/**
	 * The count label shows getInquiryCnt from the server, not the number of rows kept in the
	 * list.
	 */
	private void setInquiryData() {
		iBeans.clear();
		iBeans.addAll(customDetailAllData.getInquiries());

        tvInquriryNum.setText(""+customDetailAllData.getInquiryCnt());

        llMoreInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("enum", InquiryEnum.CUSTOM);
                bundle.putSerializable("productId", customDetailAllData.getBuyingLeadId());
                startActivity(bundle,MoreInquiryActivity.class);
            }
        });

		// only the first two inquiries are shown here
		while (iBeans.size() > 2) {
			// Removing index 2 repeatedly shifts later items down, e.g. five inquiries take three
			// removals and leave the first two.
			iBeans.remove(2);
		}
		inquriesAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds at most one price row from price and quantity, added only when both are non-empty;
	 * notifyDataSetChanged runs only in that case.
	 */
	private void setSkusData() {
		String price = customDetailAllData.getPrice();
		String quantity = customDetailAllData.getQuantity();
		prices.clear();
		if (!StringUtil.isEmpty(price) && !StringUtil.isEmpty(quantity)) {
			PriceBean priceBean = new PriceBean();
			priceBean.setPrice(price);
			priceBean.setQuantiry(quantity);
			prices.add(priceBean);
			priceAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Pages through exactly one image, the lead's imageUrl.
	 */
	private void setProImgData() {
		productImgs = new String[1];
		productImgs[0] = customDetailAllData.getImageUrl();
		vList.clear();
		for (int i = 0; i < productImgs.length; i++) {
			String img = productImgs[i];
			// Spaces are encoded for the image URL, e.g. "a b.jpg" becomes "a%20b.jpg".
			img = img.replaceAll(" ", "%20");
			ImageView nView = new ImageView(this);
			nView.setScaleType(ImageView.ScaleType.FIT_XY);
			ViewPager.LayoutParams params = new ViewPager.LayoutParams();
			// -1 is MATCH_PARENT, so each image fills the square pager.
			params.height = -1;
			params.width = -1;
			nView.setLayoutParams(params);
			ImageLoaderUtil.instance.displayDefaultWhite(
					NDUtil.formatImgUrl(img), nView);
			vList.add(nView);
		}
		// With one image the counter reads "1/1" and the indicator is hidden, since it is shown
		// only for two or more pages.
		tvAdTotle.setText("1/" + vList.size());
		tvMallName.setText(customDetailAllData.getTitle());
		pView.setTotalPage(vList.size());
		if (vList.size() < 2) {
			pView.setVisibility(View.GONE);
		}
		pView.setCurrentPage(0);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Only page selection matters: it moves the indicator's current dot; scroll callbacks are
	 * ignored.
	 */
	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			pView.setCurrentPage(position);

		}
	}
}
