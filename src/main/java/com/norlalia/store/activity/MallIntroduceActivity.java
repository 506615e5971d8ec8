/*
 * Shows one product's detail screen: an image pager, price tiers by quantity, a short inquiry
 * list, the seller's profile, attribute rows and an HTML description, plus actions for wish list,
 * favorite, inquiry, chat, calling and adding to the cart. onCreate reads productId from the
 * launching Intent. initView builds empty widgets and adapters with the scroll and bottom areas
 * hidden. getData then posts one request, and its parsed MallDetailBean drives setData, which
 * fills every section and only then reveals the page. Click handlers read mallDetailBean and
 * sellerInfoBean, so they depend on that response having arrived; add and remove step the typed
 * quantity within min and max, which setSkusData derives from the first SKU's price tiers.
 */
package com.norlalia.store.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.library.utils.StringUtil;
import com.library.widget.NListView;
import com.mall.view.QuantityView;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.PurchaseActivity;
import com.norlalia.store.activity.purchase.bean.AddPurchResult;
import com.norlalia.store.activity.purchase.dialog.AddPurchaseTipDialog;
import com.norlalia.store.activity.purchase.dialog.ChooseInfoDialog;
import com.norlalia.store.activity.setting.LoginActivity;
import com.norlalia.store.adapter.AdvertAdapter;
import com.norlalia.store.adapter.InquiryAdapter;
import com.norlalia.store.adapter.PriceAdapter;
import com.norlalia.store.adapter.QuickDetailAdapter;
import com.norlalia.store.bean.AttrBean;
import com.norlalia.store.bean.InquiryBean;
import com.norlalia.store.bean.MallDetailBean;
import com.norlalia.store.bean.PriceBean;
import com.norlalia.store.bean.ResultBean;
import com.norlalia.store.bean.SellerInfoBean;
import com.norlalia.store.bean.SkuBean;
import com.norlalia.store.bean.StateDto;
import com.norlalia.store.enums.InquiryEnum;
import com.norlalia.store.utils.ChartUtils;
import com.norlalia.store.utils.NDUtil;
import com.norlalia.store.utils.ScreenUtil;
import com.norlalia.store.view.PageIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品介绍 产品详情
 */
public class MallIntroduceActivity extends BasicActivity implements View.OnClickListener {
    private NListView listView;
    private ViewPager viewPager;// 广告播放器
    /**
     * Pages that back the image pager; AdvertAdapter is given this same list, so setProImgData
     * refills it in place and notifies the adapter rather than replacing it.
     */
    private List<View> vList;
    private AdvertAdapter adapter;
    private TextView tvAdTotle;// 共借张商品照片
    /**
     * Read from preferences in getData and again on an inquiry tap; a null or empty value means no
     * login, which sends favorite, wish list, inquiry and chat actions to LoginActivity.
     */
    private String userId;
    private PageIndicatorView pView;
    /* 以上为顶部显示栏 */
    /* 以下为商品信息显示栏 */

    @InjectView(R.id.quantityview)
    QuantityView quantityview;

    private TextView tvMallName;// 商品名称

    private ListView lvQuickDetail;
    private QuickDetailAdapter quickDetailAdapter;
    /**
     * Backing list handed to quickDetailAdapter; setProAttrData clears and refills it so the
     * adapter keeps the same reference.
     */
    private List<AttrBean> quickBeans;

    private GridView gridView;
    /**
     * Price tiers of the first SKU, shared with priceAdapter; each tier's quantity string is a
     * low-high range that setSkusData splits on the hyphen.
     */
    private List<PriceBean> prices;
    private PriceAdapter priceAdapter;
    /* 以上为商品信息显示栏 */
    /* 以下为商品、店铺询价 */
    int min = 1, max = 0;
    /**
     * Quantity the user types; add and remove step it within min and max, and the single-SKU cart
     * action parses it.
     */
    @InjectView(R.id.et_quantity)
    EditText etQuantity;
    @InjectView(R.id.tv_quantity_add)
    TextView tvAdd;

    @InjectView(R.id.tv_remove)
    TextView tvRemove;

    /**
     * Raw image paths from the response; the photo viewer receives this array unchanged, while the
     * pager loads copies with spaces escaped.
     */
    private String[] productImgs;

    private TextView tvSpName;

