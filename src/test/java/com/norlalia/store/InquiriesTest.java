/*
 * Robolectric tests cover the Me tab screens: my inquiries, received inquiries with their replies,
 * favourites and the wish list, plus the login gate in front of them. fromMe launches the app,
 * sets or removes the signed-in user, opens the tab and taps an entry, returning the screen it
 * started. list finds a tab's ListView by pager position or fragment tag. loaded and row wait
 * until the list has rows and they are laid out. delete goes through the long-press dialog. After
 * each action, the tests check the toast and what the server lists still hold.
 */
package com.norlalia.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.norlalia.store.activity.CustomDetailActivity;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.activity.setting.FavoritesActivity;
import com.norlalia.store.activity.setting.InquiryManagerActivity;
import com.norlalia.store.activity.setting.LoginActivity;
import com.norlalia.store.activity.setting.RecivedActivity;
import com.norlalia.store.activity.setting.WishListActivity;
import com.norlalia.store.activity.source.ReplyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall-screen qualifier gives the lists room to lay out their rows, and row and getChildAt
 * only see rows that are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class InquiriesTest extends StoreTest {

    /** Launches the app signed in (or not, for null), opens the Me tab and taps one of its entries. */
    private static Activity fromMe(String userId, int entry) {
        // The app is launched before the sign-in state changes, so the change applies to the
        // already running main screen.
        Activity main = launch();
        // Removing "userid" leaves no signed-in user, so the entries are expected to route to the
        // login screen.
        if (userId == null) Preference.getInstance().remove("userid");
        else signIn(Long.parseLong(userId), "User " + userId);
        main.findViewById(5).performClick();
        // Each click is followed by idling so the tab switch finishes before the entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(main);
    }

    /** The list of a tab: a ViewPager page by position, or a fragment by tag. */
    private static ListView list(Activity a, Object page) {
        // An Integer uses the tag format that FragmentPagerAdapter gives its pages,
        // "android:switcher:" plus the pager id and position; a String is used as the tag itself.
        String tag = page instanceof Integer ? "android:switcher:" + R.id.viewpager + ":" + page : (String) page;
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        return (ListView) f.getView().findViewById(R.id.content);
    }

    private static ListView loaded(ListView list, int count) throws Exception {
        // Waits for the exact count, then idles so the rows become laid-out children; the same
        // list is returned so calls can be chained.
        waitFor(() -> list.getCount() == count);
        assertEquals(count, list.getCount());
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The shown row of a list that holds the text, once the list has loaded. */
    private static View row(ListView list, String text) throws Exception {
        waitFor(() -> list.getCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the rows laid out as children are searched, so a row off screen fails with the
        // list's full text in the error.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " is not in " + texts(list));
    }

    /** Long-presses a row and confirms the delete dialog. */
    private static void delete(ListView list, View row) {
        int position = list.getPositionForView(row);
        // The long-click listener is called directly; the confirm dialog is then the latest
        // dialog, and the request runs asynchronously, so callers wait on the count or the toast.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void myInquiriesListsWhatTheBuyerSentByTypeAndDeletesOnLongPress() throws Exception {
        // User 1 is the buyer; page 0 of the pager lists customization inquiries and page 1 lists
        // product inquiries.
        Activity a = fromMe("1", R.id.inquiry);
        assertTrue(a instanceof InquiryManagerActivity);
        ListView customs = list(a, 0);
        ListView products = list(a, 1);
        assertTrue(texts(row(customs, "T-shirt sizes")).contains("Printed T-shirts for a fair"));
        View other = row(products, "Other colours");
        assertTrue(texts(other).containsAll(Arrays.asList("300sets", "7.00/sets", "28 cm non-stick aluminium frying pan", "Bo***")));
        row(products, "Price for 1000 pans");
        // Each tab shows only its own type, so neither title shows up in the other tab.
        assertFalse(texts(products).contains("T-shirt sizes") || texts(customs).contains("Other colours"));

        // The count is kept so the wait can expect exactly one row less after the delete.
        int before = products.getCount();
        delete(products, other);
        waitFor(() -> products.getCount() == before - 1);
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("inquiries", "inquiryTitle", "Other colours"));
    }

    @Test
    public void receivedInquiryOpensItsRepliesAndTakesAReply() throws Exception {
        // User 2 is on the receiving side; the product button shows the fragment tagged "product".
        Activity a = fromMe("2", R.id.recived);
        assertTrue(a instanceof RecivedActivity);
        a.findViewById(R.id.product).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View inquiry = row(list(a, "product"), "Price for 1000 pans");
        assertTrue(texts(inquiry).contains("Bo***"));
        // The history button on the row starts the reply list for that inquiry.
        inquiry.findViewById(R.id.btn_history).performClick();

        Activity replies = next(a);
        assertTrue(replies instanceof ReplyListActivity);
        ListView lv = (ListView) replies.findViewById(R.id.lv_reply);
        assertTrue(texts(replies.findViewById(android.R.id.content)).containsAll(
                Arrays.asList("28 cm non-stick aluminium frying pan", "Bo***", "Price for 1000 pans", "1000", "6.90")));
        int before = lv.getCount();
        assertTrue(texts(lv).containsAll(Arrays.asList("Sa*r", "Yes, by mid June.")));

        replies.findViewById(R.id.btn_send).performClick();
        // An empty reply is refused with a toast and adds no row.
        assertEquals("The reply can not be empty", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) replies.findViewById(R.id.editText)).setText("Shipping by the 15th.");
        replies.findViewById(R.id.btn_send).performClick();
        // A sent reply is appended to the list and the edit box is cleared.
        waitFor(() -> lv.getCount() == before + 1);
        assertEquals("Reply sent", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(lv).contains("Shipping by the 15th."));
        assertEquals("", ((TextView) replies.findViewById(R.id.editText)).getText().toString());

        JsonObject kept = server.find("replies", "content", "Shipping by the 15th.");
        // The stored reply is linked to inquiry 1 and to the replying user, 2.
        assertEquals("1", kept.get("inquiryId").getAsString());
        assertEquals("2", kept.get("userId").getAsString());
    }

    @Test
    public void favouritesListProductsOpenTheDetailAndDelete() throws Exception {
        Activity a = fromMe("1", R.id.favorites);
        assertTrue(a instanceof FavoritesActivity);
        // Favourites keep products on page 1; user 1 has exactly one.
        ListView products = loaded(list(a, 1), 1);
        assertTrue(texts(products).containsAll(Arrays.asList("28 cm non-stick aluminium frying pan", "$7.20/sets", "Sam's Electronics Store")));

        products.performItemClick(products.getChildAt(0), 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(MallIntroduceActivity.class.getName(), open.getComponent().getClassName());
        // The product row passes its id to the detail screen as the string "5".
        assertEquals("5", open.getStringExtra("productId"));

        delete(products, products.getChildAt(0));
        waitFor(() -> products.getCount() == 0);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // The delete removes the favourite record with id 1 from the server.
        assertNull(server.find("favorites", "id", "1"));
    }

    @Test
    public void wishListShowsCustomizationsOpensTheDetailAndDeletes() throws Exception {
        Activity a = fromMe("1", R.id.wish_list);
        assertTrue(a instanceof WishListActivity);
        // Wish-list customizations are on page 0, and tapping the row opens the customization
        // detail with customId "4".
        ListView customs = loaded(list(a, 0), 1);
        assertTrue(texts(customs).containsAll(Arrays.asList("Company jackets", "$20.00", "Bob Buyer")));

        customs.performItemClick(customs.getChildAt(0), 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("4", open.getStringExtra("customId"));

        delete(customs, customs.getChildAt(0));
        waitFor(() -> customs.getCount() == 0);
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("wishes", "id", "2"));
    }

    @Test
    public void aFavouriteOrWishScreenLeftBeforeItsAnswerComesLetsTheAnswerPass() throws Exception {
        Activity main = launch();
        signIn(1, "User 1");
        click(main.findViewById(5));
        // The favourites answer is held on the latch until the screen has been destroyed.
        CountDownLatch answer = hold("favorite.html", null);
        click(main.findViewById(R.id.favorites));
        ActivityController<Activity> favourites = shown(main);
        favourites.pause().stop().destroy();
        answer.countDown();
        // Even with the screen destroyed, its loading dialog must close once the answer arrives.
        waitFor(() -> !((BasicActivity) favourites.get()).loading.isShowing());
        assertFalse(((BasicActivity) favourites.get()).loading.isShowing());

        click(main.findViewById(R.id.wish_list));
        ActivityController<Activity> wishes = shown(main);
        ListView customs = loaded(list(wishes.get(), 0), 1);
        // The wish list's answer is held the same way, this time during the delete, and is
        // released after the screen is destroyed.
        answer = hold("wishList.html", "del");
        delete(customs, customs.getChildAt(0));
        wishes.pause().stop().destroy();
        answer.countDown();
        // The toast still appears and the record is gone, so the delete completes without its
        // screen.
        waitFor(() -> "Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.find("wishes", "id", "2"));
    }

    @Test
    public void theMeEntriesAskForALoginFirst() {
        for (int entry : new int[]{R.id.inquiry, R.id.recived, R.id.favorites, R.id.wish_list}) {
            // Each of the four entries leads to the login screen when no user is signed in.
            assertTrue(fromMe(null, entry) instanceof LoginActivity);
        }
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheRow() throws Exception {
        Activity a = fromMe("1", R.id.favorites);
        ListView customs = loaded(list(a, 0), 1);
        // The record is removed from the server first, so the delete is refused with "Not found"
        // and the row stays in the list.
        server.list("favorites").remove(server.find("favorites", "id", "2"));
        delete(customs, customs.getChildAt(0));
        waitFor(() -> "Not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
        assertEquals(1, customs.getCount());
    }

    @Test
    public void pullingUpAtTheEndAppendsTheNextPage() throws Exception {
        // Twelve product wishes for user 3; the first load shows ten, and pulling up fetches the
        // remaining two.
        for (int i = 0; i < 12; i++) {
            JsonObject wish = new JsonObject();
            wish.addProperty("id", 100 + i);
            wish.addProperty("userId", 3);
            wish.addProperty("favoriteType", 1);
            wish.addProperty("targetId", 5);
            server.list("wishes").add(wish);
        }
        Activity a = fromMe("3", R.id.wish_list);
        ListView products = loaded(list(a, 1), 10);
        // Selecting the tenth row places the list at its end, which the pull-up needs.
        products.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // The list's parent is the swipe layout that receives the gesture.
        View refresh = (View) products.getParent();
        long t = SystemClock.uptimeMillis();
        // A single move from y 300 to y 100 makes the upward pull.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        loaded(products, 12);
        // After the next page is appended, the refresh indicator is off again.
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) refresh).isRefreshing());
    }

    @Test
    public void whatTheProductScreenAddsAndTheInquiryFormSendsIsListed() throws Exception {
        Activity main = launch();
        signIn(1, "Bob Buyer");
        // The product detail is built directly for product 2 while user 1 is signed in.
        BasicActivity detail = Robolectric.buildActivity(MallIntroduceActivity.class,
                new Intent(main, MallIntroduceActivity.class).putExtra("productId", "2")).setup().get();
        waitFor(() -> !detail.loading.isShowing());
        detail.findViewById(R.id.tv_add).performClick();
        // Adding to the wish list is confirmed by a toast, which the test waits for.
        waitFor(() -> "Added to your wish list".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.tv_xunjia).performClick();
        Activity form = next(detail);
        int[] fields = {R.id.et_first_name, R.id.et_last_name, R.id.et_phone, R.id.et_email, R.id.et_number,
                R.id.et_price, R.id.et_title, R.id.et_desc};
        String[] values = {"Bob", "Buyer", "555-0101", "buyer@example.com", "2000", "1.80", "Cases in bulk", "Clear ones"};
        for (int i = 0; i < fields.length; i++) ((TextView) form.findViewById(fields[i])).setText(values[i]);
        // Sending the filled-in form finishes the form screen.
        form.findViewById(R.id.tv_right).performClick();
        waitFor(form::isFinishing);

        // Both results show up in the Me lists: the product on the wish list's product page, and
        // the inquiry on the product page with "pcs" as its unit.
        row(list(fromMe("1", R.id.wish_list), 1), "Soft silicone case for X1");
        View sent = row(list(fromMe("1", R.id.inquiry), 1), "Cases in bulk");
        assertTrue(texts(sent).containsAll(Arrays.asList("2000pcs", "1.80/pcs", "Soft silicone case for X1")));
    }
}
