/*
 * Paged list of the user's customizations, with a total-count label, pull-down refresh, pull-up
 * paging, tap to open, long-press delete and a publish button. loadData requests page index from
 * the customizations endpoint, clears the list when index is 1, appends the results and advances
 * index. Because of that, the refresh listener and the User event handler only reset index before
 * calling it. Deletion passes through deletePosition, set on long-press and read when the server
 * confirms, to remove the row locally. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.norlalia.store.activity.setting;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.dto.User;
import com.library.http.JsonUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.swipe.SwipeMenu;
import com.library.widget.swipe.SwipeMenuCreator;
import com.library.widget.swipe.SwipeMenuItem;
import com.library.widget.swipe.SwipeMenuListView;
import com.norlalia.store.R;
import com.norlalia.store.activity.source.PublishCustomActivity;
import com.norlalia.store.activity.source.adapter.CustomAdapter;
import com.norlalia.store.bean.CustomBean;
import com.norlalia.store.bean.StateDto;
import com.norlalia.store.bean.source.CustomPage;
import com.norlalia.store.dialog.DeleteDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressManageActivity extends BasicActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.content)
    SwipeMenuListView content;
    @InjectView(R.id.swipe_refresh)
    RefreshLayout swipeRefresh;
    @InjectView(R.id.tool_num)
    TextView toolNum;
    @InjectView(R.id.tv_publish)
    TextView tvPublish;
    private DeleteDialog deleteDialog;

    /**
     * Makes the blocking loading dialog appear only for the first load after creation or after a
     * User event, not for pull refreshes.
     */
    private boolean isFirstIn = true;
    /**
     * Next page number to request, starting at 1; loadData increments it after each non-null
     * reply.
     */
    public int index = 1;
    private List<CustomBean> datas;
    /**
     * Row chosen by the last long-press; deleteExpressTra's reply removes this index, so it must
     * not change between the request and that reply.
     */
    public int deletePosition;
    private CustomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pubrefresh_list);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initActivity();
    }

    private void initActivity() {
        title.setText(getResources().getString(R.string.my_express));

        // The delete callback reads deletePosition at confirm time, which is why the long-press
        // handler sets it before showing the dialog.
        deleteDialog = new DeleteDialog("Delete Wish", this, new DeleteDialog.CallBack() {
            @Override
            public void delete() {
                deleteExpressTra(""+datas.get(deletePosition).getCustomId());
            }
        });
        datas = new ArrayList<>();
        adapter = new CustomAdapter(context,datas);
        content.setAdapter(adapter);
        content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // A tap opens PublishCustomActivity with that item's customId in the bundle,
                // whereas the publish button passes null.
                bundle.putString("customId",datas.get(position).getCustomId());
                startActivity(bundle,PublishCustomActivity.class);
            }
        });
        content.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                deletePosition = position;
                deleteDialog.setItemTitle(datas.get(position).getTitle());
                deleteDialog.show();
                // Returning true consumes the long-press, so the item click does not also fire.
                return true;
            }
        });
        swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down restarts at page 1 so the reply replaces the list; pull-up keeps index
                // and appends the next page.
                index = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh() {
                loadData();
            }
        });

        loadData();
    }

    private void setSwipeMenu(){
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                deleteItem.setWidth(dp2px(90));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        content.setMenuCreator(creator);

        content.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        deleteExpressTra(datas.get(position).customId);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_publish})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_publish:
                startActivity(null,PublishCustomActivity.class);
                break;

        }
    }

    private void deleteExpressTra(String custromId){
        Map<String, String> params = new HashMap<String, String>();
        params.put("doAction", "del");
        params.put("customId", "" + custromId);
        loading.show();
        addRequest(params, "http://app.shop.example/app/customizations.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                if (response != null) {
                    StateDto state = JsonUtil.fromJson(response, StateDto.class);
                    if (state.status == 1) {
                        // Removes by deletePosition rather than by id, and only when status is 1;
                        // the server's desc is shown in every case.
                        datas.remove(deletePosition);
                        adapter.notifyDataSetChanged();
                    }
                    showToast(state.desc);
                } else {
                    showToast(getResources().getString(R.string.data_error));
                }
            }
        });
    }

    private void loadData() {
        if (isFirstIn) {
            loading.show();
            isFirstIn = false;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("doAction", "myCustom");
        params.put("pageNo","" + index);
        addRequest(params, "http://app.shop.example/app/customizations.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                swipeRefresh.setRefreshing(false);
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                if (response != null) {
                    // index is checked before it is incremented, so a page-1 reply replaces the
                    // list. Example: after pages 1 and 2, index is 3; pull-down sets it to 1, and
                    // the reply clears the list, adds page 1 and sets index to 2.
                    if (index == 1) {
                        datas.clear();
                    }
                    CustomPage lists = JsonUtil.fromJson(response, CustomPage.class);
                    // The label shows the server's totalCount, not the number of rows loaded so
                    // far.
                    toolNum.setText(""+lists.page.totalCount);
                    datas.addAll(lists.customizations);
                    adapter.notifyDataSetChanged();
                    index++;
                    if (lists.customizations.size() == 0) {
                    }
                } else {
                    showToast(getResources().getString(R.string.data_error));
                }
            }
        });
    }

    /**
     * EventBus calls this on the main thread for each posted User. A non-null user reloads from
     * page 1 with the loading dialog shown again.
     */
    public void onEventMainThread(User user) {
        if (user != null) {
            index = 1;
            isFirstIn = true;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