    private TextView tvSpShortName;
    private ImageView ivSpLogo;
    private TextView tvLevelDes;
    private TextView tvLevelStar;
    private TextView tvSpUser;
    private TextView tvDepartment;
    private TextView tvJob;
    private TextView tvCountry;

    private LinearLayout llMatch;
    private TextView tvMatch;
    private ImageView ivChat;
    private TextView tvDes;
    /**
     * Parsed product response, null until getData's callback gets a parsable body; setData and the
     * click handlers read it.
     */
    private MallDetailBean mallDetailBean;
    /**
     * Created only when the description is non-empty, so the lifecycle callbacks check it for
     * null.
     */
    private WebView mWebView;

    /**
     * Set in setSupplierData and read later by the company, inquiry and chat clicks.
     */
    private SellerInfoBean sellerInfoBean;

    private AddPurchaseTipDialog mAddPurchaseTipDialog;
    /**
     * Created on the first multi-SKU cart tap and reused afterwards, so its SKU list comes from
     * the response current at that tap.
     */
    private ChooseInfoDialog chooseInfoDialog;
    /**
     * SKUs from the response; the direct cart path sends the first SKU's code, or not_sku_name
     * when the list is null or empty.
     */
    private List<SkuBean> skubean;
    private TextView tvTitle;

    private LinearLayout llWebView;

