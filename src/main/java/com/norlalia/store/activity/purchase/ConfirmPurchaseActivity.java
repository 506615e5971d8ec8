/*
 * Shows the order summary for checkout and places the order. On create it loads the checkout data
 * for the stored user id, fills the address block or shows a no-address prompt, fills the product
 * list and sums the total price on a worker thread. An address picked in ChooseAddressActivity
 * arrives back through EventBus and replaces the server address. Submitting builds the order
 * parameters from whichever address is set, plus comma-joined seller and shipping-method ids. On
 * success it posts a StateDto with status 1 and finishes.
 */
package com.norlalia.store.activity.purchase;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.widget.NListView;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.adapter.ConfirmPurchaseAdapter;
import com.norlalia.store.activity.purchase.bean.AddressBean;
import com.norlalia.store.activity.purchase.bean.ConfirmPurchaseBean;
import com.norlalia.store.activity.purchase.bean.DoOrderBean;
import com.norlalia.store.bean.StateDto;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfirmPurchaseActivity extends BasicActivity {

    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.ll_address)
    LinearLayout llAddress;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.listview)
    NListView listview;
    @InjectView(R.id.tv_no_address)
    TextView tvNoAddress;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.ll_total_btn)
    LinearLayout llTotalBtn;

    /**
     * The adapter and data share one list instance, so loadData refills data in place and then
     * notifies the adapter.
     */
    ConfirmPurchaseAdapter adapter;
    List<ConfirmPurchaseBean.ProductsEntity> data;

    /**
     * Address picked by the user; when it is set, commitData prefers it to addressConfirm.
     */
    AddressBean.AddressInfoEntity addressBean;
    /**
     * Address returned by the checkout request; it is cleared once the user picks another one.
     */
    ConfirmPurchaseBean.AddressEntity addressConfirm;
    /**
     * Parsed checkout response; it stays null until loadData succeeds, which makes
     * onEventMainThread ignore picked addresses before then.
     */
    ConfirmPurchaseBean bean;
    /**
     * Filled by caculateTotalPri, which adds onto this value instead of resetting it.
     */
    double total = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_purchase);
        // Injection must come after setContentView so the ids resolve, and before initActivity,
        // which uses the injected views.
        ButterKnife.inject(this);
        // Registration lets onEventMainThread receive the address posted back from the address
        // chooser.
        EventBus.getDefault().register(this);
        initActivity();
    }

    public void initActivity() {
        // The content and the total/submit bar stay hidden until the first successful response
        // makes them visible.
        scrollView.setVisibility(View.GONE);
        llTotalBtn.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.confirm_order_Information));
        data = new ArrayList<>();
        adapter = new ConfirmPurchaseAdapter(this, data,0);
        listview.setAdapter(adapter);
        loadData();
    }

    @OnClick({R.id.tv_no_address, R.id.back, R.id.ll_address, R.id.btn_submit})
    public void onCLicks(View view) {
        switch (view.getId()) {
            case R.id.tv_no_address:
                startActivity(null, ChooseAddressActivity.class);
                break;
            case R.id.back:
                finish();
                break;

            // The chooser gets the current address to preselect. If only the server address
            // exists, a new entity carrying just its id is built and also kept in addressBean.
            case R.id.ll_address:
                Bundle bundle = new Bundle();
                if (addressBean != null) {
                    bundle.putSerializable("bean", addressBean);
                } else {
                    if (addressConfirm != null) {
                        addressBean = new AddressBean.AddressInfoEntity();
                        addressBean.setAddressId(addressConfirm.getAddressId());
                        bundle.putSerializable("bean", addressBean);
                    }
                }
                startActivity(bundle, ChooseAddressActivity.class);
                break;
            // commitData runs off the UI thread, so it switches to the UI thread to show and
            // dismiss the loading dialog.
            case R.id.btn_submit:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        commitData();
                    }
                }).start();
                break;
        }
    }

    /**
     * Applies a picked address only after the checkout data has loaded. It nulls addressConfirm so
     * that addressBean drives both the display and the submit. The default label is added only
     * when the picked address is flagged as default.
     */
    public void onEventMainThread(AddressBean.AddressInfoEntity addressBean) {
        if (bean != null) {
            addressConfirm = null;
            this.addressBean = addressBean;
            tvName.setText(addressBean.getFirstname() + addressBean.getLastname());
            if (addressBean.isIsDefault()) tvAddress.setText(getDefault(addressBean.getAddressString()));
            else tvAddress.setText(addressBean.getAddressString());
            tvPhone.setText(addressBean.getTelephone());
            llAddress.setVisibility(View.VISIBLE);
            tvNoAddress.setVisibility(View.GONE);
        }
    }

    public void loadData() {
        loading.show();
        String userId = preference.getString("userid");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        addRequest(params, "http://app.shop.example/app/checkout.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                // An empty response leaves the views hidden but still dismisses the loading
                // dialog.
                if (!CheckUtil.isNull(response)) {
                    bean = JsonUtil.fromJson(response, ConfirmPurchaseBean.class);
                    addressConfirm = bean.getAddress();
                    if (addressConfirm != null) {
                        llAddress.setVisibility(View.VISIBLE);
                        tvNoAddress.setVisibility(View.GONE);
                        tvPhone.setText(addressConfirm.getTelephone());
                        // The server address always gets the default label here, unlike a picked
                        // address in onEventMainThread.
                        tvAddress.setText(getDefault(addressConfirm.getAddress()));
                        tvName.setText(addressConfirm.getFirstname() + addressConfirm.getLastname());
                    } else {
                        llAddress.setVisibility(View.GONE);
                        tvNoAddress.setVisibility(View.VISIBLE);
                    }
                    data.clear();
                    // Products may be absent from the response; the list is then left empty and
                    // the total stays at its current value.
                    if(bean.getProducts()!=null) data.addAll(bean.getProducts());
                    caculateTotalPri();
                    adapter.notifyDataSetChanged();
                    scrollView.setVisibility(View.VISIBLE);
                    llTotalBtn.setVisibility(View.VISIBLE);
                }
                tvName.requestFocus();

            }
        });
    }

    /**
     * Prefixes the address with the localized default label in red and shows the address in black,
     * rendered from HTML.
     */
    public Spanned getDefault(String address) {
        String html = "<font color= 'red'>" + context.getResources().getString(R.string.Default) + "</font>" +
                "<font color='black'>" + address + "</font>";
        return Html.fromHtml(html);
    }

    public void commitData() {
        // With no address of either kind, nothing is sent and only a toast is shown.
        if (addressBean == null && addressConfirm == null) {
            showToast(getResources().getString(R.string.address_can_not_empty));
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.show();
                }
            });

            String userId = preference.getString("userid");
            HashMap<String, String> params = new HashMap<>();
            params.put("doAction", "doOrder");
            params.put("userId", userId);
            // The picked address is used only if its getAddress value passes the CheckUtil.isNull
            // check; otherwise the server address is sent, if there is one.
            if (addressBean != null && !CheckUtil.isNull(addressBean.getAddress())) {
                params.put("address", addressBean.getAddressString());
                params.put("address2", "" + addressBean.getAddress2());
                params.put("cityId", "" + addressBean.getCityId());
                params.put("cityName", "" + addressBean.getCityName());
                params.put("countryName", addressBean.getCountryName());
                params.put("countryId", "" + addressBean.getCountryId());
                params.put("stateId", "" + addressBean.getStateId());
                params.put("stateName", "" + addressBean.getStateName());
                params.put("email", "" + addressBean.getEmail());
                params.put("zip", "" + addressBean.getZip());
                params.put("firstName", "" + addressBean.getFirstname());
                params.put("lastName", "" + addressBean.getLastname());
                params.put("telphone", "" + addressBean.getTelephone());
                params.put("title", "" + addressBean.getTitle());
            } else if (addressConfirm != null) {
                params.put("address", addressConfirm.getAddress());
                params.put("address2", "" + addressConfirm.getAddress());
                params.put("cityId", "" + addressConfirm.getCityId());
                params.put("cityName", "" + addressConfirm.getCityName());
                params.put("countryName", addressConfirm.getCountryName());
                params.put("countryId", "" + addressConfirm.getCountryId());
                params.put("stateId", "" + addressConfirm.getStateId());
                params.put("stateName", "" + addressConfirm.getStateName());
                params.put("email", "" + addressConfirm.getEmail());
                params.put("zip", "" + addressConfirm.getZip());
                params.put("firstName", "" + addressConfirm.getFirstname());
                params.put("lastName", "" + addressConfirm.getLastname());
                params.put("telphone", "" + addressConfirm.getTelephone());
                params.put("title", "" + addressConfirm.getTitle());
            }
            // Seller ids are joined in product order with commas, for example sellers 7 and 9 give
            // "7,9".
            StringBuffer supplierIDs = new StringBuffer();
            StringBuffer shipIDs = new StringBuffer();
            for (int i = 0; i < data.size(); i++) {
                ConfirmPurchaseBean.ProductsEntity entity = data.get(i);
                entity.getSellerUserId();
                if (supplierIDs.length() > 0) {
                    supplierIDs.append("," + entity.getSellerUserId());
                } else {
                    supplierIDs.append(entity.getSellerUserId());
                }

                // Use the checked shipping method, or the first one if none is checked
                List<ConfirmPurchaseBean.ProductsEntity.ShippingMethodsEntity> ships=entity.getShippingMethods();
                // For each product, the first checked method is taken and the loop stops. If the
                // last method is reached unchecked, the first method's id is used instead. For
                // example, with methods A and B both unchecked, the loop reaches B as the last one
                // and appends A.
                for(int j=0;j<ships.size();j++)
                {
                    ConfirmPurchaseBean.ProductsEntity.ShippingMethodsEntity ship=ships.get(j);
                    if(ship.isCheck()){
                        if(shipIDs.length()>0)
                            shipIDs.append(","+ship.getShippingMethodId());
                        else
                            shipIDs.append(ship.getShippingMethodId());
                        break;
                    }else
                    {
                        if(j==ships.size()-1)
                        {
                            if(shipIDs.length()>0)
                                shipIDs.append(","+ships.get(0).getShippingMethodId());
                            else
                                shipIDs.append(ships.get(0).getShippingMethodId());
                        }
                    }
                }
            }
            params.put("currUserIds", "" + supplierIDs);
            params.put("shippingMethodIds", "" + shipIDs);
            addRequest(params, "http://app.shop.example/app/checkout.html", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading.dismiss();
                        }
                    });
                    // An empty response only dismisses the dialog, with no toast.
                    if (!CheckUtil.isNull(response)) {
                        DoOrderBean orderBean = JsonUtil.fromJson(response, DoOrderBean.class);
                        // Status 1 means the order was placed. The posted StateDto with status 1
                        // lets PurchaseActivity finish too, and then this screen closes.
                        if (orderBean != null && orderBean.getStatus() == 1) {
                            showToast(getResources().getString(R.string.do_order_seccess));
                            StateDto dto = new StateDto();
                            dto.status = 1;
                            dto.desc = "";
                            EventBus.getDefault().post(dto);
                            finish();
                        } else {
                            showToast(getResources().getString(R.string.do_order_failure));
                        }
                    }
                }
            });
        }
    }

    /**
     * Sums price times quantity over every item of every product on a worker thread, then writes
     * the result on the UI thread. For example, items priced 2.5 × 2 and 4.0 × 1 give 9.0, shown
     * as "$9.0".
     */
    private void caculateTotalPri() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < data.size(); i++) {
                    ConfirmPurchaseBean.ProductsEntity bean = data.get(i);
                    List<ConfirmPurchaseBean.ProductsEntity.ItemsEntity> items = bean.getItems();
                    for (int j = 0; j < items.size(); j++) {
                        total = total + items.get(j).getPrice() * items.get(j).getQuantity();
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvPrice.setText("$" + total);
                    }
                });
            }
        }).start();
    }
}
