/*
 * These Robolectric tests drive the store app's order screens from end to end against the server
 * that StoreTest restarts before each test. Each test signs a user in and opens a Me tab entry,
 * then follows every started screen with next. It checks toasts, shown texts and, at the end, the
 * server's JSON data. Views are found by their text through after, which walks the view tree depth
 * first and only accepts a match once an anchor text has been passed, so a button is tied to the
 * order row it follows. Asynchronous answers are awaited with waitFor, and each helper that taps
 * something idles the main looper so the next step sees the result.
 */
package com.norlalia.store;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.activity.order.DisputeAndReturnedActivity;
import com.norlalia.store.activity.order.OrderDetailActivity;
import com.norlalia.store.activity.order.WithdrawCashActivity;
import com.norlalia.store.activity.order.enums.DisputeAndReturnedEnum;
import com.norlalia.store.activity.order.enums.OrderTypeEnum;
import com.norlalia.store.activity.purchase.ChoosePayModeActivity;
import com.norlalia.store.enums.UserTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A screen tall enough for a tab's whole list. */
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends StoreTest {

    /**
     * User 1 has one order waiting for payment. Cancelling it through the row's Cancel button and
     * the dialog removes it from that tab, tab 5 then lists it, and the server stores status 5.
     */
    @Test
    public void aBuyerCancelsAnOrderWaitingForPayment() throws Exception {
        Activity main = me(1);
        TextView toPay = (TextView) main.findViewById(R.id.tv_num_waitpay_or_waitconfir);
        // The badge only shows once the Me tab's request has been answered, so its count is read
        // after that.
        waitFor(() -> toPay.isShown());
        assertEquals("1", toPay.getText().toString());
        Activity orders = open(main, R.id.tv_waiting_pay);
        waitFor(() -> texts(page(orders)).contains("SO1001"));
        assertEquals("Waiting for payment\n(1)", tabTitle(orders, 1));
        // The first shown Cancel after the text SO1001 in tree order is the button of that order's
        // row. Cancel buttons of earlier rows are skipped.
        click(after(page(orders), "SO1001", "Cancel"));
        // The cancel only goes out after the dialog's confirm is tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitFor(() -> !texts(page(orders)).contains("SO1001"));
        assertEquals("The order is cancelled", ShadowToast.getTextOfLatestToast());
        click(tab(orders, 5));
        waitFor(() -> texts(page(orders)).contains("SO1001"));
        // order reads the server's stored data, so this checks the request itself and not only the
        // list.
        assertEquals(5, order(1).get("orderStatus").getAsInt());
    }

    /**
     * Paying from the list opens ChoosePayModeActivity. Paying from the detail with the second
     * method gets the answer Fail, and the order keeps status 0.
     */
    @Test
    public void aBuyerPaysAnOrderFromTheListOrItsDetailAndUnpaidItStaysWaiting() throws Exception {
        Activity orders = open(me(1), R.id.tv_waiting_pay);
        waitFor(() -> texts(page(orders)).contains("SO1001"));
        click(after(page(orders), "SO1001", "Pay"));
        // orders stays alive after next, so detailOf can still use its shown page.
        Activity pay = next(orders);
        waitFor(() -> texts(root(pay)).contains("SO1001"));
        assertTrue(pay instanceof ChoosePayModeActivity);

        Activity detail = detailOf(orders, "SO1001");
        waitFor(() -> detail.findViewById(R.id.scrollView).isShown());
        click(detail.findViewById(R.id.btn_submit));
        Activity again = next(detail);
        waitFor(() -> texts(root(again)).contains("SO1001"));
        ListView methods = (ListView) again.findViewById(R.id.listview);
        // getChildAt counts the laid-out rows, so index 1 is the second shown method's radio
        // button.
        click(methods.getChildAt(1).findViewById(R.id.rb_choose));
        click(again.findViewById(R.id.btn_submit));
        waitFor(() -> "Fail".equals(ShadowToast.getTextOfLatestToast()));
        // waitFor gives up silently after 400 polls of 25 ms, so this assertion is what fails if
        // the toast never comes.
        assertEquals("Fail", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order(1).get("orderStatus").getAsInt());
    }

    /**
     * The seller confirms with a shipping date. Yesterday is refused with a toast and the order
     * stays; tomorrow is accepted, gives status 2 and is stored as year-month-day.
     */
    @Test
    public void aSellerConfirmsAPaidOrderWithAShippingDateNotBeforeToday() throws Exception {
        Activity orders = open(me(2), R.id.tv_waiting_pay);
        waitFor(() -> texts(page(orders)).contains("SO1002"));
        assertEquals("To confirm\n(1)", tabTitle(orders, 1));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(after(page(orders), "SO1002", "Confirm"), day);
        assertEquals("The delivery time is earlier than today, please select again", ShadowToast.getTextOfLatestToast());
        // The calendar moves from minus one day to plus one day, which is tomorrow.
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(after(page(orders), "SO1002", "Confirm"), day);
        waitFor(() -> !texts(page(orders)).contains("SO1002"));
        assertEquals("The order is confirmed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order(2).get("orderStatus").getAsInt());
        // Calendar.MONTH counts from 0, hence the plus one. Nothing is zero padded, so month index
        // 2 and day 5 give "-3-5".
        assertEquals(day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH),
                order(2).get("shippingDate").getAsString());
    }

    /**
     * Tab 3 lists the shipped order SO1004. Its detail shows the product, the carrier and the
     * tracking line. Confirming the receipt closes the detail, drops the row and stores status 4.
     */
    @Test
    public void aBuyerSeesAShippedOrderAndConfirmsItsReceipt() throws Exception {
        Activity orders = open(me(1), R.id.tv_my_order);
        click(tab(orders, 3));
        waitFor(() -> texts(page(orders)).contains("SO1004"));
        Activity detail = detailOf(orders, "SO1004");
        waitFor(() -> texts(root(detail)).contains("Shipped"));
        List<String> shown = texts(root(detail));
        assertTrue(shown.contains("X1 smartphone, 6.5 inch, 128 GB"));
        assertTrue(shown.contains("Carrier name:Quick Ship Express"));
        assertTrue(shown.contains("物流跟踪:2026-11-06 10:00 Picked up at the seller's store Quick Ship Co. 555-0103"));
        click(withText(root(detail), "Confirm"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        // The detail finishes itself once the server accepts, so the toast is read after that.
        waitFor(() -> detail.isFinishing());
        assertEquals("Receipt confirmed", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !texts(page(orders)).contains("SO1004"));
        assertEquals(4, order(4).get("orderStatus").getAsInt());
    }

    /**
     * Shipping with an empty tracking number is refused first. A carrier is then picked in the
     * dialog and a number is typed. The server's shipment SH2003 then holds that carrier, that
     * number and shipUserId 3.
     */
    @Test
    public void aSellerShipsAnOrderWithAnotherCarrierAndItGoesToTheShippingCompany() throws Exception {
        Activity orders = open(me(2), R.id.tv_waiting_ship);
        waitFor(() -> texts(page(orders)).contains("SO1003"));
        click(after(page(orders), "SO1003", "Ship"));
        Activity ship = next(orders);
        waitFor(() -> texts(root(ship)).contains("Quick Ship Express"));
        click(ship.findViewById(R.id.btn_confirm_shipping));
        assertEquals("The tracking number can not be empty", ShadowToast.getTextOfLatestToast());
        click(ship.findViewById(R.id.tv_carry_company));
        View carriers = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The carrier's label and its radio button sit in the same row, so the button is searched
        // from the label's parent.
        click(((View) withText(carriers, "Quick Ship Economy").getParent()).findViewById(R.id.radiobutton));
        click(carriers.findViewById(R.id.confirm));
        ((EditText) ship.findViewById(R.id.et_track_no)).setText("QS90003");
        click(ship.findViewById(R.id.btn_confirm_shipping));
        waitFor(() -> ship.isFinishing());
        assertEquals("The order is shipped", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !texts(page(orders)).contains("SO1003"));
        // find compares the field as a string and scans the shipments array in order.
        JsonObject shipment = find("shipments", "shipmentNo", "SH2003");
        assertEquals(3, shipment.get("shipUserId").getAsInt());
        assertEquals("Quick Ship Economy", shipment.get("carrierName").getAsString());
        assertEquals("QS90003", shipment.get("trackingNo").getAsString());
    }

    /**
     * Tab 3 of seller 2 lists SO1005 but neither SO1009 nor SO1012. Withdrawing SO1005 closes the
     * screen, drops the row and writes an escrow entry with operation Withdraw.
     */
    @Test
    public void aSellerWithdrawsTheMoneyOfACompletedOrder() throws Exception {
        Activity orders = open(me(2), R.id.tv_my_order);
        click(tab(orders, 3));
        waitFor(() -> texts(page(orders)).contains("SO1005"));
        assertFalse(texts(page(orders)).contains("SO1009") || texts(page(orders)).contains("SO1012"));
        click(after(page(orders), "SO1005", "Withdraw"));
        Activity withdraw = next(orders);
        waitFor(() -> texts(root(withdraw)).contains("SO1005"));
        // The four amounts are consistent: 1868.0 minus 93.4 minus 0.0 leaves 1774.6.
        assertTrue(texts(root(withdraw)).containsAll(List.of("$1868.0", "$93.4", "$0.0", "$1774.6")));
        click(withdraw.findViewById(R.id.btn_confirm));
        waitFor(() -> withdraw.isFinishing());
        assertEquals("The withdrawal is applied for", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !texts(page(orders)).contains("SO1005"));
        assertEquals("Withdraw", find("escrowDetails", "orderNo", "SO1005").get("operation").getAsString());
    }

    /**
     * The seller opens the returned order SO1008 from the refund list and sees the buyer's reason
     * and description. Agreeing through the dialog sets the server's retrunStatus to 3.
     */
    @Test
    public void aSellerAgreesToRefundAReturnedOrder() throws Exception {
        Activity refunds = open(me(2), R.id.tv_refound);
        waitFor(() -> texts(root(refunds)).contains("SO1008"));
        click(after(root(refunds), "SO1008", "Details"));
        Activity detail = next(refunds);
        waitFor(() -> texts(root(detail)).contains("Goods are not the same as in kind"));
        assertTrue(texts(root(detail)).containsAll(List.of("Buyer:", "Bob Buyer", "Pending", "The phones came in blue, not black.")));
        click(withText(root(detail), "Confirm refund"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        // The detail does not finish here, so the toast text is the only thing to wait on.
        waitFor(() -> "The refund is agreed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, order(8).get("retrunStatus").getAsInt());
    }

    /**
     * The buyer asks to return SO1007 with a reason, a description and a photo. The server stores
     * the image path, and the buyer's view of the refund detail offers no refund button.
     */
    @Test
    public void aBuyerAsksToReturnACompletedOrderWithAPhoto() throws Exception {
        Activity main = me(1);
        Activity orders = open(main, R.id.tv_my_order);
        click(tab(orders, 4));
        waitFor(() -> texts(page(orders)).contains("SO1007"));
        click(after(page(orders), "SO1007", "Returned"));
        Activity form = next(orders);
        pick(form, "Did not receive the goods");
        ((EditText) form.findViewById(R.id.et_des)).setText("The parcel never came.");
        android.widget.GridView grid = (android.widget.GridView) form.findViewById(R.id.gv_images);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Robolectric records startActivityForResult instead of running a picker, so the test
        // takes that intent and answers it itself.
        Intent pickIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        // photo writes a real PNG in the cache directory, so the form can read the file behind the
        // URI.
        shadowOf(form).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // Adding the photo raises the grid's item count to 2.
        assertEquals(2, grid.getAdapter().getCount());
        click(withText(root(form), "Sure"));
        waitFor(() -> form.isFinishing());
        assertEquals("The return is asked for", ShadowToast.getTextOfLatestToast());
        assertEquals("return/1_photo.png", order(7).get("refundImages").getAsString());
        Activity refunds = open(main, R.id.tv_refound);
        waitFor(() -> texts(root(refunds)).contains("SO1007"));
        click(after(root(refunds), "SO1007", "Details"));
        Activity detail = next(refunds);
        waitFor(() -> texts(root(detail)).contains("Did not receive the goods"));
        assertTrue(texts(root(detail)).containsAll(List.of("Seller:", "The parcel never came.")));
        assertFalse(detail.findViewById(R.id.btn_confirm_refund).isShown());
    }

    /**
     * A description without a reason is refused. With a reason the dispute opens, and the disputes
     * list leads to a detail with the status, the store, the reason, the text and the product.
     */
    @Test
    public void aBuyerOpensADisputeAndSeesItsDetail() throws Exception {
        Activity main = me(1);
        Activity orders = open(main, R.id.tv_my_order);
        click(tab(orders, 4));
        waitFor(() -> texts(page(orders)).contains("SO1006"));
        click(after(page(orders), "SO1006", "Disputes"));
        Activity form = next(orders);
        ((EditText) form.findViewById(R.id.et_des)).setText("Half of the cases are cracked.");
        click(withText(root(form), "Sure"));
        // The reason is required even when the description is filled in.
        assertEquals("Input information can not be empty", ShadowToast.getTextOfLatestToast());
        pick(form, "The goods do not agree with the description");
        click(withText(root(form), "Sure"));
        waitFor(() -> form.isFinishing());
        assertEquals("The dispute is opened", ShadowToast.getTextOfLatestToast());
        Activity disputes = open(main, R.id.tv_dispute);
        waitFor(() -> texts(root(disputes)).contains("SO1006"));
        click(after(root(disputes), "SO1006", "Details"));
        Activity detail = next(disputes);
        waitFor(() -> texts(root(detail)).contains("SO1006"));
        assertTrue(texts(root(detail)).containsAll(List.of("In dispute", "Sam's Electronics Store",
                "The goods do not agree with the description", "Half of the cases are cracked.", "Soft silicone case for X1")));
    }

    /**
     * The trading record lists entries with their time, amount, operation and order number.
     */
    @Test
    public void aSellerSeesTheTradingRecord() throws Exception {
        Activity record = open(me(2), R.id.tv_trading_record);
        waitFor(() -> texts(root(record)).contains("SO980"));
        assertTrue(texts(root(record)).containsAll(List.of("2026-09-30 15:00", "+$1180.0", "Withdraw", "Withdrawal of order SO980", "SO985")));
    }

    /**
     * The card list starts without a card, and an empty form is refused. Once all nine fields are
     * filled the card is saved, and the list shows it after the form's result comes back.
     */
    @Test
    public void aSellerAddsABankCardAndTheListShowsIt() throws Exception {
        Activity cards = open(me(2), R.id.tv_address_management);
        waitFor(() -> cards.findViewById(R.id.tv_add_bank).isShown());
        assertFalse(cards.findViewById(R.id.ll_bank_card).isShown());
        click(cards.findViewById(R.id.tv_add_bank));
        Activity add = next(cards);
        click(add.findViewById(R.id.tv_right));
        assertEquals("Input information can not be empty", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.et_payee_name_zh, R.id.et_payee_name_py, R.id.et_id_card_number, R.id.et_open_account_city,
                R.id.et_open_account_country, R.id.et_alipay_account, R.id.et_open_account_bank, R.id.et_bank_no, R.id.et_open_account_name};
        String[] values = {"Sam Seller", "Sam Seller", "X1234567", "Springfield", "Utopia", "sam@pay.example", "First Bank", "6222000011112222", "Sam S."};
        // fields and values are paired by index and must stay the same length and order.
        for (int i = 0; i < fields.length; i++) ((EditText) add.findViewById(fields[i])).setText(values[i]);
        click(add.findViewById(R.id.tv_right));
        waitFor(() -> add.isFinishing());
        assertEquals("The bank card is saved", ShadowToast.getTextOfLatestToast());
        // Robolectric does not hand a finished screen's result to its caller. receiveResult finds
        // the request that cards made for add's intent and calls cards with add's result code and
        // data.
        shadowOf(cards).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> cards.findViewById(R.id.ll_bank_card).isShown());
        assertTrue(texts(root(cards)).containsAll(List.of("First Bank", "6222000011112222", "Sam S.", "X1234567", "Utopia")));
    }

    /**
     * Each case opens an order as one role and checks which buttons the detail shows. Order 11
     * shows disputes and returns to the buyer and Withdraw to the seller. Order 9 hides that bar
     * from the buyer and the submit button from the seller. Order 12 shows the seller a withdraw
     * message instead.
     */
    @Test
    public void theOrderDetailOffersWhatTheOrderAllows() throws Exception {
        Activity completed = detail(11, 1, UserTypeEnum.BUYER);
        assertTrue(completed.findViewById(R.id.btn_disputes).isShown() && completed.findViewById(R.id.btn_returned).isShown());
        assertFalse(completed.findViewById(R.id.btn_submit).isShown());
        assertFalse(detail(9, 1, UserTypeEnum.BUYER).findViewById(R.id.ll_disputes_returned).isShown());
        TextView withdraw = (TextView) detail(11, 2, UserTypeEnum.SELLER).findViewById(R.id.btn_submit);
        assertTrue(withdraw.isShown() && withdraw.getText().toString().equals("Withdraw"));
        assertFalse(detail(9, 2, UserTypeEnum.SELLER).findViewById(R.id.btn_submit).isShown());
        Activity archived = detail(12, 2, UserTypeEnum.SELLER);
        assertTrue(archived.findViewById(R.id.ll_withdraw_msg).isShown() && !archived.findViewById(R.id.btn_submit).isShown());
    }

    /**
     * The server refuses both requests here. The refusal comes as a toast, and the screen stays
     * open in either case.
     */
    @Test
    public void aWithdrawalOrADisputeThatTheOrderDoesNotAllowIsRefused() throws Exception {
        signIn(2, "seller@example.com");
        // The id goes in as an Integer, so start puts it through the int overload.
        Activity withdraw = start(WithdrawCashActivity.class, "id", 9);
        waitFor(() -> texts(root(withdraw)).contains("SO1009"));
        assertTrue(texts(root(withdraw)).contains("$0.0"));
        click(withdraw.findViewById(R.id.btn_confirm));
        waitFor(() -> "Nothing to withdraw for this order".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        signIn(1, "buyer@example.com");
        // The enum is not an Integer, so start stores it as a Serializable extra.
        Activity form = start(DisputeAndReturnedActivity.class, "id", 9, "enum", DisputeAndReturnedEnum.DISPUTE);
        pick(form, "Goods not received");
        ((EditText) form.findViewById(R.id.et_des)).setText("Again.");
        click(form.findViewById(R.id.btn_submit));
        waitFor(() -> "This order is already disputed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    /**
     * The All tab counts 12 orders but shows 10 at first. One pull loads the other 2. A second
     * pull must still start a refresh, as pullUp asserts, but it adds nothing.
     */
    @Test
    public void pullingUpAListLoadsItsNextPageOnce() throws Exception {
        Activity orders = open(me(1), R.id.tv_my_order);
        ExpandableListView list = (ExpandableListView) page(orders).findViewById(R.id.listview);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals("All\n(12)", tabTitle(orders, 0));
        assertEquals(10, list.getExpandableListAdapter().getGroupCount());
        pullUp(list);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 10);
        assertEquals(12, list.getExpandableListAdapter().getGroupCount());
        pullUp(list);
        assertEquals(12, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void anOrderListLeftBeforeItsAnswerComesLetsTheAnswerPass() throws Exception {
        Activity main = me(1);
        // The answer for csorders.html is held before the tap, so the list's first request stays
        // unanswered.
        CountDownLatch answer = hold("csorders.html", null);
        click(main, R.id.tv_my_order);
        ActivityController<Activity> orders = shown(main);
        // The list screen is destroyed while its request is still held, and only then is the
        // answer let through.
        orders.pause().stop().destroy();
        answer.countDown();
        // The late answer must not leave the loading dialog of the destroyed screen showing.
        waitFor(() -> !((BasicActivity) orders.get()).loading.isShowing());
        assertFalse(((BasicActivity) orders.get()).loading.isShowing());
    }

    // ---- helpers ----

    /** The Me tab of the signed-in user, with what a login and the Me tab's user info leave. */
    static Activity me(long userId) {
        // find compares strings, hence the userId turned into text.
        JsonObject user = find("users", "userId", "" + userId);
        signIn(userId, user.get("userName").getAsString());
        // The user type is stored twice, once as a string and once as an int, under two keys.
        Preference.getInstance().putString("USER_TYPE", user.get("userType").getAsString());
        Preference.getInstance().putInt("IDENTITY", user.get("userType").getAsInt());
        Activity main = launch();
        click(main.findViewById(5));
        // Idling lets the Me tab's views and first requests settle before the caller uses them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Starts a screen with the given extras (name, value, ...) as the code that starts it puts them. */
    static Activity start(Class<? extends Activity> screen, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        // extras are read in pairs of name and value. An odd count throws, and a name that is not
        // a String fails the cast.
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (java.io.Serializable) extras[k + 1]);
        }
        // setup runs create, start, resume and visible, so the screen's first request is already
        // sent.
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** An order's detail as a list row opens it for the given user. */
    static Activity detail(int orderId, long userId, UserTypeEnum as) throws Exception {
        // Any userId other than 1 is signed in under the second name.
        signIn(userId, userId == 1 ? "buyer@example.com" : "seller@example.com");
        Activity a = start(OrderDetailActivity.class, "id", orderId, "userType", as, "order_type", OrderTypeEnum.ALL);
        // The scroll view only shows once the detail's answer has been bound.
        waitFor(() -> a.findViewById(R.id.scrollView).isShown());
        return a;
    }

    /** Scrolls the list to its end and drags it up, as a pull to load more, and waits for the answer. */
    static void pullUp(ListView list) throws Exception {
        // Selecting the last row puts the list at its end, and the idle lets the layout follow
        // before the drag.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        RefreshLayout refresh = (RefreshLayout) list.getParent();
        // Pressing at y 400 and moving to y 200 drags 200 px upward within 10 ms.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 200, 0));
        // The refresh must start on the move itself, or the test fails here and not on the wait.
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
    }

    /** Taps an entry of the Me tab and returns the screen it opens. */
    static Activity open(Activity main, int entry) {
        click(main.findViewById(entry));
        return next(main);
    }

    /** The shown page of MyOrderActivity. */
    static View page(Activity orders) {
        // getItem is asked for the current position, and its fragment's root view is returned.
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Taps an order's row in the shown page and returns the detail it opens. */
    static Activity detailOf(Activity orders, String orderNo) {
        ListView list = (ListView) page(orders).findViewById(R.id.listview);
        // Passing the order number as both anchor and text returns that text view itself, because
        // the anchor check comes first. getPositionForView then walks up from it to its row.
        View group = after(page(orders), orderNo, orderNo);
        list.performItemClick(group, list.getPositionForView(group), 0);
        return next(orders);
    }

    static View tab(Activity orders, int index) {
        // The indicator's first child holds the tabs, indexed from 0 as they are laid out.
        return ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(index);
    }

    static String tabTitle(Activity orders, int index) {
        // Titles read "name\n(count)", for example "All\n(12)".
        return ((TextView) tab(orders, index)).getText().toString();
    }

    /** Picks the date in the date dialog that the button opens. */
    static void pickDate(View button, Calendar day) {
        click(button);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog also counts months from 0, so Calendar's values go in unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button is what hands the date to the screen.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a reason in the dispute/return form's drop-down. */
    static void pick(Activity form, String reason) {
        click(form.findViewById(R.id.tv_reason));
        // The reasons appear in a popup window, so its list is found through the application's
        // latest popup.
        ListView reasons = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.model_list);
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            // Every entry whose value equals the reason is tapped. With no match nothing is
            // picked, and the form's own check refuses the submit.
            if (reason.equals(((com.zenlelin.opp.im.dialog.MapModel) reasons.getAdapter().getItem(i)).value)) reasons.performItemClick(null, i, i);
        }
    }

    /**
     * Each call overwrites the same 40 by 30 PNG in the cache directory.
     */
    static File photo() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static JsonObject find(String kind, String field, String value) {
        // The scan returns the first match or null, and it throws if an element has no such field.
        for (JsonElement e : server.data.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject order(int orderId) {
        return find("orders", "orderId", "" + orderId);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View withText(View root, String text) {
        return after(root, null, text);
    }

    /** The first shown view with the text that comes after (or is) one with the anchor text. */
    static View after(View root, String anchor, String text) {
        // A one-element array lets a flag set deep in the recursion stay set for later siblings. A
        // null anchor starts it as true, so any shown match counts.
        boolean[] seen = {anchor == null};
        return find(root, anchor, text, seen);
    }

    /**
     * The walk is depth first with a parent before its children. Hidden text views neither set the
     * flag nor match, and if the anchor's row has no such text, the next row's view is returned.
     */
    private static View find(View v, String anchor, String text, boolean[] seen) {
        if (v instanceof TextView && v.isShown()) {
            String t = ((TextView) v).getText().toString();
            if (t.equals(anchor)) seen[0] = true;
            if (seen[0] && t.equals(text)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), anchor, text, seen);
                if (found != null) return found;
            }
        }
        return null;
    }
}
