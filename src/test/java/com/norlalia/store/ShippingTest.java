/*
 * Robolectric tests of the shipping company's side of the app, run against the stub server. They
 * cover the splash's routing by saved user type, the company's login, its shipment list and a
 * shipment's detail, adding a logistics record, and loading the list page by page. companyHome
 * signs in as user 3 and leaves the app on the company home. firstShipment builds on it: it opens
 * the list, waits for rows through rows and opens the first row's detail. theCompanys reads the
 * same shipments from the server's data, so the screens can be checked against what is stored.
 * StoreTest starts a fresh server before each test, so a test that changes the data must do so
 * before it launches the app.
 */
package com.norlalia.store;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.tool.Preference;
import com.norlalia.store.activity.MainActivity;
import com.norlalia.store.activity.order.ShippedListActivity;
import com.norlalia.store.activity.order.bean.ShippedListBean;
import com.norlalia.store.activity.setting.AcountSetActivity;
import com.norlalia.store.activity.setting.LoginActivity;
import com.norlalia.store.activity.setting.SettingActivity;
import com.norlalia.store.activity.shipped.ShippedCompanyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.norlalia.store.AccountTest.opens;
import static com.norlalia.store.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShippingTest extends StoreTest {

    /** The company's home as the app's start shows it to the signed-in shipping company. */
    static Activity companyHome() throws Exception {
        // Saving USER_TYPE "4" is what makes the splash open ShippedCompanyActivity, as
        // theSplashRoutesBySavedUserType checks.
        signIn(3, "ship@example.com");
        Preference.getInstance().putString("USER_TYPE", "4");
        Activity home = launch();
        // The level name reads "Member" only once the server's answer is shown; waitFor gives up
        // silently after 400 tries of 25 ms, so a timeout surfaces in the caller's later
        // assertions.
        waitFor(() -> "Member".equals(text(home, R.id.level_name)));
        return home;
    }

    /**
     * populateItems lays out the row views; without it getChildAt may return null even though the
     * adapter already has rows.
     */
    static ListView rows(Activity list) throws Exception {
        ListView rows = (ListView) list.findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        shadowOf(rows).populateItems();
        return rows;
    }

    /** The detail of the list's first shipment. */
    static Activity firstShipment() throws Exception {
        Activity home = companyHome();
        click(home, R.id.tv_ship);
        Activity list = next(home);
        // The first row is expected to be theCompanys().get(0), which holds only if the list keeps
        // the data's order.
        click(rows(list).getChildAt(0).findViewById(R.id.btn_detail));
        Activity detail = next(list);
        // The scroll view being shown is taken as the sign that the detail's data has loaded.
        waitFor(() -> detail.findViewById(R.id.scrollView).isShown());
        return detail;
    }

    @Test
    public void theSplashRoutesBySavedUserType() throws Exception {
        // No one is signed in here, yet type "4" still routes to the company home, which then
        // shows its login view; both that view and tv_ship are expected to lead to LoginActivity.
        Preference.getInstance().putString("USER_TYPE", "4");
        Activity home = launch();
        assertTrue(home instanceof ShippedCompanyActivity);
        assertTrue(home.findViewById(R.id.login).isShown());
        opens(home, R.id.login, LoginActivity.class, R.id.tv_ship, LoginActivity.class);

        // launch starts a new splash each time, so changing the saved type between calls changes
        // where the app lands.
        Preference.getInstance().putString("USER_TYPE", "3");
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void theCompanyLogsInToItsHome() throws Exception {
        Activity main = AccountTest.meTab();
        click(main, R.id.login);
        // The login itself must save USER_TYPE "4", since this test never writes it.
        Activity home = AccountTest.logIn(next(main), "ship@example.com", "ship123");
        assertTrue(home instanceof ShippedCompanyActivity);
        waitFor(() -> "Member".equals(text(home, R.id.level_name)));
        assertEquals("ship@example.com", text(home, R.id.login_title));
        assertEquals("4", Preference.getInstance().getString("USER_TYPE"));
        opens(home, R.id.set, SettingActivity.class, R.id.account_setting, AcountSetActivity.class,
                R.id.tv_ship, ShippedListActivity.class);
    }

    /** The shipments of the data that the company's list shows, in its order. */
    static List<JsonObject> theCompanys() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement sh : server.list("shipments")) {
            // User id 3 is the one that companyHome signs in as.
            if (sh.getAsJsonObject().get("shipUserId").getAsInt() == 3) out.add(sh.getAsJsonObject());
        }
        return out;
    }

    @Test
    public void theShipmentListOpensAShipmentsDetail() throws Exception {
        // Read before any screen opens, so the expected values come from the stored data.
        JsonObject first = theCompanys().get(0);
        Activity detail = firstShipment();
        assertEquals(first.get("shipmentNo").getAsString(), text(detail, R.id.tv_ship_no));
        assertEquals(first.get("orderNo").getAsString(), text(detail, R.id.tv_order_no));
        assertEquals(first.get("shippingAddress1").getAsString(), text(detail, R.id.tv_send_to_addressm));
        ListView records = rows(detail);
        JsonArray stored = first.getAsJsonArray("logisticsInfo");
        assertEquals(stored.size(), records.getAdapter().getCount());
        JsonObject last = stored.get(stored.size() - 1).getAsJsonObject();
        // A record's row text joins desc, shipMan and telephone with single spaces, as in "Out for
        // delivery Eva Ross 555-0202".
        assertEquals(last.get("desc").getAsString() + " " + last.get("shipMan").getAsString() + " " + last.get("telephone").getAsString(),
                text(records.getChildAt(stored.size() - 1), R.id.tv_des));
    }

    @Test
    public void aNewLogisticsRecordShowsInTheDetail() throws Exception {
        // This array is read again at the end, so the server is expected to append the new record
        // into this same array.
        JsonArray stored = theCompanys().get(0).getAsJsonArray("logisticsInfo");
        int before = stored.size();
        Activity detail = firstShipment();
        click(detail, R.id.tv_add_ship_msg);
        Activity add = next(detail);
        type(add, R.id.et_shipped_man, "Eva Ross");
        // Saving with only the shipper filled in must show the empty-input toast and must not
        // close the screen.
        click(add, R.id.tv_right);
        toast("Input information can not be empty");

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        click(add, R.id.tv_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens the time dialog, which is why the latest dialog is read again
        // next.
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        String when = text(add, R.id.tv_date);
        // The date is not zero-padded and its month is Calendar's 0-based month plus one, so month
        // index 2 gives "3"; the seconds are left unchecked.
        assertTrue(when, when.startsWith(tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-"
                + tomorrow.get(Calendar.DAY_OF_MONTH) + " 9:30:"));
        type(add, R.id.et_phone, "555-0202");
        type(add, R.id.et_track_msg, "Out for delivery");
        click(add, R.id.tv_right);
        waitFor(add::isFinishing);

        ListView records = (ListView) detail.findViewById(R.id.listview);
        // The detail reloads its list; the new record is expected at index before, after the
        // existing ones.
        waitFor(() -> records.getAdapter().getCount() == before + 1);
        shadowOf(records).populateItems();
        // The new row shows the chosen time, then the record's text.
        assertEquals(Arrays.asList(when, "Out for delivery Eva Ross 555-0202"), AccountTest.texts(records.getChildAt(before)));
        assertEquals(when, stored.get(before).getAsJsonObject().get("shipTime").getAsString());
    }

    @Test
    public void shipmentsLoadAPageAtATime() throws Exception {
        // Pads the company's shipments to 15 with copies of the first, numbered SH9 plus i. With 3
        // stored, i runs from 3 to 14, giving SH93 to SH914, and deepCopy keeps shipUserId 3.
        for (int i = theCompanys().size(); i < 15; i++) {
            JsonObject more = theCompanys().get(0).deepCopy();
            more.addProperty("shipmentNo", "SH9" + i);
            server.list("shipments").add(more);
        }
        Activity home = companyHome();
        click(home, R.id.tv_ship);
        Activity list = next(home);
        ListView rows = rows(list);
        // The first page holds 10 rows.
        assertEquals(10, rows.getAdapter().getCount());

        // Selecting the last row puts the list at its end; dragging up from 400 to 100 on the
        // refresh layout then asks for the next page.
        rows.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        View pull = list.findViewById(R.id.swipe_refresh);
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
        waitFor(() -> rows.getAdapter().getCount() == 15);
        // Index 14 is the last copy appended, SH914, so the second page is expected to come after
        // the first.
        assertEquals("SH914", ((ShippedListBean.OrderShipmentsEntity) rows.getAdapter().getItem(14)).getShipmentNo());
    }
}
