/*
 * A LinearLayout that inflates widget_bottom_layout into itself during construction and keeps a
 * reference to the inner container view. showRecoder and hide both set that container to GONE.
 * They differ only in whether the widget itself becomes VISIBLE or GONE.
 */
package com.zenlelin.opp.im.activity.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlelin.opp.im.R;

public class BottomWidget extends LinearLayout {

    private Context context;
    private LayoutInflater inflater;
    private LinearLayout container;

    public BottomWidget(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public BottomWidget(Context context,AttributeSet attrs) {
        super(context,attrs);
        this.context=context;
        initView();
    }

    private void initView(){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the layout's root-level layout_ attributes are not
        // applied, so addView gives the inflated view default LinearLayout params.
        View v=inflater.inflate(R.layout.widget_bottom_layout,null);
        container=(LinearLayout)v.findViewById(R.id.container);
        this.addView(v);
    }

    public void showRecoder(){

        container.setVisibility(View.GONE);
        this.setVisibility(View.VISIBLE);
    }

    public void hide(){
        container.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

}
