/*
 * Runs a two-level category picker: the left list holds the top categories passed in the launching
 * intent's "bean" extra, and the right list holds the children of the chosen top category.
 * Clicking a top category that has children swaps the right list and moves the highlight. Clicking
 * a top category without children, or any child, ends the choice. Depending on the
 * "need_category_id" preference, that either posts the chosen ClassifyBean on the default EventBus
 * with a ">"-joined path and closes, or opens ProductActivity with its categoryId. onItemClick
 * rebuilds the shared categoryText and the child handler extends it.
 */
package com.norlalia.store.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.activity.source.ProductActivity;
import com.norlalia.store.bean.ClassifyBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类目录的二级页面
 */
public class DirectoryActivity extends BasicActivity implements AdapterView.OnItemClickListener
{

	@InjectView(R.id.back)
	ImageView back;
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.lv_hight)
	ListView lvHight;
	@InjectView(R.id.lv_low)
	ListView lvLow;
	private HAdapter adapterHight;
	private LAdapter adapterLow;
	private List<ClassifyBean> dataHight;
	private List<ClassifyBean> dataLow;
	private int dataHightPosition;
	/**
	 * Path handed to EventBus subscribers through setCategorys, built as title>top>child; with
	 * title "Tools", top "Hand" and child "Saws" it reads "Tools>Hand>Saws".
	 */
	private StringBuffer categoryText = new StringBuffer();
	private String titleStr;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_directory);
		bindView();
	}

	/**
	 * 绑定视图
	 */
	private void bindView()
	{
		back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		// The adapters are attached while the lists are still empty; every later change to
		// dataHight or dataLow is followed by notifyDataSetChanged so the rows redraw.
		dataHight = new ArrayList<ClassifyBean>();
		adapterHight = new HAdapter(this, dataHight, 0);
		lvHight.setAdapter(adapterHight);
		lvHight.setOnItemClickListener(this);

		dataLow = new ArrayList<ClassifyBean>();
		adapterLow = new LAdapter(this, dataLow, 0);
		lvLow.setAdapter(adapterLow);

		lvLow.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				ClassifyBean classifyBean = dataLow.get(position);
				boolean needId = preference.getBoolean("need_category_id");
				if (needId)
				{
					// Here categoryText ends at the selected top category, so one ">" plus the
					// child name completes the path; the child is appended only on this branch,
					// which then closes the activity.
					categoryText.append(">" + classifyBean.getCategoryName());
					classifyBean.setCategorys("" + categoryText);
					EventBus.getDefault().post(classifyBean);
					finish();
				} else
				{
					// Without the preference the chosen child opens the product list, this
					// activity stays open and categoryText is left unchanged.
					Bundle bundle = new Bundle();
					bundle.putString("categoryId", classifyBean.getCategoryId());
					startActivity(bundle, ProductActivity.class);
				}
			}
		});

		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			titleStr = bundle.getString("title");
			title.setText("" + titleStr);
			// Unchecked cast: the extra must be a serializable List of ClassifyBean; a null or
			// empty list leaves both panes empty while the title is still set.
			List<ClassifyBean> hBean = (List<ClassifyBean>) bundle.getSerializable("bean");
			if (hBean != null && !hBean.isEmpty())
			{
				dataHight.addAll(hBean);
				// The right pane starts with the first top category's children, matching
				// HAdapter.clickPosition's initial 0 so that first row is highlighted; a null
				// child list leaves the right pane empty.
				List<ClassifyBean> firstChilds = hBean.get(0).getChilds();
				if (firstChilds != null)
				{
					dataLow.addAll(firstChilds);
				}
				adapterHight.notifyDataSetChanged();
				adapterLow.notifyDataSetChanged();
			}
		}
		// Runs even without extras; then titleStr is null (appended as "null"). Without a top
		// category the path stops at the title.
		categoryText.append(titleStr);
		if (!dataHight.isEmpty())
		{
			// Adds the first top category so the path matches the children shown at start.
			categoryText.append(">" + dataHight.get(0).getCategoryName());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		List<ClassifyBean> beans = dataHight.get(position).getChilds();
		// The path is rebuilt from scratch, dropping the previous top category: "Tools>Hand"
		// becomes "Tools>Power" after clicking "Power".
		categoryText.delete(0, categoryText.length());
		categoryText.append(titleStr);
		categoryText.append(">" + dataHight.get(position).getCategoryName());
		// A top category with a null or empty child list is itself the final choice, handled like
		// a child click but without appending another level.
		if (beans == null || beans.size() == 0)
		{
			boolean needId = preference.getBoolean("need_category_id");

			ClassifyBean classifyBean = dataHight.get(position);
			if (needId)
			{
				classifyBean.setCategorys("" + categoryText);
				EventBus.getDefault().post(classifyBean);
				finish();
			} else
			{
				Bundle bundle = new Bundle();
				bundle.putString("categoryId", classifyBean.getCategoryId());
				startActivity(bundle, ProductActivity.class);
			}
		} else
		{
			// Replaces the right pane's contents in place, then moves the highlight to the clicked
			// row; a top category without children never reaches this branch, so the highlight
			// stays put.
			dataLow.clear();
			dataLow.addAll(beans);
			adapterLow.notifyDataSetChanged();
			adapterHight.clickPosition = position;
			adapterHight.notifyDataSetChanged();
		}
	}

	class HAdapter extends SBaseAdapter
	{
		public int clickPosition = 0;

		public HAdapter(Context context, List<?> data, int resourceId)
		{
			super(context, data, R.layout.item_classify_h);
		}

		@Override
		protected void newView(View convertView)
		{
			// Looks the row's child views up once and stores them in the tag, which holderView
			// reads back on every bind.
			ViewHolder holder = new ViewHolder();
			holder.llClassify = (LinearLayout) convertView.findViewById(R.id.ll_classify);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		}

		@Override
		protected void holderView(View convertView, Object itemObject, int position)
		{
			ViewHolder holder = (ViewHolder) convertView.getTag();
			ClassifyBean bean = (ClassifyBean) itemObject;
			holder.tvName.setText(bean.getCategoryName());
			// The highlighted row gets one background and text color pair and every other row
			// another; both branches set both values so a recycled row never keeps an old state.
			if (clickPosition == position)
			{
				holder.llClassify.setBackgroundColor(Color.parseColor("#E4E4E4"));
				holder.tvName.setTextColor(Color.parseColor("#FF8311"));
			} else
			{
				holder.llClassify.setBackgroundColor(Color.parseColor("#F4F4F4"));
				holder.tvName.setTextColor(Color.parseColor("#6D6D6D"));
			}
		}

		class ViewHolder
		{
			LinearLayout llClassify;
			TextView tvName;
		}
	}

	/**
	 * Right-pane rows, all drawn with the same background and text color whatever their position.
	 */
	class LAdapter extends SBaseAdapter
	{
		public int clickPosition = 0;

		public LAdapter(Context context, List<?> data, int resourceId)
		{
			super(context, data, R.layout.item_classify_low);
		}

		@Override
		protected void newView(View convertView)
		{
			ViewHolder holder = new ViewHolder();
			holder.llClassify = (LinearLayout) convertView.findViewById(R.id.ll_classify);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		}

		@Override
		protected void holderView(View convertView, Object itemObject, int position)
		{
			ViewHolder holder = (ViewHolder) convertView.getTag();
			ClassifyBean bean = (ClassifyBean) itemObject;
			holder.tvName.setText(bean.getCategoryName());
			holder.llClassify.setBackgroundColor(Color.parseColor("#E4E4E4"));
			holder.tvName.setTextColor(Color.parseColor("#575757"));
		}

		class ViewHolder
		{
			LinearLayout llClassify;
			TextView tvName;
		}
	}
}
