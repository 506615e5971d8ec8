/*
 * Shows a searchable, paged list of sellers and opens a seller's details when a row is tapped.
 * onCreate wires the widgets in initActivity and then calls loadData, which sends the keyword and
 * page number and, in its reply, appends the returned stores to the list the adapter shows. The
 * fields index (next page to ask for) and kw (current keyword) are shared by the search action,
 * the pull-down and pull-up refresh, the text watcher and loadData. Each path that starts a new
 * search sets index to 1 before calling loadData, and only a reply that adds rows moves index on.
 */
package com.norlalia.store.activity.source;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;
import com.norlalia.store.activity.SupplierDetailActivity;
import com.norlalia.store.activity.source.adapter.SellerAdapter;
import com.norlalia.store.bean.SearchKeyBean;
import com.norlalia.store.bean.source.SellerDto;
import com.norlalia.store.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplierActivity extends BasicActivity {
	@InjectView(R.id.content)
	ListView content;
	@InjectView(R.id.swipe_container)
	RefreshLayout swiper;
	@InjectView(R.id.back)
	ImageView backBtn;
	@InjectView(R.id.edittext)
	EditText edittext;
	private String kw;
	@InjectView(R.id.tool_num)
	TextView toolLayout;

	public boolean select = false;
	private List<SellerDto.StoresEntity> datas;
	private SellerAdapter adapter;
	/**
	 * Page number sent as pageNo; it starts at 1 and rises by one after each reply that appends
	 * rows.
	 */
	public int index = 1;
	private String title;
	private String categoryId;
	private String userId;
	private boolean PreMail;
	private String value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_supplier_layout);
		initActivity();
		loadData();
	}

	/**
	 * Lets only the first loadData show the loading dialog; later searches from the keyboard show
	 * it themselves before loading.
	 */
	private boolean isFirstIn = true;

	private void initActivity() {
		toolLayout.setText("");
		Bundle bundle = getIntent().getExtras();
		// A keyword passed in the "kw" extra fills the box, puts the cursor at its end and is used
		// by the first loadData.
		if (bundle != null) {
			kw = bundle.getString("kw");
			if (!CheckUtil.isNull(kw)) {
				edittext.setText(kw);
				edittext.setSelection(kw.length());
			}
		}
		edittext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// IME search actions can arrive with a null event, so the null check lets a
				// hardware Enter key start the same search; any other action returns false and
				// keeps its default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					handled = true;
					kw = edittext.getText() + "";
					loading.show();
					index = 1;
					SearchUtil.saveKeyOnLocation(new SearchKeyBean(kw), preference);
					loadData();

				}
				return handled;
			}
		});

		datas = new ArrayList<SellerDto.StoresEntity>();
		adapter = new SellerAdapter(context, datas, screenWidth);
		content.setAdapter(adapter);
		content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				bundle.putString("storeId", datas.get(position).sellerId + "");
				startActivity(bundle, SupplierDetailActivity.class);
			}
		});

		swiper.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

			@Override
			public void onPullDownToRefresh() {
				// Pull-down restarts at page 1 and rereads the box, so typed but unsubmitted text
				// takes effect; pull-up keeps index and kw and so asks for the next page.
				index = 1;
				kw=""+edittext.getText();
				loadData();
			}

			@Override
			public void onPullUpToRefresh() {
				loadData();
			}

		});

		edittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs only when the box becomes empty: it drops the keyword and reloads the list
				// from page 1 with no filter.
				if (CheckUtil.isNull(s + "")) {
					index = 1;
					kw = "";
					loadData();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void loadData() {
		if (isFirstIn) {
			loading.show();
			isFirstIn = false;
		}
		// A request for the first page clears the list and the count; later pages are added after
		// the earlier ones.
		if (index == 1) {
			toolLayout.setText("0");
			datas.clear();
			adapter.notifyDataSetChanged();
		}

		Map<String, String> parameters = new HashMap<String, String>();

		parameters.put("userId", CheckUtil.isNull(userId) ? "" : userId);
		parameters.put("pageNo", index + "");
		parameters.put("categoryId", "2");
		parameters.put("keywords", CheckUtil.isNull(kw) ? "" : kw);
		parameters.put("isSeller", "0");
		addRequest(parameters, "http://api.shop-backend.example/app/sellers.html", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The refresh indicator and loading dialog are closed before the body is checked,
				// so both close even when the reply is null.
				swiper.setRefreshing(false);
				if (loading.isShowing())
					loading.dismiss();
				if (response != null) {
					if (index == 1) {
						datas.clear();

					}
					SellerDto lists = JsonUtil.fromJson(response, SellerDto.class);
					// Rows are added only while the list size differs from the server's total.
					// With 20 rows held and a total of 25, the page is appended, the label shows
					// 25 and index rises by one; with 25 held the reply changes nothing. A first
					// page with a total of 0 is skipped too, leaving the label at the 0 set in
					// loadData.
					if (lists.page.totalCount != datas.size()) {
						datas.addAll(lists.stores);
						toolLayout.setText("" + lists.page.totalCount);
						adapter.notifyDataSetChanged();
						index++;
						if (lists.stores.size() == 0) {
						}
					}

				} else {
					showToast(getResources().getString(R.string.data_error));
				}
			}
		});
	}
}
