/*
 * Drives the cart, order confirmation, payment and address-book screens through Robolectric, and
 * checks both what they show and what the server data holds afterwards. Most tests sign buyer 1
 * in, start from the app's launch, and move to each opened screen with next(). They wait with
 * waitFor() until asynchronous answers have arrived. Assertions read and sometimes change
 * server.data, whose JSON arrays such as cart, orders and addresses the screens write to. The
 * private helpers open the Cart tab or the address book, and tap views while idling the main
 * looper after each tap.
 */
package com.norlalia.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allinpay.appayassistex.APPayAssistEx;
import com.google.gson.JsonArray;
import com.norlalia.store.activity.purchase.ChoosePayModeActivity;
import com.norlalia.store.activity.purchase.dialog.AddPurchaseTipDialog;
import com.norlalia.store.bean.RegionBean;
import com.norlalia.store.dialog.CityDialog;
import com.zenlelin.opp.im.widget.wheel.WheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that each list shows all of its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CartTest extends StoreTest {

    @Test
    public void cartTabListsChangesAndDeletesLines() throws Exception {
        signIn(1, "buyer@example.com");
        Activity main = cartTab();
        ListView list = (ListView) main.findViewById(R.id.listview);
        assertTrue(texts(list).contains("X1 smartphone, 6.5 inch, 128 GB"));
        assertTrue(texts(list).contains("Soft silicone case for X1"));

        // Child 2 of a row's quantity control is its "+" button; child 1, tapped below on the
        // second row, is the count, which opens a number dialog.
        ViewGroup quantity = (ViewGroup) list.getChildAt(0).findViewById(R.id.quantity);
        tap(quantity.getChildAt(2)); // "+"
        // quantity() reads the server's cart line, so the wait ends only once the change has been
        // sent, not merely shown.
        waitFor(() -> quantity(1) == 11);
        assertEquals(11, quantity(1));

        tap(((ViewGroup) list.getChildAt(1).findViewById(R.id.quantity)).getChildAt(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_num)).setText("150");
        tap(dialog.findViewById(R.id.tv_confirm));
        waitFor(() -> quantity(2) == 150);
        assertEquals(150, quantity(2));

        type(list.getChildAt(1), R.id.et_input, "Red ones only");
        tap(list.getChildAt(1).findViewById(R.id.tv_clear));
        waitFor(() -> "Red ones only".equals(server.find("cart", "cartItemId", "2").get("note").getAsString()));
        assertEquals("Red ones only", server.find("cart", "cartItemId", "2").get("note").getAsString());

        // Deleting the first row leaves one row on screen and one element in the server's cart
        // array.
        tap(list.getChildAt(0).findViewById(R.id.tv_delete));
        waitFor(() -> list.getCount() == 1);
        assertEquals(1, list.getCount());
        assertEquals(1, server.data.getAsJsonArray("cart").size());
    }

    /**
     * Grid item 1 opens a product whose detail screen takes a typed quantity of 25. Adding it
     * shows the tip dialog, and its tv_go_purchase opens the cart, where the new line is the third
     * row after the two lines already there.
     */
    @Test
    public void whatTheDetailScreenAddsIsInTheCartThatItOpens() throws Exception {
        signIn(1, "buyer@example.com");
        Activity main = launch();
        AbsListView products = (AbsListView) main.findViewById(R.id.p_gridview);
        waitFor(() -> products.getCount() > 1);
        products.performItemClick(null, 1, 1);
        Activity detail = next(main);
        waitFor(() -> detail.findViewById(R.id.bottomView).isShown());
        type(detail, R.id.et_quantity, "25");
        tap(detail.findViewById(R.id.tv_add_to_purchase));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddPurchaseTipDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_purchase));
        Activity cart = next(detail);
        ListView list = (ListView) cart.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(texts(list.getChildAt(2)).containsAll(List.of("Waterproof men's windbreaker jacket", "25")));
        // The cart opened this way has a back button that finishes it.
        tap(cart.findViewById(R.id.back));
        assertTrue(cart.isFinishing());
    }

    /**
     * Confirming the cart opens a screen showing a $1540.0 total, the default address's phone, and
     * the seller's store and delivery method. Choosing the second row in the delivery dialog puts
     * that method's name on the seller's row.
     */
    @Test
    public void confirmationOrdersTheCartWithTheChosenDelivery() throws Exception {
        signIn(1, "buyer@example.com");
        Activity main = cartTab();
        tap(main.findViewById(R.id.btn_confirm));
        Activity confirm = next(main);
        waitFor(() -> texts(confirm.findViewById(R.id.ll_total_btn)).contains("$1540.0"));
        List<String> shown = texts(confirm.getWindow().getDecorView());
        assertTrue(shown.contains("555-0101"));
        assertTrue(shown.contains("Sam's Electronics Store"));
        assertTrue(shown.contains("Quick Ship Express"));

        ListView sellers = (ListView) confirm.findViewById(R.id.listview);
        tap(sellers.getChildAt(0).findViewById(R.id.ll_delivery));
        Dialog methods = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) methods.findViewById(R.id.listview);
        waitFor(() -> rows.getChildCount() == 2);
        tap(rows.getChildAt(1).findViewById(R.id.radiobutton));
        tap(methods.findViewById(R.id.confirm));
        assertTrue(texts(sellers).contains("Quick Ship Economy"));

        // Submitting finishes the screen with the success toast and appends an order to the
        // server's orders. The order holds buyer 1, a total of 1548.0 against the 1540.0 shown
        // before the change, and one shipment of two SKUs under the chosen method; the cart is
        // left empty.
        tap(confirm.findViewById(R.id.btn_submit));
        waitFor(confirm::isFinishing);
        assertEquals(confirm.getString(R.string.do_order_seccess), ShadowToast.getTextOfLatestToast());
        JsonArray orders = server.data.getAsJsonArray("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(1, order.get("buyerId").getAsInt());
        assertEquals(1548.0, order.get("totalAmount").getAsDouble(), 0.001);
        JsonObject shipment = order.getAsJsonArray("orderShipments").get(0).getAsJsonObject();
        assertEquals("Quick Ship Economy", shipment.get("shippingMethodName").getAsString());
        assertEquals(2, shipment.getAsJsonArray("orderSkus").size());
        assertEquals(0, server.data.getAsJsonArray("cart").size());

        // Tab 4 is the Me tab; its tv_waiting_pay opens the orders waiting for payment, which must
        // list the new order's number.
        tap(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        tap(main.findViewById(R.id.tv_waiting_pay));
        Activity waiting = next(main);
        waitFor(() -> texts(waiting.getWindow().getDecorView()).contains(order.get("orderNo").getAsString()));
        assertTrue(texts(waiting.getWindow().getDecorView()).contains(order.get("orderNo").getAsString()));
    }

    @Test
    public void meTabManagesTheAddressBook() throws Exception {
        Activity book = addressBook();
        ListView list = (ListView) book.findViewById(R.id.listview);
        // Tapping iv_edit on the second row removes that address, leaving one on screen and one on
        // the server before a new one is added.
        tap(list.getChildAt(1).findViewById(R.id.iv_edit));
        waitFor(() -> list.getCount() == 1);
        assertEquals(1, server.data.getAsJsonArray("addresses").size());

        tap(book.findViewById(R.id.ll_add_address));
        Activity add = next(book);
        type(add, R.id.et_first_name, "Ann");
        type(add, R.id.et_last_name, "Lee");
        // An email with no domain ending fails the format check, so saving only shows the
        // validation toast; the form is sent after the email is corrected and a region is picked.
        type(add, R.id.et_email, "ann@example");
        type(add, R.id.et_tele, "555-0120");
        type(add, R.id.et_address, "5 Pine Road");
        tap(add.findViewById(R.id.tv_right));
        assertEquals(add.getString(R.string.email_validation_failed), ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_email, "ann@example.com");
        tap(add.findViewById(R.id.ll_country));
        // Picking a region walks three screens in turn: each name clicked opens the next level.
        // The third pick finishes its screen and writes the joined path, here "United
        // States>Illinois>Chicago", into the form.
        Activity regions = add;
        for (String name : new String[]{"United States", "Illinois", "Chicago"}) {
            regions = next(regions);
            ListView places = (ListView) regions.findViewById(R.id.listview);
            waitFor(() -> places.getChildCount() > 0);
            int at = texts(places).indexOf(name);
            places.performItemClick(places.getChildAt(at), at, at);
        }
        assertTrue(regions.isFinishing());
        assertEquals("United States>Illinois>Chicago", ((TextView) add.findViewById(R.id.tv_country_name)).getText().toString());
        // Saving finishes the form and adds a second row whose text is built as street, city,
        // state, country; the stored address keeps the typed first name and the picked city's id.
        tap(add.findViewById(R.id.tv_right));
        waitFor(() -> list.getCount() == 2);
        assertTrue(add.isFinishing());
        assertTrue(texts(list).contains("5 Pine Road, Chicago, Illinois, United States"));
        JsonObject saved = server.data.getAsJsonArray("addresses").get(1).getAsJsonObject();
        assertEquals("Ann", saved.get("firstname").getAsString());
        assertEquals(122, saved.get("cityId").getAsInt());
    }

    @Test
    public void anOrderWaitingForPaymentIsPaidWhenTheBillingSdkSaysSo() throws Exception {
        signIn(1, "buyer@example.com");
        // The Pay buttons of the order list and the order's detail start it so (OrdersTest).
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChoosePayModeActivity.class).putExtra("id", "SO1001");
        // The payment screen is built directly, with the order number in the "id" extra; it lists
        // two payment methods and shows that number.
        Activity pay = Robolectric.buildActivity(ChoosePayModeActivity.class, start).setup().get();
        ListView methods = (ListView) pay.findViewById(R.id.listview);
        waitFor(() -> methods.getChildCount() == 2);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("SO1001"));
        // With no method chosen, submitting only shows the please-choose toast.
        tap(pay.findViewById(R.id.btn_submit));
        assertEquals(pay.getString(R.string.please_choose_pay_mode), ShadowToast.getTextOfLatestToast());

        tap(methods.getChildAt(1).findViewById(R.id.rb_choose));
        // setPaid(true) makes the billing SDK report success for the submit below. The finally
        // block sets it back even if the wait fails, so the setting does not carry into later
        // tests.
        APPayAssistEx.setPaid(true);
        try {
            tap(pay.findViewById(R.id.btn_submit));
            waitFor(pay::isFinishing);
        } finally {
            APPayAssistEx.setPaid(false);
        }
        assertTrue(pay.isFinishing());
        // After the second row was chosen and paid, the stored order's status becomes 1 and its
        // payment method 2.
        JsonObject order = server.find("orders", "orderNo", "SO1001");
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals(2, order.get("paymentMethodId").getAsInt());
    }

    @Test
    public void confirmationTakesAnotherAddressFromTheBook() throws Exception {
        signIn(1, "buyer@example.com");
        Activity main = cartTab();
        tap(main.findViewById(R.id.btn_confirm));
        Activity confirm = next(main);
        // The confirmation first shows the default address; tapping it opens the book with that
        // row's checkbox checked.
        waitFor(() -> texts(confirm.findViewById(R.id.ll_address)).contains("555-0101"));
        tap(confirm.findViewById(R.id.ll_address));
        Activity book = next(confirm);
        ListView list = (ListView) book.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        // Choosing the second row finishes the book and puts that address's phone on the
        // confirmation. The submitted order's first shipment then carries that address's full text
        // and phone.
        tap(list.getChildAt(1).findViewById(R.id.ll_choose_address));
        assertTrue(book.isFinishing());
        assertTrue(texts(confirm.findViewById(R.id.ll_address)).contains("555-0199"));

        tap(confirm.findViewById(R.id.btn_submit));
        waitFor(confirm::isFinishing);
        JsonArray orders = server.data.getAsJsonArray("orders");
        JsonObject shipment = orders.get(orders.size() - 1).getAsJsonObject().getAsJsonArray("orderShipments").get(0).getAsJsonObject();
        assertEquals("88 Lake Street, Chicago, Illinois, United States", shipment.get("fullAddress").getAsString());
        assertEquals("555-0199", shipment.get("phoneNumber").getAsString());
    }

    @Test
    public void anEditedAddressKeepsItsRegionAndCanBecomeTheDefault() throws Exception {
        Activity book = addressBook();
        ListView list = (ListView) book.findViewById(R.id.listview);
        // From the Me tab, tapping ll_choose_address opens the edit form titled with
        // motify_address. From the confirmation screen (test above), the same tap picks the
        // address and finishes the book.
        tap(list.getChildAt(1).findViewById(R.id.ll_choose_address));
        Activity edit = next(book);
        assertEquals(edit.getString(R.string.motify_address), ((TextView) edit.findViewById(R.id.title)).getText().toString());
        type(edit, R.id.et_tele, "555-0200");
        // Saving a changed phone updates address 2 on the server and keeps its city name, so an
        // edit without a new region pick leaves the region as it was.
        tap(edit.findViewById(R.id.tv_right));
        waitFor(edit::isFinishing);
        JsonObject address = server.find("addresses", "addressId", "2");
        assertEquals("555-0200", address.get("telephone").getAsString());
        assertEquals("Chicago", address.get("cityName").getAsString());

        // The book's list refreshes after the edit; the second open starts from the refreshed row.
        waitFor(() -> texts(list).contains("555-0200"));
        tap(list.getChildAt(1).findViewById(R.id.ll_choose_address));
        edit = next(book);
        // btn_set_default finishes the form, makes address 2 the default and clears address 1's
        // flag. address is the object found before, so the assertion relies on the server changing
        // that object in place.
        tap(edit.findViewById(R.id.btn_set_default));
        waitFor(edit::isFinishing);
        assertTrue(address.get("isDefault").getAsBoolean());
        assertFalse(server.find("addresses", "addressId", "1").get("isDefault").getAsBoolean());
    }

    @Test
    public void anAddressIsSentOnlyWhenEachOfItsChecksPasses() throws Exception {
        Activity book = addressBook();
        tap(book.findViewById(R.id.ll_add_address));
        Activity add = next(book);
        // Each step types into one more field and taps save, expecting the toast for the next
        // empty field. With nothing typed, the toast is the first-name message; once the street is
        // filled, it is the country message, because no region was picked. step[1] also serves as
        // the assertion's failure message.
        String[][] steps = {
                {"", "first_name_can_not_empty"}, {"et_first_name", "last_name_can_not_empty"},
                {"et_last_name", "email_can_not_empty"}, {"et_email", "tele_can_not_empty"},
                {"et_tele", "address_can_not_empty"}, {"et_address", "country_validation_failed"}};
        for (String[] step : steps) {
            // The field id and the expected message are looked up by resource name. The same
            // email-shaped text goes into every field, so the email field also passes its format
            // check.
            if (!step[0].isEmpty()) type(add, add.getResources().getIdentifier(step[0], "id", add.getPackageName()), "x@example.com");
            tap(add.findViewById(R.id.tv_right));
            assertEquals(step[1], add.getString(add.getResources().getIdentifier(step[1], "string", add.getPackageName())),
                    ShadowToast.getTextOfLatestToast());
        }
        // With every field filled but no region, a zip of 12345 fails the zip check while 518000
        // passes and the country error returns, so the zip is checked before the region. Nothing
        // is added to the two stored addresses.
        type(add, R.id.et_zip, "12345");
        tap(add.findViewById(R.id.tv_right));
        assertEquals(add.getString(R.string.zip_validation_failed), ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_zip, "518000");
        tap(add.findViewById(R.id.tv_right));
        assertEquals(add.getString(R.string.country_validation_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.data.getAsJsonArray("addresses").size());
    }

    @Test
    public void checkedCartLinesMakeTheTotalAndSubmittingWithoutAnAddressIsRefused() throws Exception {
        // Removing the addresses array leaves the buyer with no address, so the confirmation shows
        // tv_no_address.
        server.data.remove("addresses");
        signIn(1, "buyer@example.com");
        Activity main = cartTab();
        ListView list = (ListView) main.findViewById(R.id.listview);
        // Each cb_supplier tap toggles its row. With both rows checked, the price area shows
        // $1540.00 and the count 2; unchecking the first leaves $250.00 and 1, so the first line
        // makes up 1540.00 - 250.00 = 1290.00.
        tap(list.getChildAt(0).findViewById(R.id.cb_supplier));
        tap(list.getChildAt(1).findViewById(R.id.cb_supplier));
        waitFor(() -> texts(main.findViewById(R.id.ll_price)).contains("$1540.00"));
        assertTrue(texts(main.findViewById(R.id.ll_price)).contains("2"));
        tap(list.getChildAt(0).findViewById(R.id.cb_supplier));
        waitFor(() -> texts(main.findViewById(R.id.ll_price)).contains("$250.00"));
        assertTrue(texts(main.findViewById(R.id.ll_price)).contains("1"));

        tap(main.findViewById(R.id.btn_confirm));
        Activity confirm = next(main);
        // Submitting without an address shows the address toast, keeps the screen open and leaves
        // both cart lines on the server.
        waitFor(() -> confirm.findViewById(R.id.tv_no_address).isShown());
        tap(confirm.findViewById(R.id.btn_submit));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(confirm.getString(R.string.address_can_not_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        assertEquals(2, server.data.getAsJsonArray("cart").size());
    }

    @Test
    public void cityDialogLoadsTheRightWheelFromTheLeftOne() throws Exception {
        signIn(1, "buyer@example.com");
        Activity main = launch();
        // Two hand-built countries feed the dialog's left wheel; the right wheel starts from an
        // empty list.
        List<RegionBean.RegionsEntity> countries = new ArrayList<>();
        for (String[] c : new String[][]{{"1", "United States"}, {"2", "China"}}) {
            RegionBean.RegionsEntity region = new RegionBean.RegionsEntity();
            region.setRegionId(c[0]);
            region.setRegionName(c[1]);
            countries.add(region);
        }
        CityDialog dialog = new CityDialog(main, countries, new ArrayList<>());
        RegionBean.RegionsEntity[] chosen = new RegionBean.RegionsEntity[2];
        dialog.setCallBack((left, right) -> { chosen[0] = left; chosen[1] = right; });
        dialog.show();
        WheelView left = (WheelView) dialog.findViewById(R.id.wheelLeft);
        WheelView right = (WheelView) dialog.findViewById(R.id.wheelRight);
        // Moving the left wheel to index 1, China, reloads the right wheel, which then holds one
        // region. Confirming passes both wheels' current regions to the callback: China and
        // Guangdong.
        left.setCurrentItem(1);
        waitFor(() -> right.getAdapter().getItemsCount() == 1);
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals("China", chosen[0].getRegionName());
        assertEquals("Guangdong", chosen[1].getRegionName());
    }

    /** Opens the app and its Cart tab, and waits for the cart's lines. */
    private static Activity cartTab() throws Exception {
        Activity main = launch();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        tap(tabs.getChildAt(3));
        // Accepts only a ListView with at least one child row, so the wait ends once the cart's
        // lines have been laid out.
        waitFor(() -> {
            View list = main.findViewById(R.id.listview);
            return list instanceof ListView && ((ListView) list).getChildCount() > 0;
        });
        return main;
    }

    /** Signs the buyer in and opens the address book from the Me tab. */
    private static Activity addressBook() throws Exception {
        signIn(1, "buyer@example.com");
        Activity main = launch();
        tap(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        tap(main.findViewById(R.id.tv_address_management));
        Activity book = next(main);
        waitFor(() -> ((ListView) book.findViewById(R.id.listview)).getChildCount() == 2);
        return book;
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap until it has). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the stored quantity of the cart line with that id, or -1 when no line has it, so a
     * wait on a missing line keeps waiting instead of throwing.
     */
    private static int quantity(int cartItemId) {
        for (JsonElement e : server.data.getAsJsonArray("cart")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("cartItemId").getAsInt() == cartItemId) return item.get("quantity").getAsInt();
        }
        return -1;
    }
}
