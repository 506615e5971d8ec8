package com.norlalia.store;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends StoreTest {

    /** Each test starts from the data file, as the others change the cart, addresses and orders. */
    @Before
    public void freshData() throws Exception {
        StubServer fresh = new StubServer(new File("stubs/server/data.jsonl"));
        for (String kind : new ArrayList<>(server.data.keySet())) server.data.remove(kind);
        for (Map.Entry<String, JsonElement> e : fresh.data.entrySet()) server.data.add(e.getKey(), e.getValue());
    }

    @Test
    public void cartTabListsChangesAndDeletesLines() throws Exception {
        signIn(1, "buyer@example.com");
        Activity main = cartTab();
        ListView list = (ListView) main.findViewById(R.id.listview);
        assertTrue(texts(list).contains("X1 smartphone, 6.5 inch, 128 GB"));
        assertTrue(texts(list).contains("Soft silicone case for X1"));

        ViewGroup quantity = (ViewGroup) list.getChildAt(0).findViewById(R.id.quantity);
        tap(quantity.getChildAt(2)); // "+"
        waitFor(() -> quantity(1) == 11);
        assertEquals(11, quantity(1));

        tap(((ViewGroup) list.getChildAt(1).findViewById(R.id.quantity)).getChildAt(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_num)).setText("150");
        tap(dialog.findViewById(R.id.tv_confirm));
        waitFor(() -> quantity(2) == 150);
        assertEquals(150, quantity(2));

        tap(list.getChildAt(0).findViewById(R.id.tv_delete));
        waitFor(() -> list.getCount() == 1);
        assertEquals(1, list.getCount());
        assertEquals(1, server.data.getAsJsonArray("cart").size());
    }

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
    }

    /** Opens the app and its Cart tab, and waits for the cart's lines. */
    private static Activity cartTab() throws Exception {
        Activity main = launch();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        tap(tabs.getChildAt(3));
        waitFor(() -> {
            View list = main.findViewById(R.id.listview);
            return list instanceof ListView && ((ListView) list).getChildCount() > 0;
        });
        return main;
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap until it has). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int quantity(int cartItemId) {
        for (JsonElement e : server.data.getAsJsonArray("cart")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("cartItemId").getAsInt() == cartItemId) return item.get("quantity").getAsInt();
        }
        return -1;
    }
}
