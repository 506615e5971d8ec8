/*
 * Shows a chat group's name and member tiles, and lets the user rename it, add or remove members,
 * clear its chat history, leave or dismiss it, switch a per-group toggle and open a QR card. The
 * intent extras give two ids: the server id, used for requests, and a local id, used for the chat
 * conversation, the local group store, preferences and the QR text. Each request that changes the
 * group goes through requestDetail; its response is parsed as a GroupDetail and redrawn by
 * showDetail. showDetail rebuilds memberUser, the list the grid adapter shares, and appends
 * placeholder tiles marked by status -1 (add) and -2 (remove), which onItemClick later strips
 * again using the same rules.
 */
package com.brivelio.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.brivelio.MsgContants;
import com.brivelio.dto.GroupDetail;
import com.brivelio.dto.ReleationUser;
import com.brivelio.group.adapter.MemberImgAdapter;
import com.easemob.chat.EMChatManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenlelin.opp.im.dialog.BaseDialog;
import com.zenlelin.opp.im.dialog.PromptDialog;
import com.library.activity.BasicActivity;
import com.library.dialog.DialogLoading;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.widget.NGridView;
import com.norlalia.store.R;
import com.norlalia.store.api.ApiContants;
import com.zenlelin.opp.im.tool.GroupManager;
import com.zenlelin.opp.im.tool.chart.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群详情界面
 */
public class GroupDetailActivity extends BasicActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ToggleButton.OnCheckedChangeListener {
    @InjectView(R.id.back_btn)
    ImageView back;
    @InjectView(com.mall.R.id.gridview)
    NGridView gridView;
    @InjectView(R.id.group_name)
    TextView groupName;
    @InjectView(R.id.notice_toggle)
    ToggleButton notice;
    @InjectView(R.id.clear_record)
    LinearLayout clearRecord;
    @InjectView(R.id.quite)
    Button quite;
    @InjectView(R.id.loading)
    RelativeLayout loading;
    @InjectView(R.id.layout_group_name)
    RelativeLayout layoutName;
    @InjectView(R.id.open_zxing)
    RelativeLayout openZxing;
    /**
     * The same list instance is handed to imgAdapter, so it is cleared and refilled in place and
     * never replaced. The members come first, followed by zero to two placeholder tiles.
     */
    private List<ReleationUser> memberUser;
    /**
     * Request code that onActivityResult matches to recognise the member picker's answer.
     */
    private int GETSELECTMEMBER = 1;
    /**
     * Set in showDetail by comparing the group's owner with the stored "userid". It stays false
     * until the first response arrives.
     */
    private boolean isOwner;
    private int clickPosition;
    /**
     * Toggled by the remove tile. While it is true, tapping a member sends a removal request for
     * that member. Nothing shown here resets it after a removal.
     */
    private boolean deleteState;
    private MemberImgAdapter imgAdapter;
    private DialogLoading dialogLoading;
    private PromptDialog dialog;
    private List<String> saveNotices;

