/*
 * Shows one seller order for shipping and submits the shipment. onCreate inflates the layout and
 * binds the views, then initActivity reads the order id from the intent extras and, when one is
 * present, loadData fetches the order. setData fills the screen and hands the carrier list to the
 * dialog, and picking a carrier in the dialog sets curCarryId and the carrier label. The confirm
 * button calls shipping, which needs the loaded bean and sends the tracking number along with any
 * edited address or carrier. On status 1 it posts a StateDto on EventBus and closes.
 */
package com.norlalia.store.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.tool.Preference;
import com.library.utils.CheckUtil;
import com.library.widget.NListView;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.bean.OrderDetailBean;
import com.norlalia.store.activity.order.dialog.ChooseCarryCompanyDialog;
import com.norlalia.store.activity.purchase.adapter.ConfirmPurchaseProAdapter;
import com.norlalia.store.bean.StateDto;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class ShippingActivity extends BasicActivity {
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.tv_order_nos)
	TextView tvOrderNos;
	@InjectView(R.id.tv_state)
	TextView tvState;
	@InjectView(R.id.listview)
	NListView listview;
	@InjectView(R.id.tv_carry_company)
	TextView tvCarryCompany;
	@InjectView(R.id.et_address)
	EditText etAddress;
	@InjectView(R.id.et_track_no)
	EditText etTrackNo;
	/**
	 * Holds the order as last parsed by loadData. It stays null until a reply parses, and while it
	 * is null shipping sends nothing.
	 */
	OrderDetailBean bean;
	ChooseCarryCompanyDialog chooseCarryCompanyDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shipping);
		// Must run after setContentView so the views exist, and before initActivity, which writes
		// to title.
		ButterKnife.inject(this);
		initActivity();
	}

	/**
	 * -1 means no order. With no extras it stays -1 and nothing loads, but Bundle.getInt returns 0
	 * for a missing "id" key, so extras without "id" request order 0.
	 */
	int orderId = -1;

	private void initActivity() {
		title.setText(getResources().getString(R.string.fahuo));
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			orderId = bundle.getInt("id");
		}
		if (orderId != -1) {
			loadData();
		}

		// The dialog is built even when no order loads; its carrier list is only filled by
		// setData.
		chooseCarryCompanyDialog = new ChooseCarryCompanyDialog(this,
				new ChooseCarryCompanyDialog.CallBack() {
					@Override
					public void callBack(String curCarryId, String smName) {
						ShippingActivity.this.curCarryId = curCarryId;
						tvCarryCompany.setText(smName);
					}
				});
	}

	@OnClick({ R.id.back, R.id.tv_carry_company, R.id.btn_confirm_shipping })
	public void onClicks(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_carry_company:
			chooseCarryCompanyDialog.show();
			break;
		case R.id.btn_confirm_shipping:
			shipping(orderId);
			break;
		}

	}

	/**
	 * The carrier id chosen in the dialog; it is null until the user picks one.
	 */
	public String curCarryId;

	/**
	 * Reads bean and its first shipment and first shipping method. Nothing is sent until the order
	 * has loaded; if either list is empty, this throws before any request is made.
	 */
	public void shipping(int orderId) {
		// Appending "" turns the Editable into a String; the address and carrier reads below do
		// the same.
		String trackNo = etTrackNo.getText() + "";
		if (CheckUtil.isNull(trackNo)) {
			showToast(getResources().getString(R.string.trackNo_can_not_empty));
		} else if (bean != null) {
			// The spinner is shown before the address check, which is why the empty-address branch
			// has to dismiss it itself.
			loading.show();
			String userId = Preference.getInstance().getString("userid");
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("doAction", "shippingOrder");
			param.put("salesOrderId", orderId + "");
			// shipmentNo is always taken from the first shipment of the loaded order.
			param.put("shipmentNo", bean.getSalesOrder().getOrderShipments()
					.get(0).getShipmentNo()
					+ "");
			param.put("userId", userId);
			param.put("trackNo", trackNo);
			String address = etAddress.getText() + "";
			if (CheckUtil.isNull(address)) {
				loading.dismiss();
				showToast(getResources()
						.getString(R.string.address_can_not_empty));
			} else {
				// Address and carrier are only sent when they differ from the order's
				if (!address.equals(bean.getSalesOrder().getOrderShipments()
						.get(0).getFullAddress())) {
					param.put("address", etAddress.getText() + "");
				}

				String method = tvCarryCompany.getText() + "";
				if (!method.equals(bean.getSalesOrder().getShippingMethods()
						.get(0).getShippingMethodName())) {
					param.put("shippingMethodName", method);
				}

				// Any reply dismisses the spinner. Every reply that parses shows its desc as a
				// toast, but only status 1 posts an empty StateDto to EventBus subscribers and
				// closes the screen.
				addRequest(param, "https://app.store-backend.example/app/sellerOrders.html",
						new Response.Listener<String>() {
							@Override
							public void onResponse(String msg) {
								loading.dismiss();
								if (msg != null) {
									StateDto dto = JsonUtil.fromJson(msg,
											StateDto.class);
									if (dto != null) {
										showToast(dto.desc);
										if (dto.status == 1) {
											EventBus.getDefault()
													.post(new StateDto());
											finish();
										}
									}
								}
							}
						});
			}
		}

	}

	private void loadData() {
		loading.show();
		HashMap<String, String> params = new HashMap<String, String>();
		// viewOrder returns the order as JSON, which the listener parses into OrderDetailBean.
		params.put("doAction", "viewOrder");
		params.put("salesOrderId", orderId + "");
		addRequest(params, "https://app.store-backend.example/app/sellerOrders.html",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String msg) {
						loading.dismiss();
						if (!CheckUtil.isNull(msg)) {
							// A response that does not parse leaves bean null and nothing is shown.
							bean = JsonUtil
									.fromJson(msg, OrderDetailBean.class);
							if (bean != null) {
								setData(bean);
							}
						}
					}
				});

	}

	/**
	 * Fills the order number, status, SKU list and address from the first shipment, and sets the
	 * label to the first shipping method's name. That address and label are the baselines shipping
	 * compares against, and the dialog receives the whole method list.
	 */
	private void setData(OrderDetailBean bean) {
		OrderDetailBean.SalesOrderEntity salesOrderBean = bean.getSalesOrder();
		List<OrderDetailBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity> beans = salesOrderBean
				.getOrderShipments().get(0).getOrderSkus();
		String orderNos = salesOrderBean.getOrderNo();// 订单号
		String state = salesOrderBean.getOrderStatusStr();// 订单状态

		List<OrderDetailBean.SalesOrderEntity.ShippingMethodsEntity> carryCompany = salesOrderBean
				.getShippingMethods();
		String address = salesOrderBean.getOrderShipments().get(0)
				.getFullAddress();// 地址

		tvOrderNos.setText(orderNos);
		tvState.setText(state);
		listview.setAdapter(new ConfirmPurchaseProAdapter(this, beans, 0));
		// Editing this address afterwards is what makes shipping add "address" to its request.
		etAddress.setText(address);

		OrderDetailBean.SalesOrderEntity.ShippingMethodsEntity entity = carryCompany.get(0);
		tvCarryCompany.setText(entity.getShippingMethodName());
		chooseCarryCompanyDialog.setData(carryCompany);
	}
}
