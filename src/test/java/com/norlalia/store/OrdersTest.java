package com.norlalia.store;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.tool.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends StoreTest {

    @Test
    public void aBuyerCancelsAnOrderWaitingForPayment() throws Exception {
        Activity orders = fromMe(1, R.id.tv_waiting_pay);
        waitFor(() -> texts(root(orders)).contains("SO1001"));
        assertTrue(texts(root(orders)).contains("Waiting for payment\n(1)"));
        withText(root(orders), "Cancel").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> !texts(root(orders)).contains("SO1001"));
        assertEquals("The order is cancelled", ShadowToast.getTextOfLatestToast());
        withText(root(orders), "Cancelled").performClick();
        waitFor(() -> texts(root(orders)).contains("SO1001"));
        assertEquals(5, order(1).get("orderStatus").getAsInt());
    }

    // ---- helpers ----

    /** Signs the user in as a login and the Me tab's user info leave it, opens the Me tab and taps the entry. */
    static Activity fromMe(long userId, int entry) {
        JsonObject user = null;
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) user = e.getAsJsonObject();
        }
        signIn(userId, user.get("userName").getAsString());
        Preference.getInstance().putString("USER_TYPE", user.get("userType").getAsString());
        Preference.getInstance().putInt("IDENTITY", user.get("userType").getAsInt());
        Activity main = launch();
        main.findViewById(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        return next(main);
    }

    static JsonObject order(int orderId) {
        for (JsonElement e : server.data.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsInt() == orderId) return e.getAsJsonObject();
        }
        return null;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The shown view below root whose text is the given one. */
    static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
