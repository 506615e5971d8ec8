/*
 * Exercises the chat screens. Conversations are seeded straight into EMChatManager, and then the
 * Chats tab, a chat screen, the contacts list and the supplier pages are driven and their rows
 * read back as text. rows() builds every row through the list's adapter and joins its visible
 * texts with "|", so assertions compare strings made of a name, a last message and a time. The
 * @Before method signs in buyer 1; the test that needs other users clears that and logs in through
 * the Me tab. resume() pauses and resumes a screen, so the Chats list shows what changed while
 * another screen was on top.
 */
package com.norlalia.store;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivelio.contact.ThreadContactsFragment;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.library.http.Http;
import com.library.tool.Preference;
import com.zenlelin.opp.im.tool.ChartManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends StoreTest {

    /** Each test starts as the buyer. */
    @Before
    public void signInAsBuyer() {
        signIn(1, "buyer@example.com");
    }

    /** A message that arrives in a chat with a user or a group. */
    static void receive(String chat, boolean group, String text) throws InterruptedException {
        // A send message with setReceipt files the text under the given chat id. The 5 ms sleep
        // gives successive messages different times, which the newest-first order checked below
        // relies on.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(text));
        message.setReceipt(chat);
        if (group) message.setChatType(EMMessage.ChatType.GroupChat);
        EMChatManager.getInstance().getConversation(chat).addMessage(message);
        Thread.sleep(5);
    }

    /** The app's start with the Chats tab shown. */
    static Activity chatsTab() {
        Activity main = launch();
        // Tab index 2 is the Chats tab.
        tab(main, 2);
        return main;
    }

    static void tab(Activity main, int index) {
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of each row of a list (its visible text views), built by its adapter. */
    static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        // getView with a null convertView builds each row anew, so rows not laid out on screen are
        // read too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(String.join("|", visibleTexts(list.getAdapter().getView(i, null, list))));
        return out;
    }

    static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so hidden texts never enter a row's
        // string.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(visibleTexts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static void clickRow(AdapterView<?> list, int position) {
        // The view passed to the click is a freshly built row, not the list's on-screen child.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Opens from the Chats tab the chat whose row holds the text, once the names are in. */
    static Activity openChat(String name) throws Exception {
        Activity main = chatsTab();
        ListView list = chatsList(main);
        // The loop has no bound of its own: it relies on this wait having seen the text in some
        // row.
        waitFor(() -> rows(list).toString().contains(name));
        for (int i = 0; ; i++) {
            if (rows(list).get(i).contains(name)) {
                clickRow(list, i);
                return next(main);
            }
        }
    }

    /** The Chats tab's own view (the other tabs, hidden, may hold views of the same ids). */
    static View chats(Activity main) {
        // Returns null when no ThreadContactsFragment is among the activity's fragments.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ThreadContactsFragment) return f.getView();
        }
        return null;
    }

    static ListView chatsList(Activity main) {
        return chats(main).findViewById(R.id.list);
    }

    /** The screen shown again, as when the user comes back to it. */
    static void resume(Activity a) {
        // Pausing and then resuming drives the screen's lifecycle as when the user returns to it;
        // idling runs whatever the resume posts.
        new Instrumentation().callActivityOnPause(a);
        new Instrumentation().callActivityOnResume(a);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void theChatsTabListsChatsNewestFirstAndAChatSends() throws Exception {
        receive("im2", false, "Price list attached");
        receive("g1", true, "Meeting at ten");
        // Asking for a conversation with no messages leaves an empty one in the manager.
        EMChatManager.getInstance().getConversation("im3"); // a chat opened and left with no message
        Activity main = chatsTab();
        ListView list = chatsList(main);
        waitFor(() -> rows(list).toString().contains("Sourcing team"));
        // The group chat, received last, heads the list with its group's name, its message and a
        // time such as "AM 09:41".
        assertTrue(rows(list).get(0), rows(list).get(0).matches("Sourcing team\\|Meeting at ten\\|(AM|PM) \\d\\d:\\d\\d"));
        assertTrue(rows(list).get(1).startsWith("Sam Seller|Price list attached|"));

        clickRow(list, 1);
        Activity chat = next(main);
        assertEquals("Sam Seller", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        // An empty send adds nothing: the chat then holds only the received message and the one
        // sent.
        send(chat, "");
        send(chat, "Send samples please");
        assertEquals("[Price list attached, Send samples please]", rows(chat.findViewById(R.id.list)).toString());
        chat.finish();
        // After the chat closes and the main screen resumes, the chat just written to moves to the
        // top with its new message.
        resume(main);
        assertTrue(rows(list).get(0).startsWith("Sam Seller|Send samples please"));
    }

    @Test
    public void swipingARowDeletesTheChat() throws Exception {
        receive("im2", false, "Price list attached");
        receive("im3", false, "Truck booked");
        Activity main = chatsTab();
        ListView list = chatsList(main);
        waitFor(() -> rows(list).toString().contains("Quick Ship Co."));
        View first = list.getChildAt(0);
        // A horizontal drag across the first row's middle, from 5 px inside the right edge to x =
        // 5, opens that row's popup menu. Its first item deletes the chat, here the newest one,
        // from im3.
        int y = first.getTop() + first.getHeight() / 2;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() - 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, y, 0));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        // The replaceAll drops the time after the last message, so only names and texts are
        // compared.
        assertEquals("[Sam Seller|Price list attached]", rows(list).toString().replaceAll("\\|[AP]M.*]", "]"));
        assertEquals(null, EMChatManager.getInstance().getAllConversations().get("im3"));
    }

    @Test
    public void groupsAreFetchedEvenWhenEveryUserIsKnown() throws Exception {
        receive("g2", true, "Truck booked");
        Activity main = chatsTab();
        ListView list = chatsList(main);
        // The group is shown by its name, not its id.
        waitFor(() -> rows(list).get(0).startsWith("Logistics"));
        assertTrue(rows(list).get(0).startsWith("Logistics|Truck booked"));
    }

    /** Signs in on the app's start, from the Me tab, and returns the main screen that follows. */
    static Activity logIn(Activity main, String user, String password) throws Exception {
        // Tab 4 is the Me tab; AccountTest.logIn fills and submits the login form itself.
        tab(main, 4);
        click(main, R.id.login);
        return AccountTest.logIn(next(main), user, password);
    }

    @Test
    public void aMessageReachesItsReceiverWhoSignsInAfterTheSender() throws Exception {
        // Clearing the stored user id and the HTTP client's id undoes the @Before sign-in, so the
        // app starts signed out and the real login sets the chat user.
        Preference.getInstance().remove("userid");
        Http.http.setUserId("");
        Activity main = logIn(launch(), "buyer@example.com", "buyer123");
        // After the buyer's login the chat user is im1; the seller's login below switches it to
        // im2.
        assertEquals("im1", ChartManager.getInstance().userName);
        tab(main, 2);
        click(chats(main).findViewById(R.id.contacts));
        Activity contacts = next(main);
        ExpandableListView friends = contacts.findViewById(R.id.list);
        // The contacts list shows three groups; child 1 of group 0 opens the chat with the seller.
        waitFor(() -> ContactsTest.groups(friends).size() == 3);
        ContactsTest.clickChild(friends, 0, 1);
        Activity chat = next(contacts);
        assertEquals("Sam Seller", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        send(chat, "Hello");

        tab(main, 4);
        click(main, R.id.set);
        Activity settings = next(main);
        // Logging out finishes the settings screen; once the main screen resumes, the Chats tab
        // lists nothing from the buyer's session.
        click(settings, R.id.logout);
        assertTrue(settings.isFinishing());
        resume(main);
        tab(main, 2);
        assertEquals(0, chatsList(main).getCount());

        Activity seller = logIn(main, "seller@example.com", "seller123");
        assertEquals("im2", ChartManager.getInstance().userName);
        tab(seller, 2);
        // The seller, signed in on the same main screen, sees the buyer's message at the top.
        waitFor(() -> rows(chatsList(seller)).toString().contains("Bob Buyer|Hello"));
        assertTrue(rows(chatsList(seller)).get(0).startsWith("Bob Buyer|Hello|"));
    }

    @Test
    public void aChatStartedFromASupplierPageIsListedByTheSuppliersName() throws Exception {
        Activity main = launch();
        click(main, R.id.tv_s_more);
        Activity suppliers = next(main);
        ListView list = suppliers.findViewById(R.id.content);
        waitFor(() -> list.getAdapter().getCount() == 3);
        clickRow(list, 2);
        Activity supplier = next(suppliers);
        waitFor(() -> texts(supplier).contains("Kitchen Pro GmbH"));
        click(supplier, R.id.tv_chat);
        send(next(supplier), "Do you ship to Spain?");

        // The chat is listed under the supplier's short name, not the longer company name on its
        // page, and holds only the message sent from that page.
        Activity chat = openChat("Kitchen Pro|Do you ship to Spain?");
        assertEquals("Kitchen Pro", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        assertEquals("[Do you ship to Spain?]", rows(chat.findViewById(R.id.list)).toString());
    }
}
