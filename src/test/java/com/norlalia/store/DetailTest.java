/*
 * Checks the product, customization and supplier detail screens and what their buttons send or
 * open. Most tests start from home(), which launches the app and waits for the home page's first
 * product. open() then clicks a card and waits for the detail screen's bottomView to show that its
 * data arrived. Results are read from toasts through toastAfter(), from started intents through
 * the activity's shadow, and from the server's stored lists through last() and saved(). Tests
 * acting as a buyer call signIn first, and signOut() clears both places that hold the user id.
 */
package com.norlalia.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivelio.msg.ChartActivity;
import com.google.gson.JsonObject;
import com.library.http.Http;
import com.library.tool.Preference;
import com.norlalia.store.activity.CustomDetailActivity;
import com.norlalia.store.activity.DisplayPhotoActivity;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.activity.MoreInquiryActivity;
import com.norlalia.store.activity.SupplierDetailActivity;
import com.norlalia.store.activity.WebViewActivity;
import com.norlalia.store.activity.purchase.PurchaseActivity;
import com.norlalia.store.activity.purchase.dialog.AddPurchaseTipDialog;
import com.norlalia.store.activity.setting.LoginActivity;
import com.norlalia.store.enums.InquiryEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends StoreTest {

    /** The app from its start, on the Home tab once the home page has arrived. */
    private static Activity home() throws Exception {
        Activity main = launch();
        // A non-empty first product name means the home page's answer has been bound to the views.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_product_name1)).length() > 0);
        return main;
    }

    /** Clicks a view and returns the detail screen it opened, once its answer is shown. */
    private static Activity open(Activity from, int viewId) throws Exception {
        click(from.findViewById(viewId));
        Activity a = next(from);
        waitFor(() -> a.findViewById(R.id.bottomView).isShown());
        return a;
    }

    /** Clicks and lets ButterKnife's click listeners take the next click again. */
    /** Leaves no user signed in (the saved user outlives a test in this JVM). */
    private static void signOut() {
        Preference.getInstance().remove("userid");
        Http.http.setUserId("");
    }

    private static String toastAfter(View v) throws Exception {
        // Counting toasts rather than comparing the latest text lets a repeated message still end
        // the wait.
        int before = ShadowToast.shownToastCount();
        v.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject last(String kind) {
        // The last element of the server's list of that kind, that is, the one added most
        // recently.
        return server.list(kind).get(server.list(kind).size() - 1).getAsJsonObject();
    }

    /** The user, type and target of the last favourite or wish. */
    private static String saved(String kind) {
        JsonObject o = last(kind);
        // The JsonElements print in JSON form, so numbers appear bare, as in "1 1 2", while a
        // string field would appear in quotes.
        return o.get("userId") + " " + o.get("favoriteType") + " " + o.get("targetId");
    }

    @Test
    public void aProductFromTheHomeTabShowsItsDetailAndPhotos() throws Exception {
        Activity detail = open(home(), R.id.ll_product1);
        // The texts cover the product name, price tier, price and the seller's store and contact
        // details; the description reaches the first child of ll_webview as HTML data.
        assertTrue(texts(detail).containsAll(Arrays.asList("X1 smartphone, 6.5 inch, 128 GB", "10-99 pcs", "$129.00",
                "Sam's Electronics Store", "Sam.Seller", "555-0102", "12 Market St, Springfield")));
        WebView description = (WebView) ((ViewGroup) detail.findViewById(R.id.ll_webview)).getChildAt(0);
        assertEquals("<p>X1 smartphone, 6.5 inch, 128 GB</p>", shadowOf(description).getLastLoadDataWithBaseURL().data);

        ViewGroup photos = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.ll_viewpager)).getChildAt(0);
        // The photo pager is the first child of ll_viewpager; clicking its first page opens the
        // full-screen viewer, which holds both photos and shows an indicator.
        photos.getChildAt(0).performClick();
        Activity full = next(detail);
        assertTrue(full instanceof DisplayPhotoActivity);
        assertEquals(2, ((ViewPager) full.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertTrue(full.findViewById(R.id.indicator).isShown());
    }

    @Test
    public void aBuyerSavesAProductToFavouritesAndTheWishList() throws Exception {
        signIn(1, "buyer@example.com");
        Activity detail = open(home(), R.id.ll_product2);
        // Both lists record user 1, type 1 and target 2. A second wish-list tap is answered with
        // the already-in-list toast.
        assertEquals("Added to your favorites", toastAfter(detail.findViewById(R.id.m_tv_collection)));
        assertEquals("Added to your wish list", toastAfter(detail.findViewById(R.id.tv_add)));
        assertEquals("Already in your wish list", toastAfter(detail.findViewById(R.id.tv_add)));
        assertEquals("1 1 2", saved("favorites"));
        assertEquals("1 1 2", saved("wishes"));

        // Shown again, the product is marked saved: the star sends nothing more.
        Activity again = open(home(), R.id.ll_product2);
        // Opened again, the product is marked saved, so a click on the star adds nothing to the
        // server's favourites.
        int favorites = server.list("favorites").size();
        again.findViewById(R.id.m_tv_collection).performClick();
        assertEquals(favorites, server.list("favorites").size());
    }

    @Test
    public void aBuyerInquiresAboutAProductAndSeesItAmongItsInquiries() throws Exception {
        signIn(1, "buyer@example.com");
        Activity detail = open(home(), R.id.ll_product1);
        detail.findViewById(R.id.tv_xunjia).performClick();
        // peekNextStartedActivity reads the intent without consuming it, so next() still opens the
        // form.
        Intent started = shadowOf(detail).peekNextStartedActivity();
        assertEquals(InquiryEnum.PRODUCT, started.getSerializableExtra("enum"));
        Activity form = next(detail);

        // fields and values pair by index; the malformed email is replaced after the first attempt
        // fails.
        int[] fields = {R.id.et_first_name, R.id.et_last_name, R.id.et_phone, R.id.et_email, R.id.et_number, R.id.et_price, R.id.et_title, R.id.et_desc};
        String[] values = {"Bob", "Buyer", "555-0101", "bob-at-example", "200", "115", "200 phones", "Black, with charger"};
        for (int k = 0; k < fields.length; k++) ((EditText) form.findViewById(fields[k])).setText(values[k]);
        assertEquals("Email validation failed", toastAfter(form.findViewById(R.id.tv_right)));
        ((EditText) form.findViewById(R.id.et_email)).setText("buyer@example.com");
        assertEquals("Your inquiry has been sent", toastAfter(form.findViewById(R.id.tv_right)));
        assertTrue(form.isFinishing());
        // The sent inquiry records type product, target 1, seller 2 and user 1, together with its
        // title.
        JsonObject sent = last("inquiries");
        assertEquals("product 1 to 2 from 1: 200 phones", sent.get("type").getAsString() + " " + sent.get("targetId") + " to "
                + sent.get("sellerId") + " from " + sent.get("userId") + ": " + sent.get("inquiryTitle").getAsString());

        Activity again = open(home(), R.id.ll_product1);
        // The detail screen now lists the inquiry with the first name masked, its title, quantity
        // and price; its more-inquiries screen also shows the description.
        assertTrue(texts(again).containsAll(Arrays.asList("Bo****", "200 phones", "200Pleces", "115")));
        again.findViewById(R.id.ll_more_inquiry).performClick();
        Activity more = next(again);
        assertTrue(more instanceof MoreInquiryActivity);
        waitFor(() -> ((ListView) more.findViewById(R.id.content)).getCount() > 0);
        assertTrue(texts(more).containsAll(Arrays.asList("Bo****", "Black, with charger", "200", "115")));
    }

    @Test
    public void theInquiryFormWantsEveryField() throws Exception {
        signIn(1, "buyer@example.com");
        Activity detail = open(home(), R.id.ll_product1);
        detail.findViewById(R.id.tv_xunjia).performClick();
        Activity form = next(detail);
        int inquiries = server.list("inquiries").size();
        ((EditText) form.findViewById(R.id.et_first_name)).setText("Bob");
        // With only the first name filled, the form refuses, and the server's inquiries stay as
        // they were.
        assertEquals("Input information can not be empty", toastAfter(form.findViewById(R.id.tv_right)));
        assertEquals(inquiries, server.list("inquiries").size());
    }

    @Test
    public void aSellerCannotInquireAboutOwnProductsAndNobodySignedInIsSentToLogin() throws Exception {
        Activity main = home();
        signOut();
        Activity detail = open(main, R.id.ll_product1);
        // getNextStartedActivity consumes each intent, so each button is checked against its own
        // start of LoginActivity.
        for (int id : new int[]{R.id.m_tv_collection, R.id.tv_add, R.id.tv_xunjia, R.id.iv_chat}) {
            detail.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        // Signed in as seller 2, the seller of product 1, the inquiry button only shows a toast
        // and starts nothing.
        signIn(2, "seller@example.com");
        assertEquals("Dont inquiry by yourself products.", toastAfter(detail.findViewById(R.id.tv_xunjia)));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theQuantityStaysWithinThePriceTiers() throws Exception {
        Activity detail = open(home(), R.id.ll_product1);
        // The quantity starts at 10, and the minus button cannot take it lower; from 998, two plus
        // clicks stop at 999.
        EditText quantity = (EditText) detail.findViewById(R.id.et_quantity);
        assertEquals("10", quantity.getText().toString());
        click(detail.findViewById(R.id.tv_remove));
        assertEquals("10", quantity.getText().toString());
        quantity.setText("998");
        click(detail.findViewById(R.id.tv_quantity_add));
        click(detail.findViewById(R.id.tv_quantity_add));
        assertEquals("999", quantity.getText().toString());
    }

    @Test
    public void aBuyerChoosesASkuAndAQuantityAndAddsThemToTheCart() throws Exception {
        signIn(1, "buyer@example.com");
        Activity detail = open(home(), R.id.ll_product1);
        detail.findViewById(R.id.tv_add_to_purchase).performClick();
        // Without a chosen SKU, confirming the SKU dialog only shows the toast.
        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals("Choose sku please", toastAfter(choose.findViewById(R.id.tv_confirm)));

        ((ViewGroup) choose.findViewById(R.id.tagview_sku_name)).getChildAt(1).performClick();
        // Tag 1, clicked above, selects SKU 102. The quantity control's child 0 is minus, which
        // keeps the count at 1, and child 2 is plus, clicked twice to reach 3.
        assertEquals("No:102", texts(choose.findViewById(R.id.tv_no)).get(0));
        ViewGroup quantity = (ViewGroup) choose.findViewById(R.id.quantity);
        quantity.getChildAt(0).performClick(); // stays at 1
        for (int k = 0; k < 2; k++) quantity.getChildAt(2).performClick();
        assertEquals("3", texts(quantity.getChildAt(1)).get(0));
        // Confirming closes the SKU dialog, shows the tip and stores a cart line of SKU 102 with
        // quantity 3; the tip's tv_go_purchase then opens the cart.
        choose.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddPurchaseTipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(!choose.isShowing() && tip.isShowing());
        JsonObject added = last("cart");
        assertEquals("102 x 3", added.get("skuCode").getAsString() + " x " + added.get("quantity").getAsString());

        click(tip.findViewById(R.id.tv_go_purchase));
        assertTrue(next(detail) instanceof PurchaseActivity);
    }

    @Test
    public void aProductOfOneSkuGoesToTheCartInTheTypedQuantity() throws Exception {
        signIn(1, "buyer@example.com");
        Activity main = home();
        GridView products = (GridView) main.findViewById(R.id.p_gridview);
        // Grid item 1 is a single-SKU product: the add goes straight to the tip dialog, and the
        // typed 25 is stored for SKU 401.
        products.performItemClick(null, 1, 1);
        Activity detail = next(main);
        waitFor(() -> detail.findViewById(R.id.bottomView).isShown());
        ((EditText) detail.findViewById(R.id.et_quantity)).setText("25");
        detail.findViewById(R.id.tv_add_to_purchase).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddPurchaseTipDialog);
        assertEquals("401 x 25", last("cart").get("skuCode").getAsString() + " x " + last("cart").get("quantity").getAsString());
    }

    @Test
    public void theChatButtonOpensAChatWithTheSupplier() throws Exception {
        signIn(1, "buyer@example.com");
        Activity detail = open(home(), R.id.ll_product1);
        // The chat starts with the supplier's user id 2 as the long extra "uid" and its chat name
        // im2, and the chat screen shows the seller's name as its title.
        detail.findViewById(R.id.iv_chat).performClick();
        assertEquals("2 im2", shadowOf(detail).peekNextStartedActivity().getLongExtra("uid", 0) + " "
                + shadowOf(detail).peekNextStartedActivity().getStringExtra("username"));
        Activity chat = next(detail);
        assertTrue(chat instanceof ChartActivity);
        assertEquals("Sam Seller", ((TextView) chat.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theSupplierShowsItsProductsPageByPage() throws Exception {
        Activity detail = open(home(), R.id.ll_product1);
        detail.findViewById(R.id.ll_company).performClick();
        Activity supplier = next(detail);
        assertTrue(supplier instanceof SupplierDetailActivity);
        // The supplier screen shows the company name and the texts Gold and 6, with a first page
        // of 4 products.
        ListView list = (ListView) supplier.findViewById(R.id.listview);
        waitFor(() -> list.getCount() > 0);
        assertTrue(texts(supplier).containsAll(Arrays.asList("Sam Trading Co., Ltd.", "Gold", "6")));
        assertEquals(4, list.getCount());

        // A pull up at the end of the list adds the next page.
        list.setSelection(3);
        // Idling after selecting the last row leaves the list at its end. The drag on the refresh
        // layout from y 300 up to 100, followed by a second of idle time, loads the next page,
        // taking the list from 4 to 6 rows.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        View refresh = supplier.findViewById(R.id.swipe_refresh);
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> list.getCount() > 4);
        assertEquals(6, list.getCount());
        // Row 5, the sixth product, starts the product screen with productId "6".
        list.performItemClick(null, 5, 5);
        Intent product = shadowOf(supplier).getNextStartedActivity();
        assertEquals(MallIntroduceActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("6", product.getStringExtra("productId"));
    }

    @Test
    public void aCustomizationFromTheHomeTabIsSavedAndInquiredAbout() throws Exception {
        signIn(1, "buyer@example.com");
        // The customization opens a CustomDetailActivity, and saving it records user 1, type 3 and
        // target 1 in both lists.
        Activity detail = open(home(), R.id.ll_item_custom);
        assertTrue(detail instanceof CustomDetailActivity);
        assertTrue(texts(detail).containsAll(Arrays.asList("Custom-branded smartphones", "500", "$110.00", "Laser engraved", "Sam.Seller")));
        assertEquals("Added to your favorites", toastAfter(detail.findViewById(R.id.m_tv_collection)));
        assertEquals("Added to your wish list", toastAfter(detail.findViewById(R.id.tv_add)));
        assertEquals("1 3 1", saved("favorites"));
        assertEquals("1 3 1", saved("wishes"));

        detail.findViewById(R.id.tv_xunjia).performClick();
        Activity form = next(detail);
        int[] fields = {R.id.et_first_name, R.id.et_last_name, R.id.et_phone, R.id.et_email, R.id.et_number, R.id.et_price, R.id.et_title, R.id.et_desc};
        // Every field but the email gets "1" followed by its id, a distinct non-empty text; the
        // email gets a valid address.
        for (int id : fields) ((EditText) form.findViewById(id)).setText(id == R.id.et_email ? "buyer@example.com" : "1" + id);
        assertEquals("Your inquiry has been sent", toastAfter(form.findViewById(R.id.tv_right)));
        // The inquiry is stored with type custom and target 1.
        assertEquals("custom 1", last("inquiries").get("type").getAsString() + " " + last("inquiries").get("targetId"));

        // Its "more inquiries" list asks by buyingLeadId and holds the customization's inquiries only.
        Activity again = open(home(), R.id.ll_item_custom);
        again.findViewById(R.id.ll_more_inquiry).performClick();
        Activity more = next(again);
        ListView list = (ListView) more.findViewById(R.id.content);
        waitFor(() -> list.getCount() > 0);
        // The list holds exactly one inquiry, the one just sent, recognised by its description
        // text.
        assertEquals(1, list.getCount());
        assertTrue(texts(more).contains("1" + R.id.et_desc));
    }

    @Test
    public void anAdvertWithAWebAddressOpensThePage() throws Exception {
        Activity main = home();
        // setCurrentItem without smooth scrolling moves at once. Pages are found by their Integer
        // tag, because a ViewPager's child order need not follow page positions.
        ViewPager adverts = (ViewPager) main.findViewById(R.id.whatsnew_viewpager);
        adverts.setCurrentItem(1, false);
        waitFor(() -> adverts.getChildCount() > 1);
        for (int k = 0; k < adverts.getChildCount(); k++) {
            if ((Integer) adverts.getChildAt(k).getTag() == 1) adverts.getChildAt(k).performClick();
        }
        // The advert tagged 1 opens a WebViewActivity that loads the advert's web address.
        Activity page = next(main);
        assertTrue(page instanceof WebViewActivity);
        assertEquals("http://www.store.example/promo.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
