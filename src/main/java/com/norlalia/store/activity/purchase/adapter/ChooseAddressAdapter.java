/*
 * Lists the user's addresses in one of two modes chosen by isChooseAddress. In choose mode the
 * checkbox marks the current address, a row tap posts that address on EventBus and closes the
 * activity, and the edit icon opens AddAddressActivity with the address. In manage mode the
 * checkbox is hidden, the icon becomes a delete icon that removes the address on the server, and a
 * row tap opens the address for editing. Each row keeps its position in view tags, so the click
 * listeners look the item up in data when tapped.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.adapter.SBaseAdapter;
import com.library.dto.User;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.AddAddressActivity;
import com.norlalia.store.activity.purchase.bean.AddressBean;
import com.norlalia.store.bean.StateDto;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class ChooseAddressAdapter extends SBaseAdapter {

   /**
    * Read on every bind and every click, so a change applies to rows drawn and taps made after it
    * is set.
    */
   public boolean isChooseAddress = true;
    /**
     * Compared by address id to tick a row's checkbox. When it is null, every row is left
     * unchecked.
     */
    AddressBean.AddressInfoEntity curAddressBean;
    BasicActivity activity;

    public ChooseAddressAdapter(Context context, List<?> data, int resourceId, AddressBean.AddressInfoEntity curAddressBean) {
        super(context, data, R.layout.item_address);
        this.curAddressBean = curAddressBean;
        // The context must be a BasicActivity, or this cast fails. deleteAddr relies on that
        // activity's loading dialog, request queue and toast.
        activity = (BasicActivity) context;

    }

    @Override
    protected void newView(View convertView) {
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {

        // A row whose tag is not yet a ViewHolder gets one here, so binding works even if newView
        // has not run for this view.
        Object ob = convertView.getTag();
        if (!(ob instanceof ViewHolder))
            newView(convertView);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        AddressBean.AddressInfoEntity bean = (AddressBean.AddressInfoEntity) itemObject;
        if (!isChooseAddress) {
            holder.checkBox.setVisibility(View.GONE);
            holder.ivEdit.setImageResource(R.drawable.icon_delete);
        }
        // Tagging with the position lets the listeners below find their item in data at click
        // time.
        holder.llChooseAddress.setTag(position);
        holder.ivEdit.setTag(position);
        holder.ivArrow.setVisibility(View.GONE);
        // First and last names are joined with no separator, so "A" and "B" show as "AB".
        holder.tvName.setText(bean.getFirstname() + bean.getLastname());
        holder.tvPhone.setText(bean.getTelephone());
        // The checkbox is set in both branches, so a recycled row never keeps a tick from its
        // previous item.
        if (curAddressBean != null && bean.getAddressId() == curAddressBean.getAddressId()) {
            holder.checkBox.setChecked(true);
        } else
            holder.checkBox.setChecked(false);

        // A default address gets the localized Default label in red in front of it, via
        // addDefault.
        if (bean.isIsDefault()) {
            holder.tvAddress.setText(addDefault(bean.getAddressString()));
        } else
            holder.tvAddress.setText(bean.getAddressString());
        // A fresh listener is set on each bind and replaces the one left from the row's previous
        // item.
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                AddressBean.AddressInfoEntity bean = (AddressBean.AddressInfoEntity) data.get(index);
                Bundle bundle = new Bundle();
                // Choose mode edits the address by passing it as the serializable "bean". Manage
                // mode deletes it by its id as a string.
                if (isChooseAddress) {
                    bundle.putSerializable("bean", bean);
                    ((BasicActivity) context).startActivity(bundle, AddAddressActivity.class);
                } else {//删除地址
                    deleteAddr("" + bean.getAddressId());
                }
            }
        });
        holder.llChooseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                if (isChooseAddress) {
                    // The chosen entity is posted on EventBus for any subscriber, then the list's
                    // activity finishes.
                    EventBus.getDefault().post((AddressBean.AddressInfoEntity) data.get(index));
                    ((BasicActivity) context).finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", (AddressBean.AddressInfoEntity) data.get(index));
                    ((BasicActivity) context).startActivity(bundle, AddAddressActivity.class);
                }
            }
        });

    }

    private Spanned addDefault(String address) {
        // The label and the address are joined into HTML, the label in red and the address in
        // black. Html.fromHtml turns that into styled text for the TextView.
        String html = "<font color= 'red'>" + context.getResources().getString(R.string.Default) + "</font>" +
                "<font color='black'>" + address + "</font>";
        return Html.fromHtml(html);
    }

    private void deleteAddr(String addressId) {
        // The dialog shown here is dismissed first in the response, before any early return.
        activity.loading.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("doAction", "delete");
        params.put("addressId", addressId);
        activity.addRequest(params, "http://app.shop.example/app/address.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                activity.loading.dismiss();
                // An empty or unparsable response returns silently once the dialog is closed.
                // Otherwise the server's desc is toasted, whatever the status.
                if (CheckUtil.isNull(s)) return;
                StateDto bean = JsonUtil.fromJson(s, StateDto.class);
                if (null == bean) return;
                activity.showToast(bean.desc);
                if (bean.status == 1) {
                    // On status 1 a new User object is posted on EventBus, so subscribers can
                    // react to the deletion.
                    EventBus.getDefault().post(new User());
                }
            }
        });
    }


    /**
     * Holds one row's views. ButterKnife binds them in the constructor, and newView keeps the
     * holder in the row's tag.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_phone)
        TextView tvPhone;
        @InjectView(R.id.tv_address)
        TextView tvAddress;
        @InjectView(R.id.iv_arrow)
        ImageView ivArrow;
        @InjectView(R.id.checkbox)
        CheckBox checkBox;
        @InjectView(R.id.ll_address)
        LinearLayout llAddress;
        @InjectView(R.id.ll_choose_address)
        LinearLayout llChooseAddress;
        @InjectView(R.id.iv_edit)
        ImageView ivEdit;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
