/*
 * Lists the user's favourites of one kind, product or custom, chosen by the FavoriteEnum kept in
 * the arguments, in a pull-to-refresh list loaded page by page from the favourites endpoint.
 * onCreateView binds the views, restores the enum and wires the listeners in initActivity;
 * onResume starts the first load only once. The datas list is shared by the adapter, the click
 * handlers and the network callbacks, and index holds the next page number to request. A tap opens
 * the item's detail screen; a long press asks for confirmation, then sends a delete request that
 * removes the row on success.
 */
package com.norlalia.store.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.library.activity.BaseFragment;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.swipe.SwipeMenu;
import com.library.widget.swipe.SwipeMenuCreator;
import com.library.widget.swipe.SwipeMenuItem;
import com.library.widget.swipe.SwipeMenuListView;
import com.norlalia.store.R;
import com.norlalia.store.activity.CustomDetailActivity;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.activity.setting.adapter.FavAdapter;
import com.norlalia.store.bean.StateDto;
import com.norlalia.store.bean.user.CollectionBean;
import com.norlalia.store.bean.user.CollectionListDto;
import com.norlalia.store.dialog.DeleteDialog;
import com.norlalia.store.enums.FavoriteEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏
 */
public class FavFragment extends BaseFragment {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.content)
    SwipeMenuListView content;
    @InjectView(R.id.swipe_refresh)
    RefreshLayout swipeRefresh;
    @InjectView(R.id.tool)
    RelativeLayout tool;

    private List<CollectionBean> datas; // 收藏的数据
    /**
     * Next page number to request; 1 means the list is rebuilt from scratch, and each successful
     * response advances it by one.
     */
    public int index = 1;
    /**
     * True until the first load starts, so the full-screen loading indicator appears only once and
     * onResume does not reload on later returns.
     */
    private boolean isFirstIn = true;
    private BasicActivity activity;
    private FavAdapter adapter;
    /**
     * Set before a delete request is sent and read when its response arrives, to pick the row to
     * remove.
     */
    private int deletePosition; // 删除的项
    private DeleteDialog deleteDialog;
    /**
     * Which kind of favourite this screen shows; its mark is sent as favoriteType and it decides
     * which detail screen a tap opens.
     */
    private FavoriteEnum favoriteEnum;

    /**
     * Takes an argument beside the no-argument constructor, which is why the lint check is
     * suppressed; the enum is kept in the arguments, for a fragment that the system restores.
     */
    @SuppressLint("ValidFragment")
    public FavFragment(FavoriteEnum favoriteEnum) {
        this.favoriteEnum = favoriteEnum;
        Bundle args = new Bundle();
        args.putSerializable("favoriteEnum", favoriteEnum);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; favoriteEnum is then read back from the
     * arguments in onCreateView.
     */
    public FavFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_pullrefresh_list, null);
        ButterKnife.inject(this, view);
        // The toolbar row of this shared list layout is not used here.
        tool.setVisibility(View.GONE);
        // The cast requires the host to be a BasicActivity, whose loading indicator, request
        // helper and toast helper are used throughout.
        activity = (BasicActivity) getActivity();
        // The fragment must have arguments holding favoriteEnum, as the one-argument constructor
        // sets up.
        favoriteEnum = (FavoriteEnum) getArguments().getSerializable("favoriteEnum");
        initActivity();
        return view;
    }

    @Override
    public void onResume() {
        // Later resumes skip the load, so returning from a detail screen keeps the list as it was.
        if (isFirstIn) {
            loadData();
        }
        super.onResume();
    }

    private void initActivity() {
        // 删除dialog
        deleteDialog = new DeleteDialog("Delete Favorite", activity, new DeleteDialog.CallBack() {
            @Override
            public void delete() {
                deleteExpressTra(datas.get(deletePosition).favoriteId + "");
            }
        });

        datas = new ArrayList<>();

        adapter = new FavAdapter(context, datas);
        content.setAdapter(adapter);
        content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();

                // Any kind other than PRODUCT opens the custom detail screen, with the id passed
                // under "customId".
                if (favoriteEnum == FavoriteEnum.PRODUCT) {
                    bundle.putString("productId", datas.get(position).objId);
                    startActivity(bundle, MallIntroduceActivity.class);
                } else {
                    bundle.putString("customId", datas.get(position).objId);
                    startActivity(bundle, CustomDetailActivity.class);
                }
            }
        });

        content.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 正式删除的时候记录是哪个position
                deletePosition = position;
                deleteDialog.setItemTitle(datas.get(position).objName);
                deleteDialog.show();
                // Returning true consumes the long press so it is not also handled as a normal
                // item click.
                return true;
            }
        });

        swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down restarts at page 1, so the response handler clears the list before
                // adding the fresh page.
                index = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up asks for the page held in index, which the previous successful response
                // already advanced.
                loadData();
            }
        });
    }

    // 每个item添加删除
    private void setSwipeMenu() {
        SwipeMenuCreator icreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
                // set item width
                deleteItem.setWidth(activity.dp2px(90));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };

        // set creator
        content.setMenuCreator(icreator);
        content.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                deletePosition = position;
                switch (index) {
                    case 0:
                        deleteExpressTra(datas.get(position).favoriteId);
                        break;
                }
            }
        });
    }

    /**
     * 删除收藏
     *
     * @param custromId
     */
    private void deleteExpressTra(String custromId) {

        // 请求网络
        Map<String, String> params = new HashMap<>();
        params.put("doAction", "del");
        params.put("favoriteId", "" + custromId);
        // The loading indicator covers the whole delete request and is dismissed first thing in
        // the response.
        activity.loading.show();
        activity.addRequest(params, "http://app.shop.example/app/favorite.html", new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                activity.loading.dismiss();
                if (response != null) {
                    // The server's desc is shown in every case; only status 1 removes the row
                    // locally, so a failed delete leaves the list untouched.
                    StateDto dto = JsonUtil.fromJson(response, StateDto.class);
                    activity.showToast(dto.desc);
                    if (dto.status == 1) {
                        // 操作成功后删除页面上的item
                        datas.remove(deletePosition);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    activity.showToast(activity.getResources().getString(
                            R.string.data_error));
                }
            }
        });

    }

    private void loadData() {

        // Only the very first load shows the blocking indicator; refreshes rely on the pull
        // indicator instead.
        if (isFirstIn) {
            activity.loading.show();
            isFirstIn = false;
        }

        Map<String, String> params = new HashMap<>();
        // Page to fetch, e.g. "1" after a pull-down, then "2" for the next pull-up.
        params.put("pageNo", "" + index);
        params.put("favoriteType", "" + favoriteEnum.getMark());
        activity.addRequest(params,
                "http://app.shop.example/app/favorite.html", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The refresh indicator is stopped on every response, including a null
                        // one, unless the screen was left and its views are gone.
                        if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(false);
                        }
                        // Dismissed only if showing, since loads after the first never show it.
                        if (activity.loading.isShowing()) {
                            activity.loading.dismiss();
                        }
                        if (response != null) {
                            // A page-1 response replaces the list and later pages append to it.
                            // E.g. after pages 1 and 2 with 10 items each, datas holds 20 and
                            // index is 3; a pull-down sets index to 1, the next response clears
                            // and refills with 10 items, and index becomes 2.
                            if (index == 1) {
                                datas.clear();
                            }
                            CollectionListDto lists = JsonUtil.fromJson(response,
                                    CollectionListDto.class);
                            datas.addAll(lists.favorites);
                            adapter.notifyDataSetChanged();
                            // index advances even when the page comes back empty, so the next
                            // pull-up asks for the page after it.
                            index++;

                            if (lists.favorites.size() == 0) {
                            }
                        } else {
                            // A null response keeps the current rows and index and only shows the
                            // data-error toast.
                            activity.showToast(activity.getResources().getString(
                                    R.string.data_error));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, which is why the load response
        // checks swipeRefresh for null.
        ButterKnife.reset(this);
    }
}
