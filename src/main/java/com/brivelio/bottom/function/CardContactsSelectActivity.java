/*
 * Lets the user pick friends and send each one a text message carrying the sender's card: a type
 * string, avatar, nickname and uid joined by commas. The friend list is loaded from FRIEND_LIST
 * with type 2 and sorted by first spelling. The side bar jumps the list to a letter. A tap toggles
 * a contact's isCheck flag and its place in selectUid. The complete button sends one message per
 * selected contact and tallies the callbacks through a shared counter and isSuccess. After the
 * last report it shows the outcome and closes on success.
 */
package com.brivelio.bottom.function;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.brivelio.contact.adapter.ContactsAdapter;
import com.brivelio.dto.ReleationUser;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.zenlelin.opp.im.widget.slidebar.SideBar;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.norlalia.store.api.ApiContants;
import com.mall.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardContactsSelectActivity extends BasicActivity {

    @InjectView(R.id.list)
    ListView contactsList;

    @InjectView(com.norlalia.store.R.id.sidrbar)
    SideBar sideBar;

    @InjectView(com.norlalia.store.R.id.dialog)
    TextView dialog;

    private ContactsAdapter adapter;

    private List<ReleationUser> datas;

    /**
     * Selected contacts in tap order, kept in step with each item's isCheck flag.
     */
    private List<ReleationUser> selectUid;

    private String avatar;

    private String nickName;

    private String uid;
    /**
     * Cleared by any failed send and set back to true on each press of complete.
     */
    private boolean isSuccess = true;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(com.norlalia.store.R.layout.activity_contacts_select);
        initActivity();
        initData();
    }

    protected void initActivity() {

        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection gives -1 when no contact starts with that letter, and the
                // list then stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    contactsList.setSelection(position);
                }
            }
        });

        contactsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReleationUser selectedUser = datas.get(position);
                // remove(Object) drops the first element equal to the tapped contact.
                if (!selectedUser.isCheck) {
                    selectUid.add(selectedUser);
                } else {
                    selectUid.remove(selectedUser);
                }
                datas.get(position).isCheck = !datas.get(position).isCheck;
                // Only the tapped row's checkbox is updated, through its ViewHolder tag, instead
                // of refreshing the whole adapter.
                ContactsAdapter.ViewHolder holder = (ContactsAdapter.ViewHolder) view.getTag();
                holder.check.setChecked(datas.get(position).isCheck);
            }
        });

    }

    protected void initData() {
        avatar = getIntent().getStringExtra("avatar");
        uid = getIntent().getStringExtra("uid");
        nickName = getIntent().getStringExtra("nickName");
        selectUid = new ArrayList<>();
        datas = new ArrayList<>();
        adapter = new ContactsAdapter(context, datas, true, 2);
        contactsList.setAdapter(adapter);
        getContactList();
    }

    private void getContactList() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        addRequest(params, ApiContants.FRIEND_LIST, response -> {
            // The adapter holds this same datas list, so appending, sorting and notifying is
            // enough to show the result.
            datas.addAll(JsonUtil.<List<ReleationUser>>fromJson(response, new TypeToken<List<ReleationUser>>() {}));
            sortData(datas);
            adapter.notifyDataSetChanged();
        });
    }

    @OnClick({com.norlalia.store.R.id.back_btn, com.norlalia.store.R.id.title_complete})
    void onClicks(View view) {
        switch (view.getId()) {

            case com.norlalia.store.R.id.back_btn:
                finish();
                break;
            case com.norlalia.store.R.id.title_complete:
                if (selectUid.size() > 0) {
                    isSuccess = true;
                    // A one-element array lets the callbacks count down a shared number. It starts
                    // at the number of selected contacts, and with three sends the third report
                    // shows the result.
                    final int[] pending = {selectUid.size()};
                    for (ReleationUser user : selectUid) {
                        EMConversation conversation =
                                EMChatManager.getInstance()
                                        .getConversation(user.user.getHid());
                        EMMessage message =
                                EMMessage.createSendMessage(EMMessage.Type.TXT);
                        // The body has the form send_type,avatar,nickName,uid.
                        String content = getResources().getString(com.norlalia.store.R.string.send_type)
                                + ","
                                + avatar
                                + ","
                                + nickName
                                + "," + uid;
                        TextMessageBody txtBody = new TextMessageBody(content);
                        message.addBody(txtBody);
                        message.setReceipt(user.user.getHid());
                        // The message goes into the local conversation before it is sent.
                        conversation.addMessage(message);
                        // sendMessage reports back through the callback, maybe later and on
                        // another thread; the result shows once every send has reported.
                        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                sent(pending);
                            }

                            @Override
                            public void onError(int i, String s) {
                                isSuccess = false;
                                sent(pending);
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }
                } else {
                    showToast("请选择联系人");
                }
                break;
            default:
                break;
        }
    }

    /** Counts one send's report; after the last, shows whether all went and, if so, closes. */
    private synchronized void sent(int[] pending) {
        if (--pending[0] > 0) {
            return;
        }
        // runOnUiThread is needed because the send callbacks may arrive off the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    showToast("发送成功");
                    finish();
                } else {
                    showToast("发送失败");
                }
            }
        });
    }

    /**
     * Orders contacts by first spelling; a null spelling sorts after any other, and two null
     * spellings compare equal.
     */
    public void sortData(List<ReleationUser> sortData) {
        Collections.sort(sortData, new Comparator<ReleationUser>() {
            @Override
            public int compare(ReleationUser lhs, ReleationUser rhs) {
                if (rhs.user.getFirstSpell() == null || lhs.user.getFirstSpell() == null) {
                    if (rhs.user.getFirstSpell() == lhs.user.getFirstSpell()) return 0;
                    return lhs.user.getFirstSpell() == null ? 1 : -1;
                }
                // When both spellings are present, their own compareTo order decides.
                return lhs.user.getFirstSpell().compareTo(rhs.user.getFirstSpell());
            }
        });

    }
}
