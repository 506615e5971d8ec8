/*
 * Lists received inquiries and lets the user reply to one or open its reply history. One
 * InquiryReplyDialog serves all rows: tapping a row's reply button stores that row's position in
 * the shared index field and shows the dialog. Confirming the dialog reads the inquiry at index,
 * sends the reply through the hosting activity's addRequest and shows the server's message as a
 * toast. Tapping history opens ReplyListActivity with the row's bean.
 */
package com.norlalia.store.activity.source.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.source.InquiryReplyDialog;
import com.norlalia.store.activity.source.ReplyListActivity;
import com.norlalia.store.base.BasicAdapter;
import com.norlalia.store.bean.ResultBean;
import com.norlalia.store.bean.user.InquirieBean;
import com.norlalia.store.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecivedInquiryAdapter extends BasicAdapter<InquirieBean> {
	private InquiryReplyDialog dialog;
	public static final String TextView = null;
	/**
	 * Position of the row whose reply button was tapped last; only the reply click sets it, and it
	 * must be set before the dialog is confirmed.
	 */
	private int index;
	private BasicActivity baseActivity;
	private LoadingDialog loadingDialog;

	public RecivedInquiryAdapter(Context context, List<InquirieBean> data) {
		super(context, data);
		dialog = new InquiryReplyDialog(context);
		// The context is cast to BasicActivity, so the adapter can only be built with such an
		// activity; its addRequest sends each reply.
		baseActivity = (BasicActivity) context;
		dialog.setTitle("Reply");
		loadingDialog = new LoadingDialog(context);
		dialog.setCallBack(new InquiryReplyDialog.CallBack() {
			@Override
			public void onSure(String str) {
				loadingDialog.show();
				// data here is the list passed to the constructor, so the reply goes to the bean
				// at the stored index in that list.
				InquirieBean bean = data.get(index);
				// The request carries the action, the inquiry id and the reply text, as
				// ReplyListActivity's does.
				Map<String, String> parameters = new HashMap<String, String>();
				parameters.put("doAction", "reply");
				parameters.put("inquiryId", bean.getInquiryId());
				parameters.put("desc", str);

				baseActivity.addRequest(parameters, "http://api.shop-backend.example/app/inquiry.html", new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						loadingDialog.dismiss();
						ResultBean rst = JsonUtil.fromJson(response, new TypeToken<ResultBean>() {
						});
						// When fromJson yields null no toast is shown, but the loading dialog has
						// already been dismissed.
						if (rst != null) {

							Toast.makeText(baseActivity, rst.getDesc() + "", Toast.LENGTH_SHORT).show();
						}
					}

				});
			}
		});

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_item_recivedinquries, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		InquirieBean bean = data.get(position);
		holder.tvProductName.setText(bean.productName + "");
		holder.tvInquiryMan.setText(bean.inquiryMan + "");
		holder.tvReplyTitle.setText(bean.title + "");
		holder.tvTime.setText(bean.createTime + "");
		holder.tvUnit.setText(bean.measureUnit + "");
		holder.tvPrice.setText(bean.price + "");
		holder.tvComment.setText(bean.desc + "");
		// Each bind stores the current position in the button's tag and sets a fresh listener, so
		// a reused row acts on its new position, not the one it first showed.
		holder.tvReply.setTag(position);
		holder.tvReply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				index = (Integer) v.getTag();
				dialog.show();
			}
		});
		holder.tvHistory.setTag(position);
		holder.tvHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This local index hides the field, so opening history does not change which row
				// the reply dialog will answer.
				int index = (Integer) v.getTag();
				Log.i("我的询价点击 History 按钮位置", index + "");
				Intent intent = new Intent(context, ReplyListActivity.class);
				InquirieBean bean = data.get(index);
				// The bean goes to ReplyListActivity under the key bean; putExtra has no Object
				// overload, so InquirieBean must be Serializable or Parcelable.
				intent.putExtra("bean", bean);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView holder;
		TextView tvProductName;
		TextView tvInquiryMan;
		TextView tvReplyTitle;
		TextView tvTime;
		TextView tvQuantity;
		TextView tvUnit;
		TextView tvPrice;
		TextView tvComment;
		TextView tvReply;
		TextView tvHistory;

		public ViewHolder(View convertView) {
			tvProductName = (TextView) convertView.findViewById(R.id.tv_product_name);
			tvInquiryMan = (TextView) convertView.findViewById(R.id.tv_inquiry_man);
			tvReplyTitle = (TextView) convertView.findViewById(R.id.tv_reply_title);
			tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			tvQuantity = (TextView) convertView.findViewById(R.id.tv_quantiry);
			tvUnit = (TextView) convertView.findViewById(R.id.tv_unit);
			tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
			tvComment = (TextView) convertView.findViewById(R.id.tv_comment);
			tvReply = (TextView) convertView.findViewById(R.id.tv_reply);
			tvHistory = (TextView) convertView.findViewById(R.id.tv_history);
		}

	}

}
