/*
 * A confirmation dialog with a title, an item line, and cancel and confirm buttons. Confirm closes
 * the dialog and then calls CallBack.delete; cancel only closes it.
 */
package com.norlalia.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norlalia.store.R;

public class DeleteDialog extends Dialog implements android.view.View.OnClickListener {

	private Context context;
	private TextView tvTitle;
	private TextView tvCancel;
	private TextView tvConfirm;
	private TextView tvItemTitle;

	private CallBack callBack;

	/**
	 * The views are looked up after setContentView, which must come first or findViewById returns
	 * null.
	 */
	public DeleteDialog(String title, Context context, CallBack callBack) {
		super(context, R.style.Dialog);
		setContentView(R.layout.dialog_delete);
		this.context = context;
		this.callBack = callBack;

		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvCancel = (TextView) findViewById(R.id.tv_cancel);
		tvConfirm = (TextView) findViewById(R.id.tv_confirm);
		tvItemTitle = (TextView) findViewById(R.id.tv_item_title);

		tvTitle.setText(title);
		tvCancel.setOnClickListener(this);
		tvConfirm.setOnClickListener(this);
	}

	/**
	 * Sets the item line; the constructor leaves it at the layout's default text.
	 */
	public void setItemTitle(String title) {
		this.tvItemTitle.setText(title);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		
		case R.id.tv_cancel:
			dismiss();
			break;

		case R.id.tv_confirm:
			// dismiss runs before delete, so the dialog is already closing when the callback runs.
			// A null callback just closes the dialog.
			dismiss();
			if (callBack != null) {
				callBack.delete();
			}
			break;
		}

	}


	public interface CallBack {
		public void delete();
	}

}
