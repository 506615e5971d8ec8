/*
 * Hands the caller's data and row layout id to SBaseAdapter; newView and holderView do nothing, so
 * rows show the layout as inflated.
 */
package com.norlalia.store.activity.setting.adapter;

import android.content.Context;
import android.view.View;

import com.library.adapter.SBaseAdapter;

import java.util.List;

public class ReplyAdapter extends SBaseAdapter {

	public ReplyAdapter(Context context, List<?> data,int resourceId) {
		super(context, data, resourceId);
	}

	@Override
	protected void newView(View convertView) {

		
	}

	@Override
	protected void holderView(View convertView, Object itemObject, int position) {

		
	}
}
