/*
 * A bottom-anchored picker with two wheels, one for a region and one for a child region. The
 * caller passes both lists: the left wheel shows dataLeft and the right wheel shows dataRight.
 * Turning the left wheel requests the new region's children through the hosting BasicActivity.
 * When the reply still matches the current selection, it replaces dataRight and the right wheel's
 * adapter. Confirm hands both selected entities to ICallBack, and both buttons close the dialog.
 */
package com.norlalia.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.zenlelin.opp.im.widget.wheel.OnWheelChangedListener;
import com.zenlelin.opp.im.widget.wheel.WheelView;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.norlalia.store.R;
import com.norlalia.store.adapter.CityWheelAdapter;
import com.norlalia.store.bean.RegionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityDialog extends Dialog {

    @InjectView(R.id.btn_cancel)
    Button btnCancel;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    @InjectView(R.id.wheelLeft)
    WheelView wheelLeft;
    @InjectView(R.id.wheelRight)
    WheelView wheelRight;


    Context context;

    List<RegionBean.RegionsEntity> dataLeft;
    List<RegionBean.RegionsEntity> dataRight;
    BasicActivity activity;

    public CityDialog(Context context, List<RegionBean.RegionsEntity> dataLeft, List<RegionBean.RegionsEntity> dataRight) {
        super(context, R.style.City_Dialog);
        setContentView(R.layout.dialog_city);
        // Injection must follow setContentView, because the injector finds the ids in the content
        // view. initDialog then relies on the wheel fields being set.
        ButterKnife.inject(this);
        this.context = context;
        this.dataLeft = dataLeft;
        this.dataRight = dataRight;
        // This cast throws ClassCastException for any context that is not a BasicActivity.
        // loadData needs the activity for addRequest and its loading dialog.
        activity = (BasicActivity) context;
        initDialog();
        initListener();
    }

    /**
     * 初始化窗口
     */
    private void initDialog() {
        wheelLeft.setVisibleItems(7);// 设置显示行数
        wheelLeft.setCyclic(false);// 不可循环滚动
        // Each wheel adapter wraps the list it is given. loadData later refills dataRight in place
        // and installs a new adapter over the reply list.
        wheelLeft.setAdapter(new CityWheelAdapter(dataLeft));

        wheelRight.setVisibleItems(7);// 设置显示行数
        wheelRight.setCyclic(false);// 不可循环滚动
        wheelRight.setAdapter(new CityWheelAdapter(dataRight));

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.photo_dialog_style); // 添加动画
    }


    public void initListener() {
        // Each change fires a request; replies can come back in any order, so only the reply for
        // the region currently on the left wheel is shown.
        wheelLeft.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the new index into dataLeft; turning from item 2 to item 3 loads the
                // children of dataLeft.get(3).
                RegionBean.RegionsEntity entity = dataLeft.get(newValue);
                loadData(entity.getRegionId());
            }
        });
    }


    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (callBack != null) {
                    // A left region without child regions gives null as the right item.
                    int currentItemLeft = wheelLeft.getCurrentItem();
                    int currentItemRight = wheelRight.getCurrentItem();
                    callBack.callBack(dataLeft.get(currentItemLeft), dataRight.isEmpty() ? null : dataRight.get(currentItemRight));
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public ICallBack callBack;

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Sends doAction=loadChild with the parent region id and handles the string reply in the
     * listener. How the map is sent and how errors are handled is left to
     * BasicActivity.addRequest.
     */
    public void loadData(final String id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("doAction", "loadChild");
        map.put("parentRegionId", id);

        activity.addRequest(map, "http://app.store.example/app/regions.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The activity's loading dialog is hidden on every reply, even one that is then
                // dropped as stale.
                if (activity.loading != null && activity.loading.isShowing()) {
                    activity.loading.dismiss();
                }

                // The id is checked against the region now under the left wheel. A reply for id 12
                // that arrives after the user moved on to id 15 is dropped.
                if (!TextUtils.equals(id, dataLeft.get(wheelLeft.getCurrentItem()).getRegionId())) {
                    return;
                }

                // A null reply, a failed parse or a missing regions list leaves dataRight and the
                // right wheel unchanged.
                if (response != null) {
                    RegionBean bean = JsonUtil.fromJson(response, RegionBean.class);
                    if (bean != null && bean.getRegions() != null) {
                        List<RegionBean.RegionsEntity> rights = bean.getRegions();
                        // dataRight is refilled in place, so the list object the caller passed in
                        // also sees the new children. The wheel then resets to the first child so
                        // its index stays in range.
                        dataRight.clear();
                        dataRight.addAll(rights);
                        wheelRight.setAdapter(new CityWheelAdapter(rights));
                        wheelRight.setCurrentItem(0);
                    }
                }
            }
        });
    }

    /**
     * Receives the left entity and the right entity, or null for the right one.
     */
    public interface ICallBack {
        void callBack(RegionBean.RegionsEntity left,RegionBean.RegionsEntity right);
    }

}
