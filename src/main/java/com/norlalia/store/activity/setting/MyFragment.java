/*
 * Builds the personal-center screen: the signed-in profile, a featured custom item with lists of
 * custom items, products and suppliers, and order shortcuts with count badges that change with the
 * user's role. Home data comes from a stored index string or from a request. Profile data is
 * fetched, written to preferences and redrawn from them by displayInfo, which hands off to
 * setFunctionByUserType for the role layout and order counts. Views exist only between inject in
 * onCreateView and reset in onDestroyView, so reply callbacks test a bound field for null first.
 * USER_TYPE holds the account type and IDENTITY the role picked with the switch.
 */
package com.norlalia.store.activity.setting;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.zenlelin.opp.im.widget.HorizontalListView;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.library.activity.BaseFragment;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.library.utils.StringUtil;
import com.library.widget.NListView;
import com.norlalia.store.R;
import com.norlalia.store.activity.CustomDetailActivity;
import com.norlalia.store.activity.InquiryActivity;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.activity.SupplierDetailActivity;
import com.norlalia.store.activity.auth.BankListActivity;
import com.norlalia.store.activity.order.DisputeOrderActivity;
import com.norlalia.store.activity.order.MyOrderActivity;
import com.norlalia.store.activity.order.RefundOrderActivity;
import com.norlalia.store.activity.order.TradingRecordActivity;
import com.norlalia.store.activity.order.bean.MyCenterOrderNumBean;
import com.norlalia.store.activity.purchase.ChooseAddressActivity;
import com.norlalia.store.activity.setting.adapter.CenterProductAdapter;
import com.norlalia.store.activity.source.ProductActivity;
import com.norlalia.store.activity.source.SupplierActivity;
import com.norlalia.store.adapter.CustomAdapter;
import com.norlalia.store.adapter.SuppliersAdapter;
import com.norlalia.store.bean.CustomBean;
import com.norlalia.store.bean.HomeAndCenterBean;
import com.norlalia.store.bean.ProductBean;
import com.norlalia.store.bean.SupplierBean;
import com.norlalia.store.bean.user.LoginDto;
import com.norlalia.store.bean.user.UserDto;
import com.norlalia.store.enums.InquiryEnum;
import com.norlalia.store.enums.UserTypeEnum;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment
{

    /**
     * These views make up the featured custom card, which displayHome fills from the first
     * customization; each row is hidden when its value is empty.
     */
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
    @InjectView(R.id.tv_address_management)
    TextView tvAddressManagement;
    @InjectView(R.id.rl_match)
    RelativeLayout rlMatch;
    /**
     * The adapter wraps the prodatas list object created in initView; displayHome refills that
     * same list in place, so the adapter always sees current data.
     */
    private CenterProductAdapter proadapter;
    private List<ProductBean> prodatas;
    private SuppliersAdapter suppliersAdaper;
    private List<SupplierBean> suppliersData;
    private View layoutView;
    @InjectView(R.id.login_title)
    TextView tvTitle;
    @InjectView(R.id.nologin)
    LinearLayout noLogin;
    @InjectView(R.id.loginAlready)
    LinearLayout loginAlready;
    @InjectView(R.id.account_setting)
    TextView accountSet;
    @InjectView(R.id.avatar)
    ImageView avatar;
    @InjectView(R.id.level)
    TextView level;
    @InjectView(R.id.level_name)
    TextView levelName;
    @InjectView(R.id.inquiry)
    TextView inquiry;
    @InjectView(R.id.wish_list)
    TextView wishList;
    @InjectView(R.id.favorites)
    TextView favorites;
    @InjectView(R.id.express)
    TextView express;
    @InjectView(R.id.ll_product)
    LinearLayout llProduct;

    @InjectView(R.id.product)
    TextView product;

    @InjectView(R.id.recived)
    TextView recived;
    @InjectView(R.id.personal_more)
    TextView personalMore;
    @InjectView(R.id.personal)
    NListView personal;
    @InjectView(R.id.product_more)
    TextView productMore;
    @InjectView(R.id.match_product)
    HorizontalListView matchProduct;
    @InjectView(R.id.tv_s_more)
    TextView tvSMore;
    @InjectView(R.id.lv_suppliers)
    NListView lvSuppliers;
    @InjectView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @InjectView(R.id.tv_pro_inquiry)
    TextView tvProInquiry;
    @InjectView(R.id.lv_customs)
    NListView lvCustoms;
    @InjectView(R.id.ll_item_custom)
    LinearLayout llItemCustom;
    @InjectView(R.id.checkbox)
    CheckBox checkbox;

    @InjectView(R.id.switchButton)
    SwitchButton switchButton;
    @InjectView(R.id.ll_switch_button)
    LinearLayout llSwitchButton;
    @InjectView(R.id.set)
    ImageView set;
    @InjectView(R.id.tv_waiting_pay)
    TextView tvWaitingPay;
    @InjectView(R.id.ll_trading_record)
    LinearLayout llTradingRecord;
    @InjectView(R.id.tv_seller_or_buyer)
    TextView tvSellerOrBuyer;
    @InjectView(R.id.tv_my_order)
    TextView tvMyOrder;
    @InjectView(R.id.tv_num_waitpay_or_waitconfir)
    TextView tvNumWaitpayOrWaitconfir;
    @InjectView(R.id.tv_num_wait_ship)
    TextView tvNumWaitShip;
    @InjectView(R.id.tv_num_refund)
    TextView tvNumRefund;
    @InjectView(R.id.tv_num_dispute)
    TextView tvNumDispute;

    /**
     * Holds the last parsed home payload, taken from preferences or from the index request;
     * displayHome reads it and expects it to be set.
     */
    private HomeAndCenterBean homeAndCenterBean;
    private List<CustomBean> customDatas;
    private CustomAdapter customAdapter;
    private UserDto userDto;
    /**
     * Holds the first custom item, taken out of the list for the featured card. It stays null
     * until a payload with at least one customization is shown, which is why both clicks that use
     * it check for null.
     */
    private CustomBean customBitItemBean;
    private boolean isCreate = false;

    /**
     * Views are injected before initView because it uses them straight away. Registration here
     * pairs with unregister in onDestroyView; greenrobot EventBus rejects registering the same
     * object twice, so each view must be destroyed before the next is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent returns the layout root unattached, leaving the fragment
        // machinery to add it.
        View layoutView = inflater.inflate(R.layout.fragment_my, null);
        ButterKnife.inject(this, layoutView);
        EventBus.getDefault().register(this);
        initView();
        return layoutView;
    }

    /**
     * Wires the three lists to adapters over lists it creates, then draws what is already known.
     * The profile comes from preferences when a username is stored, and home data from the stored
     * index string or, when that is empty, from a fresh request. It ends by requesting the
     * profile, so stored values show first and are replaced when the reply arrives.
     */
    private void initView() {
        // Pull-to-refresh reloads home data; getCurrentData's reply stops the spinner and chains a
        // profile reload.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCurrentData();
            }
        });
        suppliersData = new ArrayList<>();
        // Each backing list is created once here and only mutated afterwards, because its adapter
        // keeps a reference to this exact object.
        suppliersAdaper = new SuppliersAdapter(getActivity(), suppliersData);
        lvSuppliers.setAdapter(suppliersAdaper);
        lvSuppliers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Bundle bundle = new Bundle();
                // The seller id is concatenated with an empty string, so it reaches the detail
                // screen as text under storeId.
                bundle.putString("storeId", "" + suppliersData.get(position).getSellerId());
                startActivity(bundle, SupplierDetailActivity.class);
            }
        });


        customDatas = new ArrayList<>();
        customAdapter = new CustomAdapter(getActivity(), customDatas
        );
        lvCustoms.setAdapter(customAdapter);
        lvCustoms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundleC = new Bundle();
                // position indexes customDatas, which no longer holds the featured item, so the
                // first row here is the second customization from the payload.
                bundleC.putString("customId", customDatas.get(position).getCustomId());
                startActivity(bundleC, CustomDetailActivity.class);
            }
        });


        prodatas = new ArrayList<>();
        proadapter = new CenterProductAdapter(context, prodatas);
        matchProduct.setAdapter(proadapter);

        matchProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", prodatas.get(position).productId + "");
                startActivity(bundle, MallIntroduceActivity.class);
            }
        });

        // A stored username is taken to mean profile values were saved earlier, so they can be
        // drawn before any request.
        String userName = preference.getString("username");
        if (!CheckUtil.isNull(userName)) {
            displayInfo();
        }
        String indexString = preference.getString("index");


        // A stored payload is parsed and shown without a request; only when nothing is stored does
        // the screen fetch home data now.
        if (!StringUtil.isEmpty(indexString)) {
            homeAndCenterBean = JsonUtil.fromJson(indexString,
                    new TypeToken<HomeAndCenterBean>() {
                    });
            displayHome();
        } else {
            getCurrentData();
        }
        // Flipping the switch changes only the chosen role: checked stores the buyer mark in
        // IDENTITY, unchecked the seller mark. The write must come first, because
        // setFunctionByUserType reads IDENTITY to pick the layout and which order counts to load.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                String userType = preference.getString("USER_TYPE");
                preference.putInt("IDENTITY", isChecked ? UserTypeEnum.BUYER.getMark() : UserTypeEnum.SELLER.getMark());
                setFunctionByUserType(userType);
                Log.e("devtag", "isChecked==" + isChecked);
            }
        });

        // 取出用户类型
        String userType = preference.getString("USER_TYPE");
        // With no stored type, or the buyer type, the switch is hidden; OnClick then treats the
        // user as a buyer, since every role choice there falls back to BUYER when the switch is
        // not visible.
        if(CheckUtil.isNull(userType)){
            switchButton.setVisibility(View.GONE);

        }else {
            // USER_TYPE must hold a number string when it is set, because parseInt throws
            // otherwise; the same holds in displayInfo and setFunctionByUserType.
            if(Integer.parseInt(userType)==UserTypeEnum.BUYER.getMark()){
                switchButton.setVisibility(View.GONE);

            }
        }


        // The profile is requested at the end even when stored values were drawn; getUserInfo does
        // nothing when no userid is stored.
        getUserInfo();

    }


    /**
     * EventBus calls this on the main thread for every posted event, since the parameter is
     * Object. A LoginDto is left alone; any other event redraws the profile from preferences, but
     * only while views are bound, because avatar is null after reset.
     */
    public void onEventMainThread(Object object) {
        if (object instanceof LoginDto) {

        } else {
            if (avatar != null) {
                displayInfo();
            }
        }

    }


    /**
     * Runs on every return to the screen, so login state is re-read from the stored userid each
     * time: no id shows the login prompt and hides the profile block and account settings, and any
     * id does the reverse.
     */
    @Override
    public void onResume() {
        super.onResume();
        String userType = preference.getString("USER_TYPE");
        String userId = preference.getString("userid");
        if (CheckUtil.isNull(userId)) {
            noLogin.setVisibility(View.VISIBLE);
            loginAlready.setVisibility(View.GONE);
            accountSet.setVisibility(View.GONE);
        } else {
            noLogin.setVisibility(View.GONE);
            loginAlready.setVisibility(View.VISIBLE);
            accountSet.setVisibility(View.VISIBLE);
        }
        // A missing USER_TYPE triggers a profile request; once a reply has stored it, later
        // resumes skip the request.
        if (CheckUtil.isNull(userType)) {
           getUserInfo();
        }

    }


    /**
     * One handler serves every click target the injector binds, branching on the view id. Most
     * destinations need a stored userid and open LoginActivity otherwise. Some open without that
     * check: login, settings, account settings, the supplier and product lists, refund, dispute
     * and the two featured-item entries.
     */
    @OnClick({R.id.login, R.id.set, R.id.account_setting, R.id.tv_s_more, R.id.inquiry, R.id.wish_list, R.id.tv_waiting_ship, R.id.favorites
            , R.id.tv_my_order, R.id.express, R.id.product, R.id.recived, R.id.tv_waiting_pay, R.id.product_more, R.id.tv_pro_inquiry, R.id.ll_item_custom
            , R.id.tv_refound, R.id.tv_dispute, R.id.tv_trading_record, R.id.tv_address_management})
    public void OnClick(View view) {
        Bundle bundle;
        // Read once per click, so each branch sees the login state at the moment of the tap.
        String userId = preference.getString("userid");

        switch (view.getId()) {
            // Opens an inquiry about the featured custom item; the tap does nothing until a home
            // payload has set customBitItemBean.
            case R.id.tv_pro_inquiry:
                if (customBitItemBean != null) {
                    bundle = new Bundle();
                    bundle.putSerializable("enum", InquiryEnum.CUSTOM);
                    bundle.putString("id", customBitItemBean.getCustomId());
                    startActivity(bundle, InquiryActivity.class);
                }
                break;
            case R.id.express:
                if (CheckUtil.isNull(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    startActivity(null, ExpressManageActivity.class);
                }

                break;
            case R.id.product:
                if (CheckUtil.isNull(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    startActivity(null, ProductManagerActivity.class);
                }
                break;
            case R.id.login:
                startActivity(null, LoginActivity.class);
                break;
            case R.id.set:
                startActivity(null, SettingActivity.class);
                break;
            case R.id.account_setting:
                startActivity(null, AcountSetActivity.class);
                break;
            case R.id.tv_s_more:
                startActivity(null, SupplierActivity.class);
                break;
            case R.id.inquiry:
                if (CheckUtil.isNull(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    startActivity(null, InquiryManagerActivity.class);
                }

                break;
            case R.id.wish_list:
                if (CheckUtil.isNull(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    startActivity(null, WishListActivity.class);
                }

                break;
            case R.id.favorites:
                if (CheckUtil.isNull(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    startActivity(null, FavoritesActivity.class);
                }

                break;
            case R.id.tv_my_order:
                if (CheckUtil.isNull(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    bundle = new Bundle();
                    // Picks the role passed to the order screen: a hidden switch gives BUYER, a
                    // visible checked switch gives BUYER, and a visible unchecked switch gives
                    // SELLER. The same expression is repeated for the waiting, refund and dispute
                    // entries.
                    bundle.putSerializable("bean", switchButton.getVisibility() != View.VISIBLE ? UserTypeEnum.BUYER : switchButton.isChecked() ? UserTypeEnum.BUYER : UserTypeEnum.SELLER);

                    startActivity(bundle, MyOrderActivity.class);
                }
                break;
            case R.id.tv_waiting_pay:
                if (CheckUtil.isNull(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    Bundle bundlePay = new Bundle();
                    bundlePay.putSerializable("bean", switchButton.getVisibility() != View.VISIBLE ? UserTypeEnum.BUYER : switchButton.isChecked() ? UserTypeEnum.BUYER : UserTypeEnum.SELLER);
                    // The waiting-pay entry sends position 1 and the waiting-ship entry sends 2;
                    // the plain order entry sends no position.
                    bundlePay.putInt("position", 1);
                    startActivity(bundlePay, MyOrderActivity.class);
                }
                break;
            case R.id.tv_waiting_ship:
                if (CheckUtil.isNull(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    Bundle bundleShip = new Bundle();
                    bundleShip.putSerializable("bean", switchButton.getVisibility() != View.VISIBLE ? UserTypeEnum.BUYER : switchButton.isChecked() ? UserTypeEnum.BUYER : UserTypeEnum.SELLER);
                    bundleShip.putInt("position", 2);
                    startActivity(bundleShip, MyOrderActivity.class);
                }
                break;
            case R.id.tv_refound:
                Bundle refound = new Bundle();
                refound.putSerializable("enum", switchButton.getVisibility() != View.VISIBLE ? UserTypeEnum.BUYER : switchButton.isChecked() ? UserTypeEnum.BUYER : UserTypeEnum.SELLER);
                startActivity(refound, RefundOrderActivity.class);
                break;
            case R.id.tv_dispute:
                Bundle dipute = new Bundle();
                dipute.putSerializable("enum", switchButton.getVisibility() != View.VISIBLE ? UserTypeEnum.BUYER : switchButton.isChecked() ? UserTypeEnum.BUYER : UserTypeEnum.SELLER);
                startActivity(dipute, DisputeOrderActivity.class);
                break;
            case R.id.tv_trading_record:
                if (CheckUtil.isNull(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    startActivity(null, TradingRecordActivity.class);
                }
                break;
            case R.id.tv_address_management:
                if (CheckUtil.isNull(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    // A hidden switch means a buyer-only account, so the address chooser opens in
                    // managing mode. With the switch shown, checked (buyer role) opens the same
                    // chooser, and unchecked (seller role) opens the bank list, matching the card
                    // label setFunctionByUserType gives the seller role.
                    if (switchButton.getVisibility() == View.GONE) {
                        Bundle bundleAddress = new Bundle();
                        bundleAddress.putBoolean("isManagerAddress", true);
                        startActivity(bundleAddress, ChooseAddressActivity.class);
                    } else {
                        if (switchButton.isChecked()) {
                            Bundle bundleAddress = new Bundle();
                            bundleAddress.putBoolean("isManagerAddress", true);
                            startActivity(bundleAddress, ChooseAddressActivity.class);
                        } else {
                            startActivity(null, BankListActivity.class);

                        }
                    }
                }
                break;
            case R.id.recived:
                if (CheckUtil.isNull(userId)) {
                    startActivity(null, LoginActivity.class);
                } else {
                    startActivity(null, RecivedActivity.class);
                }
                break;
            case R.id.product_more:
                startActivity(null, ProductActivity.class);
                break;
            case R.id.ll_item_custom:
                if (customBitItemBean != null) {
                    Bundle bundle1 = new Bundle();

                    bundle1.putString("customId", customBitItemBean.getCustomId());
                    startActivity(bundle1, CustomDetailActivity.class);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Fetches the profile only when a userid is stored, sending an empty parameter map. On reply
     * it stops a running refresh spinner, saves the profile fields as strings in preferences and
     * redraws from them, so displayInfo always reads preferences rather than the reply.
     */
    private void getUserInfo() {
        String userId = preference.getString("userid");
        Map<String, String> params;
        if (!CheckUtil.isNull(userId)) {
            params = new HashMap<>();
            context.addRequest(params, "http://app.store.example/app/account.html",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // This reply can also end a pull-to-refresh, because getCurrentData
                            // chains this request; the null check covers a reply that arrives
                            // after reset.
                            if(swipeRefresh!=null&&swipeRefresh.isRefreshing()){
                                swipeRefresh.setRefreshing(false);
                            }
                            if (response != null) {
                                // A reply whose JSON lacks userInfo is ignored.
                                UserDto userInfo = JsonUtil.fromJson(response, UserDto.class);
                                if (userInfo == null || userInfo.userInfo == null) {
                                    return;
                                }
                                preference.putString("username", "" + userInfo.userInfo.userName);
                                preference.putString("AVATAR", "" + userInfo.userInfo.imageUrl);
                                preference.putString("LEVEL", "" + userInfo.userInfo.level);
                                preference.putString("LEVEL_NAME", "" + userInfo.userInfo.levelName);
                                preference.putString("USER_TYPE", "" + userInfo.userInfo.userType);

                                // IDENTITY is seeded from the account type only while it is 0, so
                                // a role the user already picked with the switch survives later
                                // profile reloads.
                                int sellerIdentify = preference.getInt("IDENTITY");
                                if (sellerIdentify == 0) {
                                    preference.putInt("IDENTITY", Integer.valueOf(userInfo.userInfo.userType));
                                }


                                preference.putString("gender", "" + userInfo.userInfo.gender);
                                // Preferences are saved even after the view is gone; only the
                                // redraw is skipped then.
                                if (avatar != null) {
                                    displayInfo();
                                }
                            }
                        }
                    });
        }

    }


    /**
     * Redraws the profile from preferences only, then sets switch visibility: shown for any type
     * other than the buyer mark, hidden for the buyer mark or no type. It ends with
     * setFunctionByUserType, which sets the rest of the role-dependent layout.
     */
    private void displayInfo() {
        String headUrl = preference.getString("AVATAR");
        ImageLoaderUtil.instance.displayDefaultWhite(headUrl, avatar);
        tvTitle.setText(preference.getString("username"));
        level.setText(preference.getString("LEVEL"));
        levelName.setText(preference.getString("LEVEL_NAME"));

        String userType = preference.getString("USER_TYPE");

        if (!CheckUtil.isNull(userType)) {
            if (Integer.parseInt(userType) != UserTypeEnum.BUYER.getMark()) {
                // 非纯买家，可切换身份
                switchButton.setVisibility(View.VISIBLE);
            } else {
                switchButton.setVisibility(View.GONE);
            }
        } else {
            switchButton.setVisibility(View.GONE);
        }
        setFunctionByUserType(userType);
    }

    /**
     * 通过用户类型来区分 功能 显示
     */
    private void setFunctionByUserType(String userType) {
        // Handles three cases. No type hides the switch row, trading record and product block and
        // sets the waiting-pay label, without loading counts. The buyer type does the same, sets
        // the address label and icon and the Buyer text, and loads buyer counts. Any other type
        // shows the switch row and lays out by IDENTITY.
        if (CheckUtil.isNull(userType)) {
            llSwitchButton.setVisibility(View.GONE);
            llTradingRecord.setVisibility(View.GONE);
            llProduct.setVisibility(View.GONE);
            tvWaitingPay.setText(getResources().getString(R.string.WaitingPay));
        } else {
            if (Integer.parseInt(userType) == UserTypeEnum.BUYER.getMark()) {
                llSwitchButton.setVisibility(View.GONE);
                llTradingRecord.setVisibility(View.GONE);
                llProduct.setVisibility(View.GONE);
                tvWaitingPay.setText(getResources().getString(R.string.WaitingPay));
                tvAddressManagement.setText(getResources().getString(R.string.address_management));
                tvAddressManagement.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_address), null, getResources().getDrawable(R.drawable.icon_gogo), null);
                tvSellerOrBuyer.setText("Buyer");
                getBuyerOrderNum();//获取买家订单数
            } else {
                //买卖主 按当前身份切换
                llSwitchButton.setVisibility(View.VISIBLE);
                int sellerIdentity = preference.getInt("IDENTITY");
                // IDENTITY 0 means no role has been chosen, and the layout is then left as it was;
                // a value matching neither mark is ignored the same way. With the buyer mark the
                // switch is checked and buyer counts load; with the seller mark it is unchecked,
                // the card entry, trading record and product block appear and seller counts load.
                if (sellerIdentity != 0) {
                    if (Integer.valueOf(sellerIdentity) == UserTypeEnum.BUYER.getMark()) {
                        switchButton.setChecked(true);
                        tvAddressManagement.setText(getResources().getString(R.string.address_management));
                        tvAddressManagement.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_address), null, getResources().getDrawable(R.drawable.icon_gogo), null);
                        llTradingRecord.setVisibility(View.GONE);
                        llProduct.setVisibility(View.GONE);
                        tvWaitingPay.setText(getResources().getString(R.string.WaitingPay));
                        tvSellerOrBuyer.setText("Buyer");
                        getBuyerOrderNum();

                    } else if (Integer.valueOf(sellerIdentity) == UserTypeEnum.SELLER.getMark()) {
                        switchButton.setChecked(false);
                        tvSellerOrBuyer.setText("Seller");
                        tvAddressManagement.setText(getResources().getString(R.string.card_management));
                        llTradingRecord.setVisibility(View.VISIBLE);
                        llProduct.setVisibility(View.VISIBLE);
                        tvWaitingPay.setText(getResources().getString(R.string.WaitingConfirm));
                        tvAddressManagement.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_card), null, getResources().getDrawable(R.drawable.icon_gogo), null);

                        getSellerOrderNum();
                    }
                }

            }
        }
    }


    /**
     * 获取主页或者个人中心数据
     */
    private void getCurrentData() {
        // Requests home data with no parameters. The reply is parsed into homeAndCenterBean,
        // shown, and followed by a profile request, and this chain is what refreshes the whole
        // screen on pull-to-refresh.
        Map<String, String> params = new HashMap<String, String>();
        context.addRequest(params, "http://app.store.example/app/index.html",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A response after onDestroyView finds the views reset and is ignored.
                        if (swipeRefresh == null) {
                            return;
                        }
                        // A null reply still stops the spinner but leaves the current lists as
                        // they are.
                        swipeRefresh.setRefreshing(false);
                        if (response != null) {


                            homeAndCenterBean = JsonUtil.fromJson(response,
                                    new TypeToken<HomeAndCenterBean>() {
                                    });

                            displayHome();

                            getUserInfo();
                        }
                    }
                });
    }

    /**
     * 展示数据
     */
    private void displayHome() {
        // Lists are cleared and refilled in place rather than replaced, because each adapter holds
        // the list object created in initView. Example: customizations [A, B, C] make A the
        // featured card and leave [B, C] in the list adapter.
        customDatas.clear();
        customDatas.addAll(homeAndCenterBean.getCustomizations());
        if (customDatas == null || customDatas.size() == 0) {
            llItemCustom.setVisibility(View.GONE);
        } else {
            llItemCustom.setVisibility(View.VISIBLE);
            // Removing the featured item keeps it from appearing twice, once in the card and once
            // as a list row.
            customBitItemBean = customDatas.get(0);
            customDatas.remove(0);
            //填充数据
            ImageLoaderUtil.instance.displayDefaultWhite(customBitItemBean.getImageUrl(), ivCustomLogo);
            if (CheckUtil.isNull(customBitItemBean.getTitle())) {
                tvProTitle.setVisibility(View.GONE);
            } else {
                tvProTitle.setText("" + customBitItemBean.getTitle());
                tvProTitle.setVisibility(View.VISIBLE);
            }

            if (CheckUtil.isNull(customBitItemBean.getDesc())) {
                tvProDes.setVisibility(View.GONE);
            } else {
                tvProDes.setText("" + customBitItemBean.getDesc());
                tvProDes.setVisibility(View.VISIBLE);

            }
            if (CheckUtil.isNull(customBitItemBean.getQuantity())) {
                llQuantity.setVisibility(View.GONE);
            } else {
                tvProQuantity.setText("" + customBitItemBean.getQuantity());
                llQuantity.setVisibility(View.VISIBLE);
            }
            if (CheckUtil.isNull(customBitItemBean.getCreateTime())) {
                llDate.setVisibility(View.GONE);
            } else {
                tvDate.setText("" + customBitItemBean.getCreateTime());
                llDate.setVisibility(View.VISIBLE);
            }
            // A matching value of 00 hides the badge just as an empty one does; INVISIBLE keeps
            // its space in the layout. Any other value, such as 85, shows as 85%.
            if (CheckUtil.isNull(customBitItemBean.getMatching()) || "00".equals(customBitItemBean.getMatching())) {
                rlMatch.setVisibility(View.INVISIBLE);
            } else {
                tvProMatch.setText(customBitItemBean.getMatching() + "%");
                rlMatch.setVisibility(View.VISIBLE);
            }

        }
        // The adapter is notified only after the featured item is removed, so the list shows just
        // the remaining items.
        customAdapter.notifyDataSetChanged();

        prodatas.clear();
        prodatas.addAll(homeAndCenterBean.getProducts());
        proadapter.notifyDataSetChanged();

        suppliersData.clear();
        suppliersData.addAll(homeAndCenterBean.getStores());
        suppliersAdaper.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("MyFragment", "------------onDestroyView");
        // reset nulls the bound views, which the null checks in the reply callbacks rely on;
        // unregistering pairs with the register in onCreateView, so a recreated view can register
        // again.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取买家的订单订单数
     */
    public void getBuyerOrderNum() {
        // Loads the buyer's order counts using the stored userid and the customerIndexCount
        // action, and fills the four badges from the reply. This method only ever shows badges, so
        // a key missing from the reply leaves that badge as it was.
        String userId = preference.getString("userid");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("doAction", "customerIndexCount");
        context.addRequest(params, "http://app.store.example/app/csorders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // tvNumWaitShip is null after reset, so a late reply is dropped before any badge
                // is touched.
                if (tvNumWaitShip == null) {
                    return;
                }
                if (!CheckUtil.isNull(response)) {
                    MyCenterOrderNumBean mMyCenterOrderNumBean = JsonUtil.fromJson(response, MyCenterOrderNumBean.class);
                    // Both order-count replies are read through getSellerIndexCount; a null bean
                    // or list leaves the badges untouched.
                    if (mMyCenterOrderNumBean != null && mMyCenterOrderNumBean.getSellerIndexCount() != null) {
                        List<MyCenterOrderNumBean.SellerIndexCountEntity> nums = mMyCenterOrderNumBean.getSellerIndexCount();
                        for (MyCenterOrderNumBean.SellerIndexCountEntity bean : nums) {
                            String num;
                            // Counts above 99 are capped: 150 shows as 99+, while 99 and 42 show
                            // as they are.
                            if (bean.getValue() > 99) {
                                num = "99+";
                            } else {
                                num = bean.getValue() + "";
                            }
                            // Only the four listed keys are used and any other key is skipped; in
                            // the buyer list the first badge takes the waiting-pay count.
                            switch (bean.getKey()) {
                                case MyCenterOrderNumBean.WAIT_PAY:// 待付款
                                    tvNumWaitpayOrWaitconfir.setText(num);
                                    tvNumWaitpayOrWaitconfir.setVisibility(View.VISIBLE);
                                    break;

                                case MyCenterOrderNumBean.WAIT_SHIP:// 待发货
                                    tvNumWaitShip.setText(num);
                                    tvNumWaitShip.setVisibility(View.VISIBLE);
                                    break;

                                case MyCenterOrderNumBean.ORDER_RETURN:// 退款
                                    tvNumRefund.setText(num);
                                    tvNumRefund.setVisibility(View.VISIBLE);
                                    break;

                                case MyCenterOrderNumBean.DISPUTE:// 投诉
                                    tvNumDispute.setText(num);
                                    tvNumDispute.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取卖家的订单订单数
     */
    public void getSellerOrderNum() {
        // Follows the same flow as the buyer version with the sellerIndexCount action, except that
        // with no stored userid it hides all four badges instead of sending a request.
        String userId = preference.getString("userid");
        if (CheckUtil.isNull(userId)) {
            tvNumDispute.setVisibility(View.GONE);
            tvNumWaitpayOrWaitconfir.setVisibility(View.GONE);
            tvNumWaitShip.setVisibility(View.GONE);
            tvNumRefund.setVisibility(View.GONE);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", userId);
            params.put("doAction", "sellerIndexCount");
            context.addRequest(params, "http://app.store.example/app/sellerOrders.html", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // As in the buyer reply, a null badge field means the view was reset, so the
                    // reply is dropped.
                    if (tvNumWaitShip == null) {
                        return;
                    }
                    if (!CheckUtil.isNull(response)) {
                        MyCenterOrderNumBean mMyCenterOrderNumBean = JsonUtil.fromJson(response, MyCenterOrderNumBean.class);
                        if (mMyCenterOrderNumBean != null && mMyCenterOrderNumBean.getSellerIndexCount() != null) {
                            List<MyCenterOrderNumBean.SellerIndexCountEntity> nums = mMyCenterOrderNumBean.getSellerIndexCount();
                            for (MyCenterOrderNumBean.SellerIndexCountEntity bean : nums) {
                                String num;
                                if (bean.getValue() > 99) {
                                    num = "99+";
                                } else {
                                    num = bean.getValue() + "";
                                }
                                switch (bean.getKey()) {
                                    // For sellers the first badge holds the waiting-confirm count,
                                    // matching the WaitingConfirm label setFunctionByUserType puts
                                    // on that entry.
                                    case MyCenterOrderNumBean.WAIT_CONFIM:// 待确认
                                        tvNumWaitpayOrWaitconfir.setText(num);
                                        tvNumWaitpayOrWaitconfir.setVisibility(View.VISIBLE);
                                        break;

                                    case MyCenterOrderNumBean.WAIT_SHIP:// 待发货
                                        tvNumWaitShip.setText(num);
                                        tvNumWaitShip.setVisibility(View.VISIBLE);
                                        break;

                                    case MyCenterOrderNumBean.ORDER_RETURN:// 退款
                                        tvNumRefund.setText(num);
                                        tvNumRefund.setVisibility(View.VISIBLE);
                                        break;

                                    case MyCenterOrderNumBean.DISPUTE:// 投诉
                                        tvNumDispute.setText(num);
                                        tvNumDispute.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }


}
