package com.norlalia.store;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        quantity.getChildAt(2).performClick(); // "+"
        waitFor(() -> quantity(1) == 11);
        assertEquals(11, quantity(1));

        ((ViewGroup) list.getChildAt(1).findViewById(R.id.quantity)).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_num)).setText("150");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> quantity(2) == 150);
        assertEquals(150, quantity(2));

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getCount() == 1);
        assertEquals(1, list.getCount());
        assertEquals(1, server.data.getAsJsonArray("cart").size());
    }

    /** Signs in nothing: opens the app and its Cart tab, and waits for the cart's lines. */
    private static Activity cartTab() throws Exception {
        Activity main = launch();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        tabs.getChildAt(3).performClick();
        waitFor(() -> {
            View list = main.findViewById(R.id.listview);
            return list instanceof ListView && ((ListView) list).getChildCount() > 0;
        });
        return main;
    }

    private static int quantity(int cartItemId) {
        for (JsonElement e : server.data.getAsJsonArray("cart")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("cartItemId").getAsInt() == cartItemId) return item.get("quantity").getAsInt();
        }
        return -1;
    }
}
