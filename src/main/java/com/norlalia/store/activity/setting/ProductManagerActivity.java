/*
 * Shows the products of the user stored under "userid" in preferences as a paged list. It loads
 * more on pull-up and restarts from page one on pull-down or when a User event arrives. loadData
 * and deleteProduct post form parameters to the same endpoint and update the shared datas list
 * shown by the adapter, plus the total in toolNum. A long press records the row in deletePosition
 * and opens a confirm dialog whose callback deletes that product; a successful response removes
 * the same row.
 */
package com.norlalia.store.activity.setting;

import android.content.Intent;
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
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.library.widget.swipe.SwipeMenu;
import com.library.widget.swipe.SwipeMenuCreator;
import com.library.widget.swipe.SwipeMenuItem;
import com.library.widget.swipe.SwipeMenuListView;
import com.norlalia.store.R;
import com.norlalia.store.activity.DisplayPhotoActivity;
import com.norlalia.store.activity.source.PublishProductActivity;
import com.norlalia.store.adapter.MyProductsAdapter;
import com.norlalia.store.bean.MyProductBean;
import com.norlalia.store.bean.StateDto;
import com.norlalia.store.dialog.DeleteDialog;
import com.norlalia.store.dialog.InputDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品管理
 *
 */
public class ProductManagerActivity extends BasicActivity {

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

	@InjectView(R.id.tool_type)
	TextView toolType;

	@InjectView(R.id.tv_publish)
	TextView toolPublish;

	/**
	 * Shared with the adapter by reference, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	private List<MyProductBean.ProductsEntity> datas;
	private MyProductsAdapter adapter;
	private DeleteDialog deleteDialog;
	/**
	 * Set by the long-press handler and read both when sending the delete and when removing the
	 * row after success.
	 */
	private int deletePosition;
	private InputDialog inputDialog;
	/**
	 * True only for the first load and after a User event, so just those loads show the loading
	 * dialog.
	 */
	private boolean isFirstIn = true;
	/**
	 * Next page number to request; pull-down and User events set it back to 1.
	 */
	private int index = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pubrefresh_list);
		ButterKnife.inject(this);
		// Registered here and unregistered in onDestroy, so onEventMainThread receives User events
		// only while the activity exists.
		EventBus.getDefault().register(this);
		initActivity();
		loadData();
	}


	private void initActivity() {

		deleteDialog = new DeleteDialog("Delete Product",ProductManagerActivity.this, new DeleteDialog.CallBack() {
			@Override
			public void delete() {
				deleteProduct(datas.get(deletePosition).getProductId()+"");
			}
		});
		toolNum.setText("0");
		toolType.setText(getResources().getString(R.string.products));

		title.setText(getResources().getString(R.string.product_manager));
		swipeRefresh.setDirection(RefreshLayoutDirection.BOTH);
		swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
			@Override
			public void onPullDownToRefresh() {
				// Setting page 1 before loading makes the response clear the list and counter
				// before appending.
				index=1;
				loadData();
			}
			@Override
			public void onPullUpToRefresh() {
				loadData();
			}
		});
		datas = new ArrayList<>();
		adapter = new MyProductsAdapter(this, datas, R.layout.item_my_products);
		content.setAdapter(adapter);
		content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The row's productId goes to the publish screen, while the publish button opens
				// it with no bundle.
				bundle.putString("productId",datas.get(position).getProductId());
				startActivity(bundle,PublishProductActivity.class);
			}
		});
		content.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				deletePosition = position;
				deleteDialog.setItemTitle(datas.get(position).getShortName());
				deleteDialog.show();
				// Returning true consumes the long press, so the item click does not also open the
				// publish screen.
				return true;
			}
		});
	}

	@OnClick({R.id.tv_publish,R.id.back})
	public void OnClick(View view){
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_publish:
				startActivity(null,PublishProductActivity.class);
				break;
		}
	}

	private void setSwipeMenu() {
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// set item background
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				// One red delete item per row, so menu index 0 is the only case handled below.
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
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
						deleteProduct(datas.get(position).getProductId());
						break;
				}
			}
		});
	}

	/**
	 * Example: the first call requests pageNo 1 and its response moves index to 2, so a pull-up
	 * asks for page 2. index advances even when the response is null or holds no products.
	 */
	public void loadData() {

		if (isFirstIn) {
			loading.show();
			isFirstIn = false;
		}
		String userId = preference.getString("userid");
		Map<String , String> params = new HashMap<>();
		params.put("doAction","myPrducts");
		params.put("userId",userId);
		params.put("keywords","");
		params.put("pageNo",index+"");
		params.put("storeCategoryId","");
		addRequest(params, "http://app.store.example/app/products.html", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				if(swipeRefresh.isRefreshing()){
					swipeRefresh.setRefreshing(false);
				}
				loading.dismiss();
				if (response != null) {
					// The list is cleared when page 1 arrives rather than when it is requested, so
					// the old rows stay visible during the request.
					if (index==1) {
						datas.clear();
						toolNum.setText("0");
						adapter.notifyDataSetChanged();
					}
					MyProductBean bean = JsonUtil.fromJson(response, MyProductBean.class);
					// A page with no products leaves the list and count as they were; on page 1
					// they were just cleared to empty and 0.
					if(bean!=null && bean.getProducts() !=null && bean.getProducts().size() >0){
						toolNum.setText(bean.getPage().getTotalCount()+"");
						datas.addAll(bean.getProducts());
						adapter.notifyDataSetChanged();
					}
				}
				index++;
			}
		});
	}


	private void deleteProduct(String productId) {
		Map<String , String> params = new HashMap<>();
		params.put("doAction","del");
		params.put("productId",productId);
		loading.show();
		addRequest(params, "http://app.store.example/app/products.html", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				loading.dismiss();
				if (response != null) {
					StateDto dto = JsonUtil.fromJson(response, StateDto.class);
					if (dto == null) {
						showToast(getResources().getString(R.string.data_error));
						return;
					}
					// Only status 1 changes the list; any other status still shows the server's
					// desc text.
					if (dto.status == 1) {
						// The count is read back from its own text, so "12" becomes "11".
						toolNum.setText((Integer.parseInt(toolNum.getText()+"") - 1)+"");
						datas.remove(deletePosition);
						adapter.notifyDataSetChanged();
					}
					showToast(dto.desc+"");
				} else {
					showToast(getResources().getString(R.string.data_error));
				}
			}
		});
	}

	public void onEventMainThread(User user) {
		if(user !=null){
			// Resetting both values makes the reload show the loading dialog and replace the list
			// from page 1.
			index=1;
			isFirstIn=true;
			loadData();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	protected void openBigImages(String[] productImgs, int postion) {
		Bundle mBundle = new Bundle();

		// Example: three paths with postion 1 give onlyOne false and pass 1 as position.
		mBundle.putBoolean("onlyOne", productImgs.length == 1);
		mBundle.putStringArray("imagePaths", productImgs);
		mBundle.putInt("position", postion);
		mBundle.putInt("defaultPic", R.drawable.defalut_icon);
		Intent intent = new Intent(this, DisplayPhotoActivity.class);
		intent.putExtras(mBundle);
		startActivity(intent);
	}


}