    private LinearLayout llTelephone;
    private TextView tvTelephone;
    private LinearLayout llAddress;
    private TextView tvAddress;
    private String productId;
    /**
     * Inquiry rows shown inline; setInquiriesData keeps at most the first two, and the full list
     * opens through llMoreInquiry.
     */
    private List<InquiryBean> iBeans;
    private InquiryAdapter inquriesAdapter;
    @InjectView(R.id.ll_more_inquiry)
    LinearLayout llMoreInquiry;
    @InjectView(R.id.tv_inquriry_num)
    TextView tvInquriryNum;
    private LinearLayout llViewpager;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.bottomView)
    LinearLayout bottomView;
    /**
     * Status value in the cart response that means the item was added; on it the SKU chooser is
     * closed.
     */
    public static final int ADD_TO_PURCHASE_SUCCESS = 1;
    /****
     * 收藏图标
     */
    @InjectView(R.id.m_tv_collection)
    ImageView mTvCollection;
    /**
     * Mirrors the favorite state for this product; while true, tapping the star sends no request.
     */
    private boolean isFavorite = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_introduce);
        ButterKnife.inject(this);
        // getExtras() is dereferenced directly, so the caller has to start this activity with
        // extras carrying productId.
        productId = getIntent().getExtras().getString("productId");
        // initView must run before getData, because the response callback writes into the lists
        // and adapters it creates.
        initView();
        getData();
    }

    private void initView() {
        // Hidden until setData has filled every section, so the empty layout is never shown.
        scrollView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        tvTitle = (TextView) findViewById(R.id.title);

        mTvCollection.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // Starting bounds for the stepper; setSkusData replaces the lower bound with the first
        // price tier's minimum.
        quantityview.setMinQuantity(1);
        quantityview.setQuantity(1);

        // 顶部广告初始化
        llViewpager = (LinearLayout) findViewById(R.id.ll_viewpager);
        // The pager is built in code and sized to a square of screen width on both sides, for
        // example 1080 by 1080 pixels on a 1080-wide screen; a view created this way has no layout
        // params yet, so the fallback construction supplies them.
        viewPager = new ViewPager(this);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        if (rlp == null) {
            rlp = new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth());
        }
        rlp.height = ScreenUtil.getScreenWidth();
        rlp.width = ScreenUtil.getScreenWidth();
        viewPager.setLayoutParams(rlp);
        llViewpager.addView(viewPager);
        vList = new ArrayList<>();

        pView = (PageIndicatorView) findViewById(R.id.dot_view);

        tvAdTotle = (TextView) findViewById(R.id.tv_ad_totel);
        /* 以上为顶部广告栏 */
        /* 以下为商品信息显示栏 */
        tvMallName = (TextView) findViewById(R.id.tv_mall_title);
        gridView = (GridView) findViewById(R.id.gridview);
        prices = new ArrayList<>();
        priceAdapter = new PriceAdapter(this, prices);
        gridView.setAdapter(priceAdapter);
        adapter = new AdvertAdapter(vList);
        viewPager.setAdapter(adapter);
        // Keeps the dot indicator in step with the page being shown.
        viewPager.setOnPageChangeListener(new PageChangeListener());

        // 商品询价listven
        listView = (NListView) findViewById(R.id.listview);
        iBeans = new ArrayList<>();
        inquriesAdapter = new InquiryAdapter(MallIntroduceActivity.this, 0, iBeans);
        listView.setAdapter(inquriesAdapter);
        // 点击跳转公司详情
        findViewById(R.id.ll_company).setOnClickListener(this);

        // 当前商品的供应商信息
        tvSpName = (TextView) findViewById(R.id.tv_sp_name);
        tvSpShortName = (TextView) findViewById(R.id.tv_sp_shortname);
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
        /* 以下为商品、店铺询价 */
        tvTelephone = (TextView) findViewById(R.id.tv_telephone);
        llTelephone = (LinearLayout) findViewById(R.id.ll_telephone);
        llAddress = (LinearLayout) findViewById(R.id.ll_address);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        // Only the number text is clickable; onClick dials whatever text it currently shows.
        tvTelephone.setOnClickListener(this);

        tvDes = (TextView) findViewById(R.id.tv_des);

        lvQuickDetail = (ListView) findViewById(R.id.lv_quick_detail);
        quickBeans = new ArrayList<>();
        quickDetailAdapter = new QuickDetailAdapter(this, quickBeans);
        lvQuickDetail.setAdapter(quickDetailAdapter);
        llWebView = ((LinearLayout) findViewById(R.id.ll_webview));
        // Wish list, inquiry and add-to-cart buttons all go through this activity's onClick
        // dispatcher.
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_xunjia).setOnClickListener(this);
        findViewById(R.id.tv_add_to_purchase).setOnClickListener(this);
        /* 以上为商品信息显示栏 */
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the description page and drops its layer type while the activity is hidden;
        // mWebView exists only when a description was loaded.
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // loading and preference are inherited from BasicActivity; the progress dialog stays up
        // until the response callback dismisses it.
        loading.show(); // 开启进度条
        userId = preference.getString("userid"); // 获取userid

        Map<String, String> map = new HashMap<>();
        // A null or empty user id is sent as an empty string instead of being left out of the
        // request.
        map.put("userId", CheckUtil.isNull(userId) ? "" : userId);
        map.put("productId", productId);
        addRequest(map, "http://app.store.example/app/prodDetail.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss(); // 关闭进度条
                // When parsing yields null, only the progress dialog closes and the page stays
                // hidden, since setData is what reveals it.
                mallDetailBean = JsonUtil.fromJson(response, new TypeToken<MallDetailBean>() { // 接口请求返回的数据
                }.getType());
                if (null != mallDetailBean) { // 相应的数据不为空
                    setData(); // 设置数据
                }
            }
        });
    }

    /***
     * 添加商品到收藏
     *
     * @param id
     */
    private void addFavorite(final String id) {
        // Without a user id the user is sent to log in and no request is made.
        if (TextUtils.isEmpty(userId)) {
            startActivity(null, LoginActivity.class);
        } else {
            loading.show();
            Map<String, String> params = new HashMap<>();
            params.put("doAction", "add");
            params.put("userId", userId);
            params.put("itemId", id);
            params.put("favoriteType", "1");  // 1:商品
            addRequest(params, "http://app.store.example/app/favorite.html", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    loading.dismiss();
                    ResultBean result = JsonUtil.fromJson(response, ResultBean.class);
                    if (result != null) {
                        showToast("" + result.getDesc());
                        // Status 1 means the favorite was added; isFavorite then blocks further
                        // add requests from the star. The server's description is shown as a toast
                        // whatever the status.
                        if ("1".equals(result.getStatus())) {
                            isFavorite = true;
                            mTvCollection.setImageResource(R.drawable.icon_shoucang_pre);
                        } else {
                            mTvCollection.setImageResource(R.drawable.icon_shoucang_pre);
                        }
                    }

                }
            });
        }
    }

    /**
     * 添加到心愿单
     */
    private void addWishList(final String id) {
        if (TextUtils.isEmpty(userId)) {
            startActivity(null, LoginActivity.class);
        } else {
            loading.show();
            Map<String, String> params = new HashMap<>();
            params.put("doAction", "add");
            params.put("userId", userId);
            params.put("itemId", id);
            params.put("favoriteType", "1");  // 1:商品

            // Same parameters as the favorite request, sent to the wish-list endpoint; only the
            // server's description is shown, and no local state changes.
            addRequest(params, "http://app.store.example/app/wishList.html", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    loading.dismiss();
                    ResultBean resultBean = JsonUtil.fromJson(response,
                            ResultBean.class);
                    if (null != resultBean) {
                        showToast(resultBean.getDesc());
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add:// 添加心愿单
                addWishList(mallDetailBean.getProductId());
                break;
            case R.id.tv_xunjia:// 询价
                // The user id is reread from preferences here, so a login made after the page
                // loaded is picked up.
                userId = preference.getString("userid");
                if (CheckUtil.isNull(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    // Compares the seller id, written as a decimal string, with the user id; for
                    // example, seller 42 matches user id "42", and the user is told not to inquire
                    // about their own product.
                    if (Integer.toString(sellerInfoBean.getSellerId()).equals(userId)) {
                        showToast("Dont inquiry by yourself products.");
                    } else {
                        Bundle inquiryBundle = new Bundle();
                        inquiryBundle.putString("id", mallDetailBean.getProductId());
                        inquiryBundle.putSerializable("enum", InquiryEnum.PRODUCT);
                        startActivity(inquiryBundle, InquiryActivity.class);
                    }
                }
                break;
            case R.id.m_tv_collection:// 收藏商品
                // Only adds; when the product is already marked as a favorite, the tap does
                // nothing.
                if (!isFavorite)
                    addFavorite(mallDetailBean.getProductId()); // 添加商品到收藏
                break;
            case R.id.ll_company:// 商品供应商
                Bundle suppliersBundle = new Bundle();
                // The seller id is passed as a string under the storeId key.
                suppliersBundle.putString("storeId", "" + sellerInfoBean.getSellerId());
                startActivity(suppliersBundle, SupplierDetailActivity.class);
                break;
            case R.id.tv_telephone:
                // 拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvTelephone.getText()));
                // The call starts only when CALL_PHONE is already granted; otherwise the tap does
                // nothing, and no permission is requested here.
                if (checkSelfPermission("android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
                break;
            case R.id.iv_chat:// 聊天
                // Checks the userId field as cached at load or at the last inquiry tap, not a
                // fresh preference read.
                if (TextUtils.isEmpty(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    // Opens a one-to-one chat with the seller's user id, IM id, IM name and logo;
                    // the IM id fills two arguments.
                    ChartUtils.skipToSingleChart("" + sellerInfoBean.getUserId(), this, sellerInfoBean.getAppImId(), sellerInfoBean.getAppImId(), sellerInfoBean.getAppImName(), sellerInfoBean.getCompanyLogo());
                }
                break;
            case R.id.tv_add_to_purchase://添加购物车
                // More than one SKU opens the chooser, which reports the chosen SKU and quantity
                // back; zero or one SKU adds directly with the typed quantity.
                if (mallDetailBean != null && mallDetailBean.getSkus() != null && mallDetailBean.getSkus().size() > 1) {
                    if (null == chooseInfoDialog) {
                        chooseInfoDialog = new ChooseInfoDialog(this, mallDetailBean.getSkus(), mallDetailBean.getShortName());
                        chooseInfoDialog.setCallBack(new ChooseInfoDialog.CallBack() {
                            @Override
                            public void callBack(String skuName, int quantity) {
                                addToPurchase(skuName, quantity + "");
                            }
                        });
                    }
                    chooseInfoDialog.show();
                } else {
                    // The quantity falls back to min when the field is empty or does not parse as
                    // an integer; for example, text "12" gives 12, while "abc" or empty text gives
                    // min. The typed value is not checked against max on this path.
                    int num = min;
                    String numStr = "" + etQuantity.getText();
                    if (CheckUtil.isNull(numStr)) {
                        numStr = "" + num;
                    }
                    try {
                        num = Integer.parseInt(numStr);
                    } catch (Exception e) {
                        // 输入无效时使用最小数量
                    }
                    // With at least one SKU, the first SKU's code is sent; with none, the
                    // placeholder not_sku_name takes its place.
                    addToPurchase((skubean == null || skubean.size() == 0) ? "not_sku_name" : skubean.get(0).getSkuCode(), "" + num);
                }
                break;
            default:
        }
    }

    /***
     * 设置所有显示数据
     */
    public void setData() {
        // Fills the sections in a fixed order. setSupplierData sets sellerInfoBean, which the
        // company, inquiry and chat clicks read, and setSkusData sets the quantity bounds before
        // the bottom bar becomes visible.
        loading.dismiss();
        setTitleBarData();
        setProImgData(mallDetailBean);
        setSkusData();
        setInquiriesData();
        setSupplierData();
        setProAttrData();
        setWebViewData();
        // Revealed last, after every section has its data.
        scrollView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题栏
     */
    private void setTitleBarData() {
        tvTitle.setText(mallDetailBean.getShortName());
        // A server flag of "1" means the product is already a favorite: the star is drawn filled
        // and isFavorite is set, so the star ignores taps. Any other value shows the outline star.
        if (mallDetailBean != null && "1".equals(mallDetailBean.getIsAddFavorite())) { // 当前商品被收藏
            mTvCollection.setImageResource(R.drawable.icon_shoucang_pre); // 设置标题栏右侧收藏图标为实体样式
            isFavorite = true;
        } else {
            isFavorite = false;
            mTvCollection.setImageResource(R.drawable.icon_shoucang);
        }
        mTvCollection.setVisibility(View.VISIBLE);
    }

    /**
     * QUICK DETAIL
     */
    private void setProAttrData() {
        quickBeans.clear();
        // Refills the adapter's list in place rather than replacing it.
        quickBeans.addAll(mallDetailBean.getAttrs());
        quickDetailAdapter.notifyDataSetChanged();
    }

    /**
     * 设置当前商品的供应商信息
     */
    private void setSupplierData() {
        // Keeps the seller for the later company, inquiry and chat clicks.
        sellerInfoBean = mallDetailBean.getSellerInfo();
        tvSpName.setText(sellerInfoBean.getStoreName());
        tvSpShortName.setText("" + sellerInfoBean.getCompanyAddr());
        ImageLoaderUtil.instance.displayDefaultWhite(sellerInfoBean.getCompanyLogo(), ivSpLogo);
        tvLevelStar.setText("" + sellerInfoBean.getMemberShipLevel());
        tvLevelDes.setText(sellerInfoBean.getMemberShipName());
        tvSpUser.setText(sellerInfoBean.getFirstName() + "." + sellerInfoBean.getLastName());
        tvDepartment.setText(sellerInfoBean.getDepartment());

        tvJob.setText(sellerInfoBean.getPosition());
        tvCountry.setText(sellerInfoBean.getCompanyAddr());
        // 匹配度这块 tvMatch
        if (CheckUtil.isNull(sellerInfoBean.getMatching()) || "00".equals(sellerInfoBean.getMatching())) {
            llMatch.setVisibility(View.GONE);
        } else {
            // The matching value is shown as a percentage, so 85 reads 85%; a value that
            // CheckUtil.isNull treats as missing, or the string "00", hides the row instead.
            tvMatch.setText(sellerInfoBean.getMatching() + "%");
            llMatch.setVisibility(View.VISIBLE);
        }
        // 点击聊天
        ivChat.setOnClickListener(this);
        String telephone = sellerInfoBean.getTelephone();
        // Rows with no telephone or store address are hidden; a present value is written in, and
        // the row keeps its layout visibility.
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
     * 设置inquries data
     */
    private void setInquiriesData() {
        llMoreInquiry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 跳转到更多询价页面
                Bundle bundle = new Bundle();
                bundle.putSerializable("enum", InquiryEnum.PRODUCT);
                // Opens the full inquiry list for this product, with the PRODUCT kind and the
                // product id.
                bundle.putSerializable("productId", mallDetailBean.getProductId());
                startActivity(bundle, MoreInquiryActivity.class);
            }
        });
        // The count shows the server's total, while the list below is capped.
        tvInquriryNum.setText("" + mallDetailBean.getInquiryCnt());
        iBeans.clear();
        iBeans.addAll(mallDetailBean.getInquiries());
        // Trims the list to its first two inquiries; for example, five rows become rows 0 and 1,
        // and lists of two or fewer are left as they are.
        while (iBeans.size() > 2) {
            iBeans.remove(2);
        }
        inquriesAdapter.notifyDataSetChanged();
    }

    /***
     * 设置数量 和 不同数量价格
     *
     */

    private void setSkusData() {
        skubean = mallDetailBean.getSkus();
        prices.clear();
        // Only the first SKU's price tiers are shown, even when several SKUs exist.
        if (skubean != null && skubean.size() > 0) {
            SkuBean bean = skubean.get(0);
            if (bean != null) {
                prices.addAll(bean.getPrice());
            }
        }
        if (prices != null && prices.size() > 0) {
            // Each tier's quantity is a low-high range. min is the low end of the first tier and
            // max the high end of the last, so tiers "1-99" and "100-499" give min 1 and max 499.
            // The text field and the stepper are both reset to min.
            min = Integer.parseInt(prices.get(0).getQuantiry().split("-")[0]);
            max = Integer.parseInt(prices.get(prices.size() - 1).getQuantiry().split("-")[1]);
            quantityview.setMinQuantity(min);
            etQuantity.setText("" + min);
            quantityview.setQuantity(min);
            quantityview.setMaxQuantity(max);
        }
        // The price grid shows the product's measure unit alongside the tiers.
        priceAdapter.unit = mallDetailBean.getMeasureUnit();
        priceAdapter.notifyDataSetChanged();
    }

    /***
     * 设置上面的图片
     *
     * @param mallDetailBean
     */
    private void setProImgData(MallDetailBean mallDetailBean) {
        productImgs = mallDetailBean.getImages();
        vList.clear();
        // Builds one full-width ImageView per image path, in the order the server gives them.
        for (int i = 0; i < productImgs.length; i++) {
            // Spaces are escaped as %20 only for loading, so "a b.jpg" loads as "a%20b.jpg"; the
            // photo viewer still gets the unescaped array.
            String img = productImgs[i].replaceAll(" ", "%20");
            ImageView nView = new ImageView(this);
            nView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle mBundle = new Bundle();
                    // Tapping any page opens DisplayPhotoActivity at the page now showing, with
                    // the whole image set and a flag that is true when there is exactly one image.
                    mBundle.putBoolean("onlyOne", productImgs.length == 1 ? true : false);
                    mBundle.putStringArray("imagePaths", productImgs);
                    mBundle.putInt("position", viewPager.getCurrentItem());
                    mBundle.putInt("defaultPic", R.drawable.defalut_icon);
                    Intent intent = new Intent(MallIntroduceActivity.this, DisplayPhotoActivity.class);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
            });
            nView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            // Height equals the screen width, matching the square pager.
            params.height = ScreenUtil.getScreenWidth();
            params.width = ViewPager.LayoutParams.MATCH_PARENT;
            nView.setLayoutParams(params);
            ImageLoaderUtil.instance.displayDefaultWhite(NDUtil.formatImgUrl(img), nView);
            vList.add(nView);
        }
        tvMallName.setText(mallDetailBean.getProductName());
        pView.setTotalPage(vList.size());
        // The dots are hidden when there are fewer than two images, and the indicator starts on
        // page 0.
        if (vList.size() < 2) {
            pView.setVisibility(View.GONE);
        }
        pView.setCurrentPage(0);
        adapter.notifyDataSetChanged();
    }


    // 顶部viewPager的页面切换事件监听器
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Only selection matters: the indicator follows the index of the selected page.
            pView.setCurrentPage(arg0);
        }
    }

    public void setWebViewData() {
        String htmlDes = mallDetailBean.getDescription();
        // A WebView is created and added only for a non-empty description. It uses SINGLE_COLUMN
        // layout and has all scrollbars off. A null base URL loads the HTML exactly as the server
        // sent it.
        if (!CheckUtil.isNull(htmlDes)) {
            mWebView = new WebView(this);
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setVerticalScrollbarOverlay(false);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setHorizontalScrollbarOverlay(false);
            llWebView.addView(mWebView);
            // Both clients only delegate to their base classes; setting a WebViewClient keeps link
            // navigation inside this WebView instead of handing it to a browser.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            try {
                mWebView.loadDataWithBaseURL(null, htmlDes, "text/html", "utf-8", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the WebView's children and destroys it before super.onDestroy, then nulls the
        // field so the null checks elsewhere treat it as gone.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        System.gc();
        super.onDestroy();
    }

    /***
     * 将商品添加到购物车
     *
     * @param skuCode
     * @param quantity
     */
    private void addToPurchase(String skuCode, String quantity) {
        loading.show();

        // Reads the user id fresh from preferences rather than from the userId field, and sends it
        // as stored; this method makes no login check.
        String userId = preference.getString("userid");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("doAction", "addShoppingCart");// 操作类型 add addShoppingCart
        params.put("userId", userId);// 用户id
        params.put("skuCode", skuCode);
        params.put("quantity", quantity);
        addRequest(params, "http://app.store.example/app/cart.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();

                // An empty response or an unparsable body just closes the progress dialog.
                if (!CheckUtil.isNull(response)) {

                    AddPurchResult result = JsonUtil.fromJson(response, AddPurchResult.class);
                    if (result == null) {
                        return;
                    }
                    // The tip dialog is built once and reused; its button leads to the cart
                    // screen.
                    if (mAddPurchaseTipDialog == null) {
                        mAddPurchaseTipDialog = new AddPurchaseTipDialog(MallIntroduceActivity.this, new AddPurchaseTipDialog.CallBack() {
                            @Override
                            public void callBack() {
                                startActivity(null, PurchaseActivity.class);
                            }
                        });
                    }
                    // 如果成功
                    if (result.getStatus() == ADD_TO_PURCHASE_SUCCESS) {
                        // On success the SKU chooser closes; the tip dialog is shown whatever the
                        // status, with the server's description as its title.
                        if (chooseInfoDialog != null) {
                            chooseInfoDialog.dismiss();
                        }
                    }
                    mAddPurchaseTipDialog.title.setText(result.getDesc());
                    // The item count comes from quantityview's current quantity and the price from
                    // the response; for example, 3 and 12.5 are shown with the localized words as
                    // "(3 items $12.5)".
                    mAddPurchaseTipDialog.tvContent.setText(getResources().getString(R.string.purchase) + " (" + quantityview.getQuantity() + " " + getResources().getString(R.string.items) + " $" + result.getPrice() + ")");
                    mAddPurchaseTipDialog.show();
                }

            }
        });
    }

    /***
     * 从收藏里面删除数据
     */
    private void cancelFavorite(String favoriteId) {
        // Deletes by favorite id rather than product id, and sends no user id. Status 1 clears
        // isFavorite and restores the outline star, so the star can add again; any other status
        // keeps the filled star.
        Map<String, String> params = new HashMap<>();
        params.put("doAction", "del"); // add:添加 del： 删除
        params.put("favoriteId", "" + favoriteId); // 收藏id
        loading.show();
        addRequest(params, "http://app.store.example/app/favorite.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                if (null != response) {
                    StateDto dto = JsonUtil.fromJson(response, StateDto.class);
                    if (dto.status == 1) {
                        showToast(getResources().getString(R.string.update_sucess));
                        isFavorite = false;
                        mTvCollection.setImageResource(R.drawable.icon_shoucang);
                    } else {
                        mTvCollection.setImageResource(R.drawable.icon_shoucang_pre);
                        showToast(getResources().getString(R.string.data_error));
                    }
                } else {
                    showToast(getResources().getString(R.string.data_error));
                }

            }
        });
    }

    @OnClick(R.id.tv_remove)
    void remove() {
        // Steps the typed quantity down by one but not below min: empty text resets to min, 5
        // becomes 4 when min is 1, and a value at or below min becomes min. Only the text field
        // changes, and quantityview is left as it is.
        int num;
        String numStr = "" + etQuantity.getText();
        if (CheckUtil.isNull(numStr)) {
            numStr = "" + min;
            etQuantity.setText("" + min);
        } else {
            try {
                num = Integer.valueOf(numStr);
            } catch (Exception e) {
                etQuantity.setText("" + max);
                return;
            }
            if (num <= min) {
                etQuantity.setText("" + min);
            } else {
                num--;
                etQuantity.setText("" + num);
                if (num == min) {
                }
            }
        }
    }

    @OnClick(R.id.tv_quantity_add)
    void add() {
        // Steps the typed quantity up by one but not past max: empty text resets to min, 4 becomes
        // 5 when max is 499, and a value at or above max becomes max. Only the text field changes,
        // and quantityview is left as it is.
        int num;
        String numStr = "" + etQuantity.getText();
        if (CheckUtil.isNull(numStr)) {
            numStr = "" + min;
            etQuantity.setText("" + min);
        } else {
            try {
                num = Integer.valueOf(numStr);
            } catch (Exception e) {
                etQuantity.setText("" + max);
                return;
            }

            if (num >= max) {
                etQuantity.setText("" + max);
            } else {
                num++;
                etQuantity.setText("" + num);
                if (num == max) {
                }
            }
        }
    }
}