    /**
     * Server id, read from the "serverId" extra and sent as "groupId" in every request.
     */
    private String groupId;
    /**
     * Local id, read from the "groupId" extra. It keys the chat conversation, GroupManager, the
     * toggle preference and the QR text.
     */
    private String groupHid;
    /**
     * With 1, every member gets the add tile. With any other value, only the owner gets the add
     * and remove tiles.
     */
    private int groupType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        dialogLoading = new DialogLoading(context);
        initActivity();
    }

    private void initActivity() {
        memberUser = new ArrayList<>();
        imgAdapter = new MemberImgAdapter(context, memberUser);
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is loaded and both ids stay null.
        if (extras != null) {
            groupHid = extras.getString("groupId");
            groupId = extras.getString("serverId");
            groupType = extras.getInt("groupType");
            loadGroupDetail();
        }

        back.setOnClickListener(this);
        quite.setOnClickListener(this);
        clearRecord.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        layoutName.setOnClickListener(this);
        notice.setOnCheckedChangeListener(this);
        openZxing.setOnClickListener(this);
        // The listener is registered first, so restoring the stored value (default true) also
        // writes it back through onCheckedChanged whenever it changes the toggle's state.
        notice.setChecked(preference.getBoolean(groupHid, true));
    }

    /**
     * Appends the placeholder tiles after the members: add first, then remove. Example: groupType
     * 1, not owner, three members gives [m, m, m, add]; as owner it gives [m, m, m, add, remove].
     * The adapter is set again after each rebuild.
     */
    private void initAddRemove() {
        if (groupType == 1) {   //可以添加人
            ReleationUser add = new ReleationUser();
            add.status = -1;
            memberUser.add(add);
            if (isOwner) {      //如果为群主
                ReleationUser remove = new ReleationUser();
                remove.status = -2;
                memberUser.add(remove);
            }
        } else {                 //群主可以加人删人
            if (isOwner) {
                ReleationUser add = new ReleationUser();
                add.status = -1;
                memberUser.add(add);
                ReleationUser remove = new ReleationUser();
                remove.status = -2;
                memberUser.add(remove);
            }
        }
        gridView.setAdapter(imgAdapter);
    }

    private void loadGroupDetail() {
        loading.setVisibility(View.VISIBLE);
        // Empty params, so the request carries only the groupId that requestDetail adds.
        requestDetail(ApiContants.GROUP_DETAIL, new HashMap<String, String>());
    }

    /**
     * Sends a request about this group (its server id) whose answer is the group as it now is.
     */
    private void requestDetail(String url, Map<String, String> params) {
        loading.setVisibility(View.VISIBLE);
        // Added last, so it overrides any "groupId" a caller put in. Callers add only their own
        // keys, such as "name", "uid" or "uids".
        params.put("groupId", groupId);
        // Every endpoint sent through here must answer with the full group, because showDetail
        // replaces the whole member list with it.
        addRequest(params, url, response -> showDetail(JsonUtil.fromJson(response, GroupDetail.class)));
    }

    /**
     * Shows the name and the members followed by the add/remove tiles, and keeps the name that the
     * chats list shows in step.
     */
    private void showDetail(GroupDetail detail) {
        loading.setVisibility(View.GONE);
        groupName.setText(detail.getName());
        // Compared as strings, since getOwner's value is turned into text before it is matched
        // against the stored user id.
        isOwner = String.valueOf(detail.getOwner()).equals(preference.getString("userid"));
        // Clearing before refilling drops the old placeholder tiles, so initAddRemove never
        // appends a second set.
        memberUser.clear();
        memberUser.addAll(detail.getMembers());
        initAddRemove();
        Group group = GroupManager.getInstance(context).getById(groupHid);
        // If the local store has no group for groupHid, the shown name changes but nothing is
        // written back.
        if (group != null) {
            group.name = detail.getName();
            GroupManager.getInstance(context).changeGroup(group);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                Intent intent = new Intent();
                // The current name goes back to the caller as "title", including after a rename on
                // this screen.
                intent.putExtra("title", groupName.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.layout_group_name:
                openDialog();
                break;
            case R.id.clear_record:
                // The flag is set before the conversation is deleted, presumably so other screens
                // holding MsgContants reload their messages.
                MsgContants.updateMessage = true;
                EMChatManager.getInstance().deleteConversation(groupHid);
                Toast.makeText(context, "清除成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.quite:
                quitGroup();
                break;
            case R.id.open_zxing:
                Bundle card = new Bundle();
                // The card encodes the local id, not the server id.
                card.putParcelable("bitmap", qrCode(groupHid));
                startActivity(card, ShowQRCodeActivity.class);
                break;
        }
    }

    /**
     * The group card: a QR code of the text, black on white.
     */
    private Bitmap qrCode(String text) {
        // Requests a 300 by 300 code but sizes the bitmap from the returned matrix and paints each
        // cell black or white one pixel at a time. RGB_565 has no alpha channel, which this opaque
        // image does not need.
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            // A failed encode becomes an unchecked exception, so it is not caught in onClick.
            throw new IllegalArgumentException(e);
        }
    }

    private void openDialog() {
        // The dialog is built once and then reused. Its callback passes the entered text on as the
        // new name, and cancel does nothing.
        if (CheckUtil.isNull(dialog)) {
            dialog = new PromptDialog(context);
            dialog.setTitle("修改群名称");
            dialog.setDialogType(2);
            dialog.setCallBack(new BaseDialog.CallBack() {
                @Override
                public void callBack(Object returnData) {
                    changeGroupName(returnData.toString());
                }

                @Override
                public void cancel(Object returnData) {

                }
            });
        }
        dialog.show();
    }

    private void changeGroupName(String name) {
        loading.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        // The answer is the edited group, so showDetail redraws the new name and updates the local
        // group name.
        requestDetail(ApiContants.GROUP_EDIT, params);
    }

    /**
     * The owner dismisses the group, any other member leaves it; either way its chat goes too and
     * the chat screen closes.
     */
    private void quitGroup() {
        Map<String, String> params = new HashMap<>();
        // Set here directly because this request uses addRequest, not requestDetail.
        params.put("groupId", groupId);
        params.put("uid", preference.getString("userid"));
        loading.setVisibility(View.VISIBLE);
        // The endpoint depends on isOwner. Only success matters: the response body is ignored, the
        // local conversation and group are deleted, and RESULT_FIRST_USER tells the caller the
        // group is gone.
        addRequest(params, isOwner ? ApiContants.GROUP_DISMISS : ApiContants.MEMBER_REMOVE, response -> {
            EMChatManager.getInstance().deleteConversation(groupHid);
            GroupManager.getInstance(context).deleteGroup(groupHid);
            setResult(RESULT_FIRST_USER);
            finish();
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        clickPosition = position;
        // The tapped item's status decides the action: -1 opens the member picker, -2 toggles
        // delete mode, and a member is removed only in delete mode.
        switch (memberUser.get(position).status) {
            case -1:
                ArrayList<ReleationUser> users = new ArrayList<>();
                Bundle data = new Bundle();
                // Strips the placeholder tiles off the end using the rules from initAddRemove.
                // Example: groupType 1, not owner, [m, m, add] becomes [m, m]. A non-owner of
                // another type has no add tile, so that branch removes nothing.
                users.addAll(memberUser);
                // 去掉末尾的添加/删除按钮项
                if (groupType == 1) {
                    if (isOwner) {
                        users.remove(users.size() - 1);
                        users.remove(users.size() - 1);
                    } else {
                        users.remove(users.size() - 1);
                    }
                } else {
                    if (isOwner) {
                        users.remove(users.size() - 1);
                        users.remove(users.size() - 1);
                    }
                }
                // The picker gets the current members, with type 2 and from 1. Its answer comes
                // back with request code GETSELECTMEMBER.
                data.putSerializable("users", users);
                data.putInt("type", 2);
                data.putInt("from", 1);
                startForResult(data, GETSELECTMEMBER, ContactsSelectActivity.class);
                break;
            case -2:
                deleteState = !deleteState;
                // The adapter redraws the tiles in the new mode. The list itself does not change.
                imgAdapter.setDelete(deleteState);
                imgAdapter.notifyDataSetChanged();
                break;
            default:
                if (deleteState) {
                    sendRequestReMove(memberUser.get(position));
                }
                break;
        }
    }


    private void sendRequestReMove(final ReleationUser member) {
        // The signed-in user ("userid") is never sent for removal.
        if (!String.valueOf(member.uid).equals(preference.getString("userid"))) {
            loading.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(member.uid));
            // Goes through requestDetail, so the reply redraws the list without the member.
            requestDetail(ApiContants.MEMBER_REMOVE, params);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 counts as a selection. Its "data" extra is read as a list of
        // ReleationUser.
        if (requestCode == GETSELECTMEMBER && resultCode == 2) {
            ArrayList<ReleationUser> returnData = (ArrayList<ReleationUser>) data.getSerializableExtra("data");
            sendRequestAdd(groupId, returnData);
        }

    }

    /**
     * Joins the uid of each selected user's user object with commas. For example, "12" and "34"
     * are sent as "uids" = "12,34". The reply redraws the list with the new members.
     */
    private void sendRequestAdd(String groupId, List<ReleationUser> uids) {
        String ids = "";
        for (ReleationUser user : uids) {
            if (CheckUtil.isNull(ids)) {
                ids = user.user.getUid();
            } else {
                ids = ids + "," + user.user.getUid();
            }
        }
        loading.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("uids", ids);
        requestDetail(ApiContants.GROUP_MEMBER_ADD, params);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        preference.putBoolean(groupHid, isChecked);
    }
}
