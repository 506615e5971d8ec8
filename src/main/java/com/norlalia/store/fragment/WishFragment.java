/*
 * Shows a paged, pull-to-refresh wishlist of the kind chosen by WishEnum. A tap opens the matching
 * detail screen, and a long press deletes an entry after confirmation. onCreateView binds the
 * views and calls initActivity to build the list, dialog and listeners. onResume requests the
 * first page only while isFirstIn is set, and loadData clears that flag. Requests go through the
 * hosting BasicActivity to the wishList endpoint with pageNo and favoriteType; page 1 replaces the
 * list, and later pages append.
 */
package com.norlalia.store.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.norlalia.store.bean.user.WishListDto;
import com.norlalia.store.dialog.DeleteDialog;
import com.norlalia.store.enums.WishEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WishFragment extends BaseFragment {

	private DeleteDialog deleteDialog;
	@InjectView(R.id.back)
	ImageView back;
	@InjectView(R.id.content)
	SwipeMenuListView content;
	private BasicActivity activity;
	/**
	 * Its getMark() value becomes the favoriteType parameter. PRODUCT also routes taps to the
	 * product screen, while every other value goes to the custom detail screen.
	 */
	private WishEnum wishEnum;
	/**
	 * Stores the enum in the arguments Bundle under "wishEnum", which onCreateView reads back, so
	 * the value survives recreation of the fragment.
	 */
	public WishFragment(WishEnum wishEnum) {
		this.wishEnum = wishEnum;
		Bundle args = new Bundle();
		args.putSerializable("wishEnum", wishEnum);
		setArguments(args);
	}

	public WishFragment() {
	}
	private List<CollectionBean> datas;
	private FavAdapter adapter;

	@InjectView(R.id.swipe_refresh)
	RefreshLayout swipeRefresh;

	/**
	 * Next page to request. At 1, the next response replaces the list; each non-null response
	 * raises it by one.
	 */
	public int index = 1;

	@InjectView(R.id.title)
	TextView title;

	/**
	 * True until the first loadData call. It gates both the automatic load in onResume and the
	 * blocking loading dialog.
	 */
	private boolean isFirstIn = true;
	@InjectView(R.id.tool)
	RelativeLayout tool;

	/**
	 * Row picked for deletion. The long-press and menu handlers set it, and the delete response
	 * removes that position.
	 */
	private int deletePosition;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,		Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_pullrefresh_list, null);
		ButterKnife.inject(this, view);
		tool.setVisibility(View.GONE);
        activity = (BasicActivity) getActivity();
		wishEnum = (WishEnum) getArguments().getSerializable("wishEnum");
		initActivity();
		return view;

	}

	@Override
	public void onResume() {
		// Because loadData clears isFirstIn, coming back from a detail screen does not reload; new
		// data only comes from pulling the list.
		if (isFirstIn) {
			loadData();
		}
		super.onResume();
	}

	/**
	 * Sets the title, creates the delete dialog and adapter over an empty list, and wires the tap,
	 * long-press and pull listeners.
	 */
	private void initActivity() {
		title.setText(getResources().getString(R.string.wish_list));
		deleteDialog = new DeleteDialog("Delete Wish", activity,
				new DeleteDialog.CallBack() {

					@Override
					public void delete() {
						deleteExpressTra(datas.get(deletePosition).favoriteId
								+ "");

					}
				});
		datas = new ArrayList<CollectionBean>();
		adapter = new FavAdapter(context, datas);
		content.setAdapter(adapter);
		content.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				Bundle bundle = new Bundle();

				// For example, a PRODUCT list puts objId under "productId" for
				// MallIntroduceActivity; any other kind puts it under "customId" for
				// CustomDetailActivity.
				if (wishEnum == WishEnum.PRODUCT) {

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
			public boolean onItemLongClick(AdapterView<?> parent, View view,
										   int position, long id) {
				deletePosition = position;
				deleteDialog.setItemTitle(datas.get(position).objName);
				deleteDialog.show();
				// Returning true consumes the long press, so the item click listener does not also
				// open a detail screen.
				return true;
			}
		});
		swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

			@Override
			public void onPullDownToRefresh() {
				// Starting again from page 1 makes the response clear datas, so the list is
				// replaced rather than extended.
				index = 1;
				loadData();
			}

			@Override
			public void onPullUpToRefresh() {
				// Keeps the current index, so the next page is appended.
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
	 * Posts doAction=del with the favoriteId to the wishList endpoint. On status 1 it removes the
	 * row at deletePosition; on any other answer it shows the data error toast.
	 */
	private void deleteExpressTra(final String custromId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("doAction", "del");
		params.put("favoriteId", custromId + "");
		activity.loading.show();
		activity.addRequest(params, "https://app.storeserver.example/app/wishList.html", new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				activity.loading.dismiss();
				if (response != null) {
					StateDto dto = JsonUtil.fromJson(response,
							StateDto.class);
					if (dto.status == 1) {
						datas.remove(deletePosition);
						adapter.notifyDataSetChanged();
						activity.showToast(activity.getResources()
								.getString(R.string.update_sucess));
					} else {
						activity.showToast(activity.getResources()
								.getString(R.string.data_error));
					}

				} else {
					activity.showToast(activity.getResources().getString(R.string.data_error));
				}

			}
		});

	}

	/**
	 * Requests page index of the wishlist. For example, with index 2 it sends pageNo "2" and
	 * favoriteType set to the wishEnum mark as text.
	 */
	private void loadData() {
		if (isFirstIn) {
			activity.loading.show();
			isFirstIn = false;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", index + "");
		params.put("favoriteType", wishEnum.getMark() + "");
		activity.addRequest(params, "https://app.storeserver.example/app/wishList.html", new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// swipeRefresh is null once the screen is left before the answer comes.
				if (swipeRefresh != null) {
					swipeRefresh.setRefreshing(false);
				}
				if (activity.loading.isShowing()) {
					activity.loading.dismiss();
				}
				if (response != null) {
					// On page 1 the old rows are dropped first, so a pull-down refresh shows no
					// duplicates.
					if (index == 1) {
						datas.clear();
					}
					WishListDto lists = JsonUtil.fromJson(response,
							WishListDto.class);
					datas.addAll(lists.wishList);
					adapter.notifyDataSetChanged();
					// index advances after each non-null response, even when the page brings no
					// entries.
					index++;
					if (lists.wishList.size() == 0) {

					}
				} else {
					activity.showToast(activity.getResources().getString(R.string.data_error));
				}
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound view fields through the injector's reset; the response callback checks
		// swipeRefresh against null because of this.
		ButterKnife.reset(this);
	}
}
