/*
 * Shows a paged, pull-to-refresh list of the user's inquiries and lets a long press delete one
 * after confirmation. onCreateView inflates the shared list layout, binds the views, reads the
 * InquiryEnum from the arguments, wires the dialog and listeners in initActivity, and then
 * requests the first page. loadData posts the page number and inquiry type to the inquiry endpoint
 * through the hosting BasicActivity. A response replaces the list when index is 1, appends
 * otherwise, and advances index. A delete records the row in deletePosition, posts a del action,
 * and removes that row once the server answers with status 1.
 */
package com.norlalia.store.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.norlalia.store.activity.setting.adapter.InquireAdapter;
import com.norlalia.store.bean.StateDto;
import com.norlalia.store.bean.user.InquireDtoList;
import com.norlalia.store.bean.user.InquirieBean;
import com.norlalia.store.dialog.DeleteDialog;
import com.norlalia.store.enums.InquiryEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 询价
 *
 */
public class InquiryFragment extends BaseFragment {
    /**
     * Chooses the inquiryType that loadData sends: CUSTOM sends "1", and any other value, null
     * included, sends "3".
     */
    private InquiryEnum inquiryEnum;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_pullrefresh_list, null);
        ButterKnife.inject(this, view);
        tool.setVisibility(View.GONE);
        activity = (BasicActivity) getActivity();
        // Reading the enum from the arguments rather than from the field lets the value survive
        // when the system rebuilds the fragment through the no-argument constructor.
        inquiryEnum = (InquiryEnum) getArguments().getSerializable("inquiryEnum");
        // initActivity has to run before loadData, because the response callback writes into datas
        // and adapter, which initActivity creates.
        initActivity();
        loadData();
        return view;

    }

    private DeleteDialog deleteDialog;
    @InjectView(R.id.content)
    SwipeMenuListView content;
    private BasicActivity activity;
    /**
     * Also stores the enum in the arguments Bundle under "inquiryEnum", the key onCreateView reads
     * back.
     */
    @SuppressLint("ValidFragment")
    public InquiryFragment(InquiryEnum inquiryEnum) {
        this.inquiryEnum = inquiryEnum;
        Bundle args = new Bundle();
        args.putSerializable("inquiryEnum", inquiryEnum);
        setArguments(args);
    }

    public InquiryFragment() {
    }

    private List<InquirieBean> datas;
    private InquireAdapter adapter;

    @InjectView(R.id.swipe_refresh)
    RefreshLayout swipeRefresh;
    @InjectView(R.id.tool)
    RelativeLayout tool;

    /**
     * Next page to request. While it is 1, the next response replaces the list; each non-null
     * response raises it by one.
     */
    public  int index = 1;
    /**
     * Only the first loadData call shows the blocking loading dialog; later loads rely on the
     * refresh layout's own indicator.
     */
    private boolean isFirstIn = true;

    /**
     * Row picked for deletion. The long-press handler sets it, and both the dialog callback and
     * the delete response read it.
     */
    private int deletePosition;
    @InjectView(R.id.title)
    TextView title;
    /**
     * Builds the delete dialog, the empty backing list with its adapter, and the long-press and
     * pull listeners that drive deleteExpressTra and loadData.
     */
    private void initActivity() {
        deleteDialog = new DeleteDialog("Delete Inquiry", getActivity(),
                new DeleteDialog.CallBack() {

                    @Override
                    public void delete() {
                        // Uses the row that the most recent long press stored in deletePosition.
                        deleteExpressTra(datas.get(deletePosition)
                                .getInquiryId());

                    }
                });
        title.setText(getResources().getString(
                R.string.inquiry_manager));
        datas = new ArrayList<InquirieBean>();
        index = 1;
        adapter = new InquireAdapter(context, datas);
        content.setAdapter(adapter);

        content.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // For example, a long press on row 2 sets deletePosition to 2 and shows that row's
                // title. Confirming then sends the inquiryId of datas.get(2).
                deletePosition = position;
                // Concatenating with "" turns a null title into the text "null" instead of passing
                // null to the dialog.
                deleteDialog.setItemTitle(""+datas.get(position).getTitle());
                deleteDialog.show();
                return false;
            }
        });
        swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

            @Override
            public void onPullDownToRefresh() {
                // Starting again from page 1 makes the response clear datas before adding, so the
                // list is replaced rather than extended.
                index = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh() {
                // Keeps the current index, so the next page is appended below the rows already
                // shown.
                loadData();
            }
        });
    }

    private void setSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        activity.getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                deleteItem
                        .setWidth(activity.dp2px(90));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        content.setMenuCreator(creator);
        content.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        deletePosition = position;
                        deleteExpressTra(datas.get(position).inquiryId);
                        break;
                }
            }
        });
    }

    /**
     * Posts doAction=del with the given inquiryId to the inquiry endpoint and blocks the screen
     * with the loading dialog until the answer arrives.
     */
    private void deleteExpressTra(final String custromId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("doAction", "del");
        params.put("inquiryId", custromId);
        activity.loading.show();
        activity.addRequest(params, "https://app.storeserver.example/app/inquiry.html", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                activity.loading.dismiss();
                if (response != null) {
                    StateDto dto = JsonUtil.fromJson(response,
                            StateDto.class);
                    // A null dto covers a body that did not parse. Only status 1 counts as
                    // success; any other status shows the data error toast.
                    if (dto != null && dto.status == 1) {
                        datas.remove(deletePosition);
                        adapter.notifyDataSetChanged();
                        activity.showToast(getResources().getString(R.string.update_sucess));
                    } else {
                        activity.showToast(getResources().getString(
                                R.string.data_error));
                    }
                } else {
                    activity.showToast(getResources().getString(
                            R.string.data_error));
                }

            }
        });
    }

    /**
     * Requests page index of the user's inquiries. For example, with index 3 and CUSTOM, it sends
     * pageNo "3", doAction "myInquiry" and inquiryType "1".
     */
    private void loadData() {

        if (isFirstIn) {
            activity.loading.show();
            isFirstIn = false;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNo", index + "");
        params.put("doAction", "myInquiry");
        if (inquiryEnum == InquiryEnum.CUSTOM) {
            params.put("inquiryType", "1");
        } else {
            params.put("inquiryType", "3");
        }
        activity.addRequest(params, "https://app.storeserver.example/app/inquiry.html", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // swipeRefresh is null once ButterKnife.reset has run in onDestroyView, so a
                // response that arrives after the view is gone must not touch it.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                if (activity.loading.isShowing()) {
                    activity.loading.dismiss();
                }
                if (response != null) {
                    // On page 1 the old rows are dropped before the new ones are added, so a
                    // pull-down shows fresh data and no duplicates.
                    if (index == 1) {
                        datas.clear();
                    }
                    InquireDtoList lists = JsonUtil.fromJson(response,
                            InquireDtoList.class);
                    if (lists != null && lists.inquiries != null) {
                        datas.addAll(lists.inquiries);
                        adapter.notifyDataSetChanged();
                    }
                    // index advances after any non-null response, including one that parses to no
                    // list.
                    index++;
                    if (lists != null && lists.inquiries != null
                            && lists.inquiries.size() == 0) {
                    }

                } else {
                    activity.showToast(getResources().getString(
                            R.string.data_error));
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the injector's reset; the response callbacks check
        // swipeRefresh against null because of this.
        ButterKnife.reset(this);
    }
}
