/*
 * Collects an inquiry form and posts it to the server. onCreate sets the header and wires back and
 * the right-side "Sure" button. It reads the user id from preferences, plus the target id and
 * InquiryEnum from the intent. Sure calls release, which trims all eight fields and stops with a
 * toast when any is empty or the email fails PatternUtils.checkEmail; otherwise it shows loading
 * and sends the fields through addRequest. The response listener hides loading, toasts the
 * server's desc when present and closes the screen.
 */
package com.norlalia.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.PatternUtils;
import com.norlalia.store.R;
import com.norlalia.store.bean.ResultBean;
import com.norlalia.store.enums.InquiryEnum;

import java.util.HashMap;
import java.util.Map;

public class InquiryActivity extends BasicActivity implements View.OnClickListener
{

	@InjectView(R.id.et_first_name)
	public EditText etFName;
	@InjectView(R.id.et_last_name)
	public EditText etLName;
	@InjectView(R.id.et_phone)
	public EditText etPhone;
	@InjectView(R.id.et_email)
	public EditText etEmail;
	@InjectView(R.id.et_number)
	public EditText etNumber;
	@InjectView(R.id.et_price)
	public EditText etPrice;
	@InjectView(R.id.et_title)
	public EditText etTitle;
	@InjectView(R.id.et_desc)
	public EditText etDesc;
	@InjectView(R.id.title)
	public TextView tvTitle;
	@InjectView(R.id.tv_right)
	public TextView tvRigth;
	@InjectView(R.id.back)
	public ImageView ivBack;
	private InquiryEnum inquiryEnum;
	private String productId;
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inquiry);
		tvTitle.setText("Inquiry");
		tvRigth.setText("Sure");
		ivBack.setOnClickListener(this);
		tvRigth.setOnClickListener(this);
		userId = preference.getString("userid");
		Bundle b = getIntent().getExtras();
		if (b != null)
		{
			productId = b.getString("id");
			// Without extras inquiryEnum stays null and the switch in release would then throw, so
			// callers must pass "enum".
			inquiryEnum = (InquiryEnum) b.getSerializable("enum");
		}
	}

	private void release()
	{
		String firstname = etFName.getText().toString().trim();
		String lastname = etLName.getText().toString().trim();
		String phone = etPhone.getText().toString().trim();
		String email = etEmail.getText().toString().trim();
		String number = etNumber.getText().toString().trim();
		String price = etPrice.getText().toString().trim();
		String title = etTitle.getText().toString().trim();
		String desc = etDesc.getText().toString().trim();

		// The first check that fails shows its toast and returns before loading is shown, so
		// nothing is sent.
		if (CheckUtil.isNull(firstname) || CheckUtil.isNull(firstname) || CheckUtil.isNull(lastname) || CheckUtil.isNull(phone) || CheckUtil.isNull(email) || CheckUtil.isNull(number) || CheckUtil.isNull(price) || CheckUtil.isNull(title) || CheckUtil.isNull(desc))
		{
			showToast(resources.getString(R.string.input_information_can_not_be_empty));
			return;
		}
		// 验证邮箱格式
		else if (!PatternUtils.checkEmail(email))
		{
			showToast(getResources().getString(R.string.email_validation_failed));
			return;
		}
		// 验证联系电话
		else if (CheckUtil.isNull(phone))
		{
			showToast(getResources().getString(R.string.telephone_validation_failed));
			return;
		}

		loading.show();

		Map<String, String> map = new HashMap<String, String>();
		// The enum decides which key carries productId: PRODUCT sends it as productId, CUSTOM as
		// buyingLeadId, and any other value sends no id at all.
		switch (inquiryEnum)
		{
		case PRODUCT:
			map.put("productId", productId);
			break;
		case CUSTOM:
			map.put("buyingLeadId", productId);
			break;
		default:
			break;
		}
		map.put("doAction", "add");
		map.put("userId", userId);
		map.put("fristName", firstname);
		map.put("lastName", lastname);
		map.put("telphone", phone);
		map.put("email", email);
		map.put("inquiryTitle", title);
		map.put("doAction", "add");
		map.put("number", number);
		map.put("price", price);
		map.put("decription", desc);

		// The listener receives the raw response string, and loading is dismissed there before
		// parsing.
		addRequest(map, "http://app.shop.example/app/inquiry.html", new Response.Listener<String>()
		{

			@Override
			public void onResponse(String response)
			{
				loading.dismiss();
				ResultBean resultBean = JsonUtil.fromJson(response, ResultBean.class);
				// A null parse result or an empty desc just skips the toast; the screen closes
				// either way.
				if (resultBean != null && !CheckUtil.isNull(resultBean.getDesc()))
				{
					showToast(resultBean.getDesc());
				}
				finish();
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		// Only back and the right-side button are wired to this listener; any other id falls
		// through to default.
		switch (v.getId())
		{
		case R.id.back:
			finish();
			break;

		case R.id.tv_right:
			release();
			break;
		default:
			break;
		}
	}
}
