/*
 * Shows one escrow account transaction per list row, using item_trading_record as the layout.
 * newView stores a ViewHolder as each row's tag. holderView reads it back and fills the date,
 * amount, operation, order number and note from a TradingRecordBean.EscrowAccountDetailEntity.
 */
package com.norlalia.store.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.bean.TradingRecordBean;

import java.util.List;

import me.codeboy.android.aligntextview.AlignTextView;

/**
 * 交易记录
 */
public class TradingRecordAdapter extends SBaseAdapter {
    public TradingRecordAdapter(Context context, List<?> adapterList, int resourceId) {
        super(context, adapterList, R.layout.item_trading_record);
    }

    @Override
    protected void newView(View v) {
        v.setTag(new ViewHolder(v));
    }

    @Override
    protected void holderView(View v, Object object, int positon) {
        // Relies on newView having set this tag on the same view; without it holder is null and
        // the next line that uses it throws.
        TradingRecordAdapter.ViewHolder holder = (ViewHolder) v.getTag();
        // Each list element must be an EscrowAccountDetailEntity, or this cast throws
        // ClassCastException.
        TradingRecordBean.EscrowAccountDetailEntity info = (TradingRecordBean.EscrowAccountDetailEntity) object;
        holder.tvDate.setText(info.getTransactionTime());
        // Every amount gets a plus sign and a dollar prefix, e.g. an amount of 25.5 shows as
        // "+$25.5".
        holder.tvTradingVolume.setText("+$" + info.getAmount());
        holder.tvTradingMode.setText(info.getOperation());
        holder.tvOrderNo.setText(info.getOrderNo());
        // Alignment is set at every bind, so a reused row is always left-aligned whatever it held
        // before.
        holder.tvRemark.setAlign(AlignTextView.Align.ALIGN_LEFT);
        holder.tvRemark.setText("" + info.getNote());
    }

    /**
     * tvRemark's id must sit on an AlignTextView in the layout, or the injector's cast fails.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_date)
        TextView tvDate;
        @InjectView(R.id.tv_trading_volume)
        TextView tvTradingVolume;//交易金额
        @InjectView(R.id.tv_trading_mode)
        TextView tvTradingMode;//交易方式
        @InjectView(R.id.tv_order_no)
        TextView tvOrderNo;
        @InjectView(R.id.tv_remark)
        AlignTextView tvRemark;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
