/*
 * Robolectric tests for the contacts and group features reached from the Chats tab, each started
 * as the buyer, user 1: the grouped friends list and the members behind each group, followers,
 * creating and managing groups, the group QR card, reporting a user, sending a contact card, and
 * remarks with a photo and voice note. The helpers here wrap Robolectric's dialogs, popups,
 * expandable lists and activity results, while chat-specific steps come from ChatTest's static
 * methods. Tests chain screens with next and, where a finished screen must report back, hand its
 * result to its caller with returnTo. Results are checked both in the views and in the fake
 * server's lists reached through server.
 */
package com.norlalia.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivelio.bottom.function.AddRemarkActivity;
import com.brivelio.bottom.function.PlayAudioWidget;
import com.brivelio.contact.ContactsActivity;
import com.brivelio.group.ShowQRCodeActivity;
import com.brivelio.msg.ChartActivity;
import com.easemob.chat.EMChatManager;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenlelin.opp.im.widget.audio.FileFetcher;
import com.zenlelin.opp.im.widget.audio.RecordWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;


import static com.norlalia.store.ChatTest.clickRow;
import static com.norlalia.store.ChatTest.openChat;
import static com.norlalia.store.ChatTest.receive;
import static com.norlalia.store.ChatTest.rows;
import static com.norlalia.store.ChatTest.send;
import static com.norlalia.store.ChatTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends StoreTest {

    /** Each test starts as the buyer. */
    @Before
    public void buyer() {
        // Tests that need another user, such as followersShowWhoFollowsTheUser, call signIn again
        // over this one.
        signIn(1, "buyer@example.com");
    }

    static Activity start(Class<? extends Activity> screen, Intent extras) {
        // The screen class is set on the given Intent so its extras reach the activity; setup runs
        // it through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Fills in the PromptDialog shown last and confirms it. */
    static void prompt(String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(input);
        // The click goes straight to tv_confirm, so an empty input still reaches the dialog's own
        // check, as createAGroupFromTheChatsTab expects.
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** Picks a row of the list dialog (FunctionDialog, PhotoPickup) shown last. */
    static void pick(int index) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.model_list)).performItemClick(null, index, index);
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    static void returnTo(Activity caller, Activity finished) {
        // The finished screen's own Intent, result code and result Intent are passed back, which
        // stands in for the system delivering onActivityResult to the caller.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    static List<String> groups(ExpandableListView list) {
        List<String> out = new ArrayList<>();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Each group header's visible texts are joined with "|", so a header reading Friends and
        // (2) might appear as one entry; the expected lists in the tests show the exact form.
        for (int i = 0; i < adapter.getGroupCount(); i++) out.add(String.join("|", visibleTexts(adapter.getGroupView(i, false, null, list))));
        return out;
    }

    static View child(ExpandableListView list, int group, int child) {
        // Child views are built fresh from the adapter rather than found on screen, so they work
        // even when the group is collapsed.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    static void clickChild(ExpandableListView list, int group, int child) {
        // The group is expanded first because getFlatListPosition finds a child only when its
        // group is open.
        list.expandGroup(group);
        list.performItemClick(child(list, group, child), list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    static String toast() {
        // Idling the main looper first runs any pending work that shows a toast, so the latest
        // toast text is current when read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** NewContactsActivity, from the Chats tab's Contacts entry, once its friends and groups are in. */
    static Activity newContacts() throws Exception {
        Activity main = ChatTest.chatsTab();
        click(ChatTest.chats(main).findViewById(R.id.contacts));
        Activity contacts = next(main);
        // The contacts screen is ready once its list has three group headers, matching the
        // Friends, Sourcing team and Logistics groups of the seeded data.
        waitFor(() -> groups(contacts.findViewById(R.id.list)).size() == 3);
        return contacts;
    }

    @Test
    public void aGroupsLongPressListsContactsSortedByLetterThatOpenAChat() throws Exception {
        Activity friends = newContacts();
        ExpandableListView groups = friends.findViewById(R.id.list);
        // Long-pressing a group header opens that group's member list; the header is found by
        // converting group 0 to its flat list position.
        groups.getChildAt(groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0))).performLongClick();
        Activity contacts = next(friends);
        assertTrue(contacts instanceof ContactsActivity);
        ListView list = contacts.findViewById(R.id.list);
        waitFor(() -> list.getCount() == 2);
        assertEquals(2, list.getCount());
        assertEquals("Friends", ((TextView) contacts.findViewById(R.id.title_str)).getText().toString());
        // Rows come sorted by first letter with a section letter in front, Q before S here; each
        // row ends with its follow button's label.
        assertEquals("[Q|Quick Ship Co.|shipping|取消关注, S|Sam Seller|supplier|取消关注]", rows(list).toString());
        // With Q at row 0 and S at row 1, the section indexer must map the letter S to position 1.
        assertEquals(1, ((android.widget.SectionIndexer) list.getAdapter()).getPositionForSection('S'));

        // The click goes to the row's layout_content, which opens a chat with that contact; row 1
        // is Sam Seller, user 2, so the chat gets username im2 and uid 2.
        list.getAdapter().getView(1, null, list).findViewById(R.id.layout_content).performClick();
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("im2", chat.getStringExtra("username"));
        assertEquals(2, chat.getLongExtra("uid", 0));

        groups.getChildAt(groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1))).performLongClick();
        Activity team = next(friends);
        ListView members = team.findViewById(R.id.list);
        waitFor(() -> members.getCount() > 0);
        assertEquals("Sourcing team", ((TextView) team.findViewById(R.id.title_str)).getText().toString());
        // The follow button's label is stripped from each row so only the section letters and
        // names are compared.
        assertEquals("[B|Bob Buyer, S|Sam Seller]", rows(members).toString().replace("|取消关注", ""));
    }

    @Test
    public void followersShowWhoFollowsTheUser() throws Exception {
        // Signed in as user 3, the followers list shows the users following user 3; rows reading
        // only a follow label are users user 3 does not follow back.
        signIn(3, "ship@example.com");
        Activity friends = newContacts();
        click(friends, R.id.new_add);
        Activity contacts = next(friends);
        ListView list = contacts.findViewById(R.id.list);
        waitFor(() -> list.getCount() == 2);
        assertEquals("New followers", ((TextView) contacts.findViewById(R.id.title_str)).getText().toString());
        assertEquals("[B|Bob Buyer|shipping|关注, S|Sam Seller|关注]", rows(list).toString());
    }

    @Test
    public void newContactsGroupFriendsAndGroups() throws Exception {
        Activity contacts = newContacts();
        ExpandableListView list = contacts.findViewById(R.id.list);
        // Each group header shows its name with its member count, and the first child of Friends
        // is Quick Ship Co.
        assertEquals("[Friends(2), Sourcing team(2), Logistics(2)]", groups(list).toString());
        assertEquals("[Quick Ship Co.]", visibleTexts(child(list, 0, 0)).toString());

        clickChild(list, 2, 1);
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        // The second member of Logistics opens a chat with im3, and chartType 1 marks it as a
        // one-to-one chat.
        assertEquals("im3", chat.getStringExtra("username"));
        assertEquals(1, chat.getIntExtra("chartType", 0));
    }

    @Test
    public void createAGroupFromTheChatsTab() throws Exception {
        Activity main = ChatTest.chatsTab();
        ChatTest.chats(main).findViewById(R.id.tv_right).performClick();
        // The right button of the Chats tab opens a popup window rather than a dialog, so its menu
        // list is read from the application's latest popup.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.model_list);
        assertEquals("[发起群聊, 添加搜索, 摇一摇, 扫一扫, 偶遇, 潮星, 单身]", rows(menu).toString());
        menu.performItemClick(null, 0, 0);
        Activity create = next(main);
        ExpandableListView list = create.findViewById(R.id.list);
        waitFor(() -> groups(list).size() == 3);
        click(create, R.id.ok_btn);
        // Confirming with no friend chosen must be refused before any name is asked for.
        assertEquals("请先选择群组好友", toast());

        clickChild(list, 0, 0);
        // Two friends from group 0 are chosen; an empty name is then refused with a toast while
        // the prompt stays, and only a named group is created.
        clickChild(list, 0, 1);
        click(create, R.id.ok_btn);
        prompt("");
        assertEquals("请输入内容", toast());
        prompt("Trade fair");
        waitFor(create::isFinishing);
        Activity chat = next(create);
        assertEquals("Trade fair", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        send(chat, "Welcome all");

        // The chat is reopened from the Chats list by its row text, the group name and last
        // message joined with "|", which proves the sent message was stored under the new group.
        chat = openChat("Trade fair|Welcome all");
        click(chat, R.id.tv_right);
        Activity detail = next(chat);
        GridView grid = detail.findViewById(R.id.gridview);
        // Five grid cells are expected for the new group's detail screen; the test waits because
        // the member list loads after the screen opens.
        waitFor(() -> grid.getCount() == 5);
        assertEquals(5, grid.getCount());
        assertEquals("Trade fair", ((TextView) detail.findViewById(R.id.group_name)).getText().toString());
    }

    @Test
    public void theOwnerRenamesAddsAndRemovesMembers() throws Exception {
        // A received message puts the Logistics group, g2, into the Chats list so that openChat
        // can find it.
        receive("g2", true, "Truck booked");
        Activity chat = openChat("Logistics");
        click(chat, R.id.tv_right);
        Activity detail = next(chat);
        GridView grid = detail.findViewById(R.id.gridview);
        waitFor(() -> grid.getCount() == 4);
        assertEquals(4, grid.getCount());

        click(detail, R.id.layout_group_name);
        prompt("Fleet");
        TextView name = detail.findViewById(R.id.group_name);
        waitFor(() -> "Fleet".equals(name.getText().toString()));
        // The rename is checked on screen and in the server's group record for g2.
        assertEquals("Fleet", server.find("groups", "hid", "g2").get("name").getAsString());

        // Grid position 2 opens the contact picker; it lists one contact, and finishing with none
        // chosen is refused with a toast.
        grid.performItemClick(null, 2, 0);
        Activity select = next(detail);
        ListView contacts = select.findViewById(R.id.list);
        waitFor(() -> contacts.getCount() == 1);
        assertEquals(1, contacts.getCount());
        click(select, R.id.title_complete);
        assertEquals("请选择联系人", toast());
        clickRow(contacts, 0);
        click(select, R.id.title_complete);
        // The picker's result must be handed back by hand for the detail screen to reload its
        // grid; without returnTo the count would stay at 4.
        returnTo(detail, select);
        waitFor(() -> grid.getCount() == 5);
        assertEquals(5, grid.getCount());

        // Positions 4, 0 and 1 are clicked in this order; afterwards the grid has four cells again
        // and group 2 holds only users 1 and 2 on the server.
        grid.performItemClick(null, 4, 0);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 0);
        waitFor(() -> grid.getCount() == 4);
        assertEquals(4, grid.getCount());
        assertEquals("[1, 2]", members(2));

        click(detail, R.id.back_btn);
        // Passing the detail screen's result back to the chat must update the chat's title to the
        // new name.
        returnTo(chat, detail);
        assertEquals("Fleet", ((TextView) chat.findViewById(R.id.title)).getText().toString());
    }

    static String members(int groupId) {
        List<String> out = new ArrayList<>();
        // Uids are collected in the server's list order, so the result reads like "[1, 2]" and an
        // empty group gives "[]".
        for (Object m : server.list("members")) {
            JsonObject o = (JsonObject) m;
            if (o.get("groupId").getAsInt() == groupId) out.add(o.get("uid").getAsString());
        }
        return out.toString();
    }

    @Test
    public void aMemberLeavesAndTheOwnerDismisses() throws Exception {
        receive("g1", true, "Meeting at ten");
        Activity chat = openChat("Sourcing team");
        click(chat, R.id.tv_right);
        Activity detail = next(chat);
        GridView grid = detail.findViewById(R.id.gridview);
        waitFor(() -> grid.getCount() == 3);
        assertEquals(3, grid.getCount());
        // Clearing the record removes the g1 conversation from the chat manager's local store.
        click(detail, R.id.clear_record);
        assertNull(EMChatManager.getInstance().getAllConversations().get("g1"));

        click(detail, R.id.quite);
        waitFor(detail::isFinishing);
        // The chat closes only after receiving the detail screen's result, so the leave must be
        // passed back before isFinishing is checked.
        returnTo(chat, detail);
        assertTrue(chat.isFinishing());
        // Leaving removes only user 1 from group 1, so user 2 stays as its one member.
        assertEquals("[2]", members(1));

        receive("g2", true, "Truck booked");
        chat = openChat("Logistics");
        click(chat, R.id.tv_right);
        Activity owned = next(chat);
        waitFor(() -> ((GridView) owned.findViewById(R.id.gridview)).getCount() == 4);
        // Here user 1 owns the group, so quitting dismisses it: the server's group and all its
        // members are deleted and the local conversation disappears.
        click(owned, R.id.quite);
        waitFor(owned::isFinishing);
        assertNull(server.find("groups", "hid", "g2"));
        assertEquals("[]", members(2));
        assertFalse(EMChatManager.getInstance().getAllConversations().containsKey("g2"));
    }

    @Test
    public void theGroupCardShowsTheGroupsCodeAndTheNoticeSwitchIsKept() throws Exception {
        receive("g1", true, "Meeting at ten");
        Activity chat = openChat("Sourcing team");
        click(chat, R.id.tv_right);
        Activity detail = next(chat);
        CompoundButton notice = detail.findViewById(R.id.notice_toggle);
        assertTrue(notice.isChecked());
        // The notice switch is turned off before leaving the screen; reopening the detail screen
        // at the end must show it still off.
        click(notice);
        click(detail, R.id.open_zxing);
        Activity card = next(detail);
        assertTrue(card instanceof ShowQRCodeActivity);
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.imageview)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // The card's bitmap pixels are fed to the ZXing QR reader, so the test checks the encoded
        // content rather than how the code looks.
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // The QR code encodes the group's hid, g1 here.
        assertEquals("g1", new QRCodeReader().decode(read).getText());

        click(chat, R.id.tv_right);
        assertFalse(((CompoundButton) next(chat).findViewById(R.id.notice_toggle)).isChecked());
    }

    @Test
    public void reportAUserAndSendTheirCardFromTheChatMenu() throws Exception {
        receive("im2", false, "Price list attached");
        Activity chat = openChat("Sam Seller");
        click(chat, R.id.tv_right);
        pick(1);
        Activity report = next(chat);
        click(report, R.id.title_complete);
        // An empty report is refused with a toast before anything is sent.
        assertEquals("举报内容不能为空", toast());
        ((EditText) report.findViewById(R.id.et_report_content)).setText("Sends spam");
        click(report, R.id.title_complete);
        waitFor(report::isFinishing);
        JsonObject filed = server.list("reports").get(0).getAsJsonObject();
        // JsonElement's toString writes JSON, so the numeric ids print as 1 and 2 while a string
        // id would print with quotes; the content uses getAsString to avoid quotes.
        assertEquals("1 2 Sends spam", filed.get("uid") + " " + filed.get("destUid") + " " + filed.get("content").getAsString());

        click(chat, R.id.tv_right);
        // Menu row 0 opens the card picker; after choosing row 0 and confirming, the card goes out
        // as a chat message.
        pick(0);
        Activity cards = next(chat);
        ListView list = cards.findViewById(R.id.list);
        waitFor(() -> list.getCount() == 2);
        clickRow(list, 0);
        click(cards, R.id.title_complete);
        assertEquals("发送成功", toast());
        // The last message in the im3 conversation must carry the card as the comma-separated body
        // Business card,,Sam Seller,2.
        assertEquals("Business card,,Sam Seller,2", EMChatManager.getInstance().getConversation("im3").getLastMessage().getBody().getMessage());
    }

    @Test
    public void remarkAContactWithANotePhotoAndVoice() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The screen is opened directly with a relation for friend 1 whose note, image and voice
        // are all empty.
        Activity remark = start(AddRemarkActivity.class, new Intent().putExtra("relationJson", "{id:'1',note:'',imageUrl:'',voiceUrl:''}"));
        click(remark, R.id.title_complete);
        assertEquals("文本不能为空", toast());
        ((EditText) remark.findViewById(R.id.et_content)).setText("Prefers sea freight");

        ((AdapterView<?>) remark.findViewById(R.id.lv_horizontal)).performItemClick(null, 1, 1);
        // Item 1 of the horizontal list, then row 1 of the photo dialog, starts the camera request
        // this test answers by hand.
        pick(1);
        Intent camera = shadowOf(remark).getNextStartedActivity();
        // Three bytes are written to the camera's EXTRA_OUTPUT path so that a file exists when the
        // result returns.
        Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[]{1, 2, 3});
        shadowOf(remark).receiveResult(camera, Activity.RESULT_OK, null);

        RecordWidget record = remark.findViewById(R.id.iv_record);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // A press that is cancelled must not save a recording; only the second press, released
        // below, is kept.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Bytes are written to the widget's voice path so that a file exists to upload when the
        // press ends.
        Files.write(new File(record.getVoicePath()).toPath(), new byte[]{4, 5, 6});
        // The sleep keeps the second press held for over one second before it is released.
        Thread.sleep(1100);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));

        click(remark, R.id.title_complete);
        waitFor(remark::isFinishing);
        JsonObject saved = server.find("friends", "id", "1");
        assertEquals("Prefers sea freight", saved.get("note").getAsString());
        // Both saved URLs must be http URLs, the photo ending in .jpg and the voice in .amr.
        assertTrue(saved.get("imageUrl").getAsString(), saved.get("imageUrl").getAsString().matches("http://\\S+\\.jpg"));
        assertTrue(saved.get("voiceUrl").getAsString().matches("http://\\S+\\.amr"));

        // Every clip gets a 1000 ms media info, which lets the shadow MediaPlayer prepare and play
        // the saved voice.
        ShadowMediaPlayer.setMediaInfoProvider(clip -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayAudioWidget play = remark.findViewById(R.id.play);
        play.getChildAt(0).performClick();
        // FileFetcher's player exists only after playback starts, so the wait checks it for null
        // before isPlaying.
        waitFor(() -> FileFetcher.getInstance(remark).getMediaPlayer() != null && FileFetcher.getInstance(remark).getMediaPlayer().isPlaying());
        assertTrue(FileFetcher.getInstance(remark).getMediaPlayer().isPlaying());
    }
}
