package com.brivelio.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivelio.MsgContants;
import com.brivelio.bottom.function.CardContactsSelectActivity;
import com.brivelio.bottom.function.ReportActivity;
import com.brivelio.dialog.FunctionDialog;
import com.brivelio.group.GroupDetailActivity;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.library.activity.BasicActivity;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 * chartType 1 is a single chat with the user named "username" (uid, nickname and avatar go to the
 * menu screens); chartType 2 is a group chat with the conversation "groupId" (serverId, groupName,
 * groupType).
 */
public class ChartActivity extends BasicActivity implements View.OnClickListener {
    /**
     * The only request code onActivityResult acts on.
     */
    private static final int GROUP_DETAIL = 1;

    private TextView title;
    private EditText etContent;
    private ArrayAdapter<String> adapter;
    private List<String> messages;
    private FunctionDialog functionDialog;

    private int chartType;
    /**
     * The conversation: the user name of a single chat or the groupId of a group chat.
     */
    private String chartId;
    private long uid;
    private String nickname;
    private String avatar;
    private long serverId;
    private int groupType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        title = (TextView) findViewById(R.id.title);
        etContent = (EditText) findViewById(R.id.et_content);
        ListView listView = (ListView) findViewById(com.mall.R.id.list);
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        messages = new ArrayList<>();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        listView.setAdapter(adapter);

        // The screen must be started with extras; any chartType but 2 is handled as a single chat.
        Bundle extras = getIntent().getExtras();
        chartType = extras.getInt("chartType");
        if (chartType == 2) {
            chartId = extras.getString("groupId");
            // Received as a long but handed on to GroupDetailActivity as a string.
            serverId = extras.getLong("serverId");
            groupType = extras.getInt("groupType");
            title.setText(extras.getString("groupName"));
        } else {
            chartId = extras.getString("username");
            uid = extras.getLong("uid");
            nickname = extras.getString("nickname");
            avatar = extras.getString("avatar");
            title.setText(nickname);
        }
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume so that a clear done on another screen shows here. It is lowered
        // before the reload, so it is handled once.
        if (MsgContants.updateMessage) {
            MsgContants.updateMessage = false;
            loadMessages();
        }
    }

    /**
     * Reads the conversation without creating it, so opening a chat and leaving without a message
     * adds no empty conversation to the recent list.
     */
    private void loadMessages() {
        // Cleared first, so a reload replaces the list instead of appending to it.
        messages.clear();
        EMConversation conversation = EMChatManager.getInstance().getAllConversations().get(chartId);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                messages.add(message.getBody().getMessage());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                sendText();
                break;
            case R.id.tv_right:
                if (chartType == 2) {
                    Bundle args = new Bundle();
                    args.putString("groupId", chartId);
                    // GroupDetailActivity takes serverId as a string, unlike the long received
                    // here.
                    args.putString("serverId", String.valueOf(serverId));
                    args.putInt("groupType", groupType);
                    startForResult(args, GROUP_DETAIL, GroupDetailActivity.class);
                } else {
                    openFunction();
                }
                break;
        }
    }

    private void sendText() {
        String text = etContent.getText().toString();
        // Only an empty field is skipped; text made of spaces is still sent.
        if (CheckUtil.isNull(text)) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(text));
        // The recipient is the chat id: a user name, or the groupId of a group.
        message.setReceipt(chartId);
        // Without this the message keeps the default chat type.
        if (chartType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // Cleared before sending, so a second tap cannot resend the same text; a failed send
        // leaves the field empty too.
        etContent.setText("");
        // The SDK adds a sent message to its conversation; its callbacks may come on another thread.
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Reloaded from the conversation instead of appended, so the list shows what the
                // SDK stored.
                runOnUiThread(() -> loadMessages());
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(() -> showToast(error));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * The single-chat menu: 0 sends this user's card to contacts, 1 reports the user. Adding to the
     * desk is not offered here.
     */
    private void openFunction() {
        // Built once and reused; the listener reads uid, nickname and avatar when tapped.
        if (functionDialog == null) {
            functionDialog = new FunctionDialog(context);
            functionDialog.setClickListener(index -> {
                functionDialog.dismiss();
                Bundle args = new Bundle();
                if (index == 0) {
                    args.putString("avatar", avatar);
                    // The card screen takes uid as a string and the key nickName; the report
                    // screen takes uid as a long.
                    args.putString("uid", String.valueOf(uid));
                    args.putString("nickName", nickname);
                    startActivity(args, CardContactsSelectActivity.class);
                } else if (index == 1) {
                    args.putLong("uid", uid);
                    startActivity(args, ReportActivity.class);
                }
            });
        }
        functionDialog.show();
    }

    /**
     * GroupDetailActivity hands back the group's current name when left through its back button,
     * and RESULT_FIRST_USER when the user has left or dismissed the group, which closes this chat.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a plain back press, leaves the title and the screen as they
        // are.
        if (requestCode == GROUP_DETAIL && resultCode == RESULT_OK) {
            title.setText(data.getStringExtra("title"));
        } else if (requestCode == GROUP_DETAIL && resultCode == RESULT_FIRST_USER) {
            finish();
        }
    }
}
