package com.norlalia.store.adapter;

import android.content.Context;

import com.norlalia.store.activity.source.adapter.ProductAdapter;
import com.norlalia.store.bean.ProductBean;

import java.util.List;

/**
 * A supplier's products; the rows are the product rows of the product search list.
 */
public class SupplierDetailAdapter extends ProductAdapter {

    /**
     * Adds nothing of its own, so any change to ProductAdapter's rows shows here too.
     */
    public SupplierDetailAdapter(Context context, List<ProductBean> data) {
        super(context, data);
    }
}
