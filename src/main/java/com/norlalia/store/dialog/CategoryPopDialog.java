/*
 * Shows a drop-down PopupWindow under an anchor view that lists three fixed search scopes:
 * Products, Suppliers and Custom. The picked scope goes to a CallBack as a SearchEnum plus its
 * label. The constructor inflates the list and fills data, and showAsDropDown sizes the window to
 * the anchor and opens it. A row click maps its position to a SearchEnum, calls the callback and
 * closes the window. ItemAdapter binds each MapModel's value into a row through a ViewHolder kept
 * in the row's tag.
 */
package com.norlalia.store.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlelin.opp.im.dialog.MapModel;
import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.enums.SearchEnum;

import java.util.ArrayList;
import java.util.List;

public class CategoryPopDialog implements AdapterView.OnItemClickListener {

    private Context context;
    protected List<MapModel> data;
    private PopupWindow popupWindow;
    private ListView modelList;
    private LayoutInflater inflater;

    private CallBack callBack;

    public CategoryPopDialog(Context context, View view) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_total_model, null);
        // The anchor may not be laid out yet, so this width can be 0. showAsDropDown sets the
        // width again from the view it receives.
        int width = view.getWidth();
        popupWindow = new PopupWindow(contentView, width, LinearLayout.LayoutParams.WRAP_CONTENT);
        modelList = (ListView) contentView.findViewById(R.id.model_list);
        modelList.setOnItemClickListener(this);
        data = new ArrayList<MapModel>();


        MapModel mapModel = new MapModel();
        mapModel.key = "Products";
        mapModel.value = "Products";

        MapModel mapModel1 = new MapModel();
        mapModel1.key = "Suppliers";
        mapModel1.value = "Suppliers";

        MapModel mapModel2 = new MapModel();
        mapModel2.key = "Custom";
        mapModel2.value = "Custom";


        data.add(mapModel);
        data.add(mapModel1);
        data.add(mapModel2);

        modelList.setAdapter(new ItemAdapter(context, data) {});
        // Sets a transparent background (colour 0). PopupWindow needs some background drawable for
        // outside touches to close it on many platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }


    public void showAsDropDown(View view) {
        popupWindow.setWidth(view.getWidth());
        popupWindow.showAsDropDown(view, 0, 0);
        // Focus and outside touch are set after the window is shown, so update() applies them to
        // the window already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * position indexes data and must lie from 0 to size()-1; any other value makes the list throw.
     */
    public MapModel getModel(int position) {
        return data.get(position);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public int size() {
        return data.size();
    }

    class ItemAdapter extends SBaseAdapter {

        public ItemAdapter(Context activity, List<?> data) {
            super(activity, data, R.layout.popuwindow_category_item);
        }

        @Override
        protected void newView(View convertView) {

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
            convertView.setTag(viewHolder);
        }

        @Override
        protected void holderView(View convertView, Object object, int position) {
            MapModel model = (MapModel) object;
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.tvMsg.setText(model.value);
        }

        public class ViewHolder {
            TextView tvMsg;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (callBack != null) {
            switch (position) {
                case 0:
                    callBack.callBack(SearchEnum.PRODUCT, data.get(position).value);
                    break;
                case 1:
                    callBack.callBack(SearchEnum.SUPPLIERS, data.get(position).value);
                    break;
                case 2:
                    callBack.callBack(SearchEnum.CUSTOM, data.get(position).value);
                    break;
            }
        }
        dismiss();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the chosen SearchEnum and the row label; a click on the second row sends SUPPLIERS
     * and "Suppliers".
     */
    public interface CallBack {
        public void callBack(SearchEnum type, String str);
    }
}
