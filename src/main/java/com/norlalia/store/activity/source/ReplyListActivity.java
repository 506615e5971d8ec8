/*
 * Shows one inquiry, passed in the intent as a serialized bean under "bean", with its list of
 * replies, and lets the user post a new reply. initView looks up the detail views and attaches the
 * adapter to data. initData must run after it, since it fills those views and adds the existing
 * replies to data. On a non-null response, sendMessage appends a locally built ReplyBean to the
 * same list instead of reloading.
 */
package com.norlalia.store.activity.source;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.norlalia.store.R;
import com.norlalia.store.base.BasicAdapter;
import com.norlalia.store.bean.user.InquirieBean;
import com.norlalia.store.bean.user.ReplyBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reply List
 */
public class ReplyListActivity extends BasicActivity {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.editText)
    EditText editText;
    private List<ReplyBean> data;
    private ReplyAdapter adapter;
    /**
     * Null when the intent carries no bean; sendMessage refuses to send in that case.
     */
    private InquirieBean inquirieBean;
    private TextView tvProductName;
    private TextView tvInquiryMan;
    private TextView tvReplyTitle;
    private TextView tvTime;
    private TextView tvQuantiry;
    private TextView tvPrice;
    private ListView lvReply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_list);
        initView();
        initData();
    }

    private void initView() {
        title.setText("Reply List");
        tvProductName = findViewById(R.id.tv_product_name);
        tvInquiryMan = findViewById(R.id.tv_inquiry_man);
        tvReplyTitle = findViewById(R.id.tv_reply_title);
        tvTime = findViewById(R.id.tv_time);
        tvQuantiry = findViewById(R.id.tv_quantiry);
        tvPrice = findViewById(R.id.tv_price);
        lvReply = findViewById(R.id.lv_reply);

        data = new ArrayList<>();
        adapter = new ReplyAdapter(this, data);
        lvReply.setAdapter(adapter);
    }

    private void initData() {
        inquirieBean = (InquirieBean) getIntent().getSerializableExtra("bean");
        if (inquirieBean != null) {
            tvProductName.setText(inquirieBean.getProductName());

            String name = inquirieBean.getInquiryMan();
            // Keeps the first two characters and replaces the rest with three asterisks, so
            // "abcdefg" becomes "ab***". Names that are empty or two characters or fewer show only
            // "**".
            if (!StringUtil.isEmpty(name) && name.length() > 2) {
                StringBuffer sb = new StringBuffer(name);
                String newName = sb.replace(2, name.length(), "***").toString();
                tvInquiryMan.setText(newName + "");
            } else {
                tvInquiryMan.setText("**");
            }
            tvReplyTitle.setText(inquirieBean.getTitle());
            tvTime.setText(inquirieBean.getCreateTime());
            tvQuantiry.setText(inquirieBean.getQuantiry());
            tvPrice.setText(inquirieBean.getPrice());

            List<ReplyBean> replyBean = inquirieBean.getReplys();
            // A null reply list leaves the adapter empty.
            if (replyBean != null) {
                data.addAll(replyBean);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.back, R.id.btn_send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                //发送消息回复
                sendMessage();
                break;

            case R.id.back:
                finish();
                break;
        }
    }


    private void sendMessage() {
        // The user name and timestamp are taken when sending begins, so the appended reply shows
        // the send time rather than the response time.
        String userName = preference.getString("username");
        String time = DateUtil.parseToString(new Date().getTime(), "yyyy-MM-dd HH:mm:ss");
        // An empty message is rejected before any request is made or the loading dialog is shown.
        if (CheckUtil.isNull(editText.getText())) {
            //留言不能为空
            showToast(getResources().getString(R.string.reply_not_null));
        } else if (inquirieBean == null) {
            showToast(getResources().getString(R.string.reply_fail));
        } else {
            //发送消息回复
            loading.show();
            Map<String, String> params = new HashMap<>();
            params.put("doAction", "reply");
            // inquirieBean was set by initData; the branch above handles it being absent.
            params.put("inquiryId", inquirieBean.inquiryId);
            params.put("desc", editText.getText().toString());
            addRequest(params, "http://app.shop.example/app/inquiry.html", res -> {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }

                if (res != null) {

                    // On success the reply is added locally from the user name, time and current
                    // text, without refetching the inquiry.
                    ReplyBean bean = new ReplyBean();
                    bean.setReplyMan(userName);
                    bean.setReplyTime(time);
                    // The text is read again when the response arrives, and the box is cleared
                    // right after.
                    bean.setReplyMsg(editText.getText() + "");
                    data.add(bean);
                    adapter.notifyDataSetChanged();
                    editText.setText("");
                    showToast(getResources().getString(R.string.reply_sucess));
                } else {
                    showToast(getResources().getString(R.string.reply_fail));
                }
            });
        }
    }

    /**
     * Draws each reply row with a masked name, its time and its message.
     */
    class ReplyAdapter extends BasicAdapter<ReplyBean> {

        public ReplyAdapter(Context context, List<ReplyBean> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row is inflated only when convertView is null, and its
            // HoldView is kept in the tag so the three lookups run once per inflated row.
            HoldView holdView = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.listview_item_reply, null);
                holdView = new HoldView(convertView);
                convertView.setTag(holdView);
            } else {
                holdView = (HoldView) convertView.getTag();
            }
            ReplyBean bean = data.get(position);
            String name = bean.replyMan;
            // Keeps the first two characters and the last one with a single asterisk between them,
            // so "abcdefg" becomes "ab*g". A three-character "abc" becomes "ab*c", because replace
            // with equal start and end inserts. Names of two characters or fewer are shown
            // unmasked.
            if (!StringUtil.isEmpty(name) && name.length() > 2) {
                StringBuffer sb = new StringBuffer(name);
                String nameNew = sb.replace(2, sb.length() - 1, "*").toString();
                holdView.tvName.setText(nameNew);
            } else {
                holdView.tvName.setText(bean.getReplyMan());
            }

            holdView.tvTime.setText(bean.getReplyTime());
            holdView.tvDes.setText(bean.getReplyMsg());
            return convertView;
        }

        /**
         * Caches the row's three text views.
         */
        class HoldView {
            TextView tvTime;
            TextView tvName;
            TextView tvDes;

            public HoldView(View view) {
                tvTime = view.findViewById(R.id.tv_time);
                tvName = view.findViewById(R.id.tv_name);
                tvDes = view.findViewById(R.id.tv_des);
            }
        }
    }
}
