/*
 * Binds RefundDetailActivity's views to its fields and routes taps on the confirm button and the
 * back view to the activity's onClicks. Every lookup is required, so inject must run after the
 * activity's content view is set. reset nulls the thirteen view fields again.
 */
package com.norlalia.store.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.NListView;
import com.norlalia.store.R;

public class RefundDetailActivity$$ViewInjector<T extends RefundDetailActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_order_nos, "field 'tvOrderNos'");
        target.tvOrderNos = finder.castView(view, R.id.tv_order_nos, "field 'tvOrderNos'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_supplier_type, "field 'tvSupplierType'");
        target.tvSupplierType = finder.castView(view, R.id.tv_supplier_type, "field 'tvSupplierType'");
        view = finder.findRequiredView(source, R.id.tv_seler_or_buyer_name, "field 'tvSelerOrBuyerName'");
        target.tvSelerOrBuyerName = finder.castView(view, R.id.tv_seler_or_buyer_name, "field 'tvSelerOrBuyerName'");
        view = finder.findRequiredView(source, R.id.listview_pro, "field 'listviewPro'");
        target.listviewPro = finder.castView(view, R.id.listview_pro, "field 'listviewPro'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
        target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
        view = finder.findRequiredView(source, R.id.icon_1, "field 'icon1'");
        target.icon1 = finder.castView(view, R.id.icon_1, "field 'icon1'");
        view = finder.findRequiredView(source, R.id.icon_2, "field 'icon2'");
        target.icon2 = finder.castView(view, R.id.icon_2, "field 'icon2'");
        view = finder.findRequiredView(source, R.id.ll_step1, "field 'llStep1'");
        target.llStep1 = finder.castView(view, R.id.ll_step1, "field 'llStep1'");
        // The description names both the field and the handler, so a missing button reports both
        // bindings in one error; the one view gets the field assignment and the listener.
        view = finder.findRequiredView(source, R.id.btn_confirm_refund, "field 'btnConfirmRefund' and method 'onClicks'");
        target.btnConfirmRefund = finder.castView(view, R.id.btn_confirm_refund, "field 'btnConfirmRefund'");
        // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
        // main thread, so a fast double tap reaches onClicks once rather than showing the dialog
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_refund_status, "field 'tvRefundStatus'");
        target.tvRefundStatus = finder.castView(view, R.id.tv_refund_status, "field 'tvRefundStatus'");
        // The back view has only a click handler and no field, so reset has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.title = null;
        target.tvOrderNos = null;
        target.tvState = null;
        target.tvSupplierType = null;
        target.tvSelerOrBuyerName = null;
        target.listviewPro = null;
        target.tvReason = null;
        target.tvDes = null;
        target.icon1 = null;
        target.icon2 = null;
        target.llStep1 = null;
        target.btnConfirmRefund = null;
        target.tvRefundStatus = null;
    }
}
