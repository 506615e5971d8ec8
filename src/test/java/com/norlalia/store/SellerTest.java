/*
 * Robolectric tests that drive the seller's screens of the store app: the product list with its
 * delete, open and publish actions, the product form with its checks and sub-screens, the SKU and
 * attribute editors, and the customization list and form. Each test is signed in as the seller
 * first. The helpers open a Me-tab entry from the start screen, lay lists out so their row texts
 * can be read, and fill the latest dialog. ForResult builds a screen that was started for a result
 * and passes its result back to the starter. Each test then checks the records the server fixture
 * saved and the lists that show them.
 */
package com.norlalia.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.norlalia.store.activity.setting.ExpressManageActivity;
import com.norlalia.store.activity.setting.ProductManagerActivity;
import com.library.http.Http;
import com.norlalia.store.activity.setting.LoginActivity;
import com.norlalia.store.activity.source.CustomActivity;
import com.norlalia.store.activity.source.CustomAttributeActivity;
import com.norlalia.store.activity.source.PublishCustomActivity;
import com.norlalia.store.activity.source.ProductActivity;
import com.norlalia.store.activity.source.PublishProductActivity;
import com.norlalia.store.activity.source.SkuActivity;
import com.norlalia.store.bean.ClassifyBean;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SellerTest extends StoreTest {

    /** Each test starts signed in as the seller. */
    @Before
    public void seller() {
        // Store id 2 is the storeId that publishAProduct expects on the product it saves.
        signIn(2, "seller@example.com");
    }

    /** Opens a Me tab entry from the app's start and waits for its list. */
    static Activity meEntry(int id) throws Exception {
        Activity main = launch();
        // Child 4 is the fifth button of the tab group; clicking it shows the Me tab, whose entry
        // the id names.
        click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        click(main, id);
        Activity list = next(main);
        // The list fills after the screen starts, so callers get it only once it has at least one
        // row; a seller with no rows would never pass this wait.
        waitFor(() -> list(list).getCount() > 0);
        return list;
    }

    static ListView list(Activity a) {
        // Both manager screens and the browse screens keep their list under R.id.content, so this
        // one lookup serves all the tests.
        return (ListView) a.findViewById(R.id.content);
    }

    /** The shown texts of a list's rows, laid out first. */
    static String rows(ListView list) {
        // Pending main-looper work runs first, so adapter changes are in place before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        // A ListView has no row views until it is laid out; the 4000-pixel height makes rows far
        // down the list get views too.
        list.layout(0, 0, 480, 4000);
        return texts(list).toString();
    }

    /** Types into the latest InputDialog and confirms. */
    static void input(String text) {
        // The dialog opened last must be the input dialog, so call this right after the click that
        // opens it.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input)).setText(text);
        click(d.findViewById(R.id.tv_confirm));
    }

    /** Picks a row of the latest list dialog. */
    static void pick(int position) {
        ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.model_list);
        // There is no row view, so null is passed and the position doubles as the row id; idling
        // then runs whatever the click posted.
        rows.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the screen that one started for a result, and hands its result back when it has finished. */
    static class ForResult {
        final Activity from;
        final ShadowActivity.IntentForResult started;
        final Activity shown;

        ForResult(Activity from) {
            this.from = from;
            // The started screens are kept in two lists, the latest first; one of them has the request codes.
            started = shadowOf(from).getNextStartedActivityForResult();
            // The same start is taken off the plain list as well, so later getNextStartedActivity
            // calls in the test see only newer starts.
            shadowOf(from).getNextStartedActivity();
            // An implicit intent such as the camera capture has no component, so nothing is built;
            // only back(code, data) fits that case.
            shown = started.intent.getComponent() == null ? null
                    : Robolectric.buildActivity(activityClass(started.intent), parceled(started.intent)).setup().get();
        }

        /**
         * Only for a screen that was built and has already finished; its result code and a
         * parceled copy of its result intent go to the starter.
         */
        void back() {
            assertTrue(shown.isFinishing());
            shadowOf(from).receiveResult(started.intent, shadowOf(shown).getResultCode(), parceled(shadowOf(shown).getResultIntent()));
            // Idling lets the starter's result handling run before the test checks the form.
            shadowOf(Looper.getMainLooper()).idle();
        }

        /**
         * Used for implicit intents or when the test chooses the result, as with the camera and
         * the photo picker.
         */
        void back(int code, Intent data) {
            shadowOf(from).receiveResult(started.intent, code, data);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A copy of an intent as another screen gets it on a device: its extras through a Parcel, not shared. */
    static Intent parceled(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // Reading starts where writing left off, so the position is reset to the start before the
        // copy is read back.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    @SuppressWarnings("unchecked")
    static Class<Activity> activityClass(Intent i) {
        try {
            // The caller must pass an intent that names a component; a missing class is rethrown
            // unchecked so tests need no catch.
            return (Class<Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes a real 64x48 PNG, so code that reads the file finds an image. Parent folders are
     * created first, because a camera output path may not exist yet.
     */
    static File photo(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    static String field(JsonObject o, String field) {
        // A missing field gives "" rather than a null, so an assertEquals on it fails with both
        // values shown.
        return o.has(field) ? o.get(field).getAsString() : "";
    }

    /**
     * Row 0 of the seller's product list is product 1, the X1 phone; deleting it must update the
     * list, the count and the server, and the next row opens as product 2.
     */
    @Test
    public void myProductsListDeleteAndOpen() throws Exception {
        Activity manager = meEntry(R.id.product);
        assertTrue(manager instanceof ProductManagerActivity);
        int mine = list(manager).getCount();
        // The count in the header has to match the number of rows.
        assertEquals("" + mine, text(manager, R.id.tool_num));
        assertTrue(rows(list(manager)).contains("Android Smartphone X1"));

        list(manager).getOnItemLongClickListener().onItemLongClick(list(manager), null, 0, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The delete goes through the server, so the test waits until the list is one row shorter.
        waitFor(() -> list(manager).getCount() == mine - 1);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("" + (mine - 1), text(manager, R.id.tool_num));
        assertFalse(rows(list(manager)).contains("Android Smartphone X1"));
        assertNull(server.find("products", "productId", "1"));

        // With product 1 gone, row 0 is now product 2.
        list(manager).performItemClick(null, 0, 0);
        Intent edit = shadowOf(manager).getNextStartedActivity();
        assertEquals(PublishProductActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("2", edit.getStringExtra("productId"));
        click(manager, R.id.tv_publish);
        // The publish button opens the form with no extras, which starts a new product.
        assertNull(shadowOf(manager).getNextStartedActivity().getExtras());
    }

    @Test
    public void publishAProduct() throws Exception {
        Activity manager = meEntry(R.id.product);
        int mine = list(manager).getCount();
        click(manager, R.id.tv_publish);
        Activity form = next(manager);
        click(form, R.id.ll_publish_product);
        // Publishing an empty form stops first at the image check.
        assertEquals(form.getString(R.string.release_product_activity_image_can_not_be_empty), ShadowToast.getTextOfLatestToast());

        // Storage is reported as mounted before row 1 of the photo source dialog, the camera, is
        // picked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(form, R.id.iv_add);
        pick(1);
        ForResult camera = new ForResult(form);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.started.intent.getAction());
        // A real image is written at the EXTRA_OUTPUT path, and the result comes back with
        // RESULT_OK and no data.
        photo(new File(((Uri) camera.started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        camera.back(Activity.RESULT_OK, null);

        click(form, R.id.ll_category);
        Activity classify = next(form);
        waitFor(() -> ((ListView) classify.findViewById(R.id.listview)).getCount() > 0);
        ((ListView) classify.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        Activity directory = next(classify);
        ((ListView) directory.findViewById(R.id.lv_low)).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Electronics>Phones & Accessories>Mobile Phones", text(form, R.id.tv_category));

        click(form, R.id.ll_product_name);
        input("Rugged phone R2, 6 inch");
        click(form, R.id.ll_short_name);
        input("Rugged Phone R2");
        click(form, R.id.ll_unit);
        // Unit row 0 is saved as "pcs", as checked below.
        pick(0);
        click(form, R.id.ll_validity_period);
        pick(2);
        click(form, R.id.ll_quantity);
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((EditText) quantity.findViewById(R.id.et_max)).setText("500");
        ((EditText) quantity.findViewById(R.id.et_min)).setText("20");
        click(quantity.findViewById(R.id.btn_confirm));

        click(form, R.id.ll_attributes);
        ForResult attributes = new ForResult(form);
        // The attribute screen loads three rows; only the first gets a value, and the form's
        // summary shows just that one.
        waitFor(() -> ((ViewGroup) attributes.shown.findViewById(R.id.ll_attrs)).getChildCount() == 3);
        type(((ViewGroup) attributes.shown.findViewById(R.id.ll_attrs)).getChildAt(0), R.id.et_attr_value, "Norlalia");
        click(attributes.shown, R.id.tv_right);
        attributes.back();
        assertEquals("Brand:Norlalia", text(form, R.id.tv_attributes));

        click(form, R.id.ll_skus);
        ForResult skus = new ForResult(form);
        ListView sku = (ListView) skus.shown.findViewById(R.id.lv_sku);
        // Laying the list out gives the first SKU row its view.
        rows(sku);
        type(sku.getChildAt(0), R.id.et_sku_name, "Black");
        // Each SKU row holds its own tier list under the same id, lv_sku.
        View tier = ((ListView) sku.getChildAt(0).findViewById(R.id.lv_sku)).getChildAt(0);
        type(tier, R.id.et_min, "20");
        type(tier, R.id.et_max, "199");
        type(tier, R.id.et_price, "89.5");
        click(skus.shown, R.id.tv_save);
        skus.back();
        // The summary reads name:min-max-price, so Black with 20, 199 and 89.5 gives
        // Black:20-199-89.5; the saved lowest price gets two decimals, 89.50.
        assertEquals("Black:20-199-89.5", text(form, R.id.tv_skus));

        click(form, R.id.ll_publish_product);
        waitFor(form::isFinishing);
        // The new product's id is not known, so it is looked up by its short name.
        JsonObject saved = server.find("products", "shortName", "Rugged Phone R2");
        assertEquals("2", field(saved, "storeId"));
        assertEquals("pcs", field(saved, "measureUnit"));
        assertEquals("89.50", field(saved, "lowestPrice"));
        assertTrue(field(saved, "imageUrl").endsWith(".jpg"));
        waitFor(() -> list(manager).getCount() == mine + 1);
        assertTrue(rows(list(manager)).contains("Rugged Phone R2"));
        // Category 111 is the one the form's choice sets, so the new product must also show in
        // that category's public list.
        Activity category = Robolectric.buildActivity(ProductActivity.class,
                new Intent().putExtra("categoryId", "111")).setup().get();
        waitFor(() -> rows(list(category)).contains("Rugged Phone R2"));
        assertTrue(rows(list(category)).contains("Rugged Phone R2"));
    }

    @Test
    public void editAProductAndDropAPhoto() throws Exception {
        // Product 1's displayFlag is emptied before the form opens; with that, the price row is
        // expected to be hidden.
        server.find("products", "productId", "1").addProperty("displayFlag", "");
        Activity manager = meEntry(R.id.product);
        list(manager).performItemClick(null, 0, 0);
        Activity form = next(manager);
        // The form fills from the server, so the test waits until the SKU summary has text.
        waitFor(() -> text(form, R.id.tv_skus).length() > 0);
        assertEquals("Electronics>Phones & Accessories>Mobile Phones", text(form, R.id.tv_category));
        assertEquals("X1 smartphone, 6.5 inch, 128 GB", text(form, R.id.tv_product_name));
        assertEquals("Never Invalid", text(form, R.id.tv_validity_period));
        assertEquals("Brand:Norlalia|Screen:6.5 inch|Storage:128 GB", text(form, R.id.tv_attributes));
        // SKUs are joined by |, and the tiers inside one SKU by ^; Black 128GB has 10-99 at 129.00
        // and 100-999 at 119.00.
        assertEquals("Black 128GB:10-99-129.00^100-999-119.00|Blue 128GB:10-99-129.00^100-999-121.00", text(form, R.id.tv_skus));
        assertEquals(View.GONE, form.findViewById(R.id.ll_price).getVisibility());

        ViewPager photos = (ViewPager) form.findViewById(R.id.ll_viewpager);
        photos.measure(0, 0);
        // The ViewPager needs layout before its pages exist as children that can be clicked.
        photos.layout(0, 0, 480, 200);
        click(photos.getChildAt(0));
        ForResult edit = new ForResult(form);
        ((CheckBox) edit.shown.findViewById(R.id.checkbox)).setChecked(false);
        click(edit.shown, R.id.tv_right);
        edit.back();
        assertEquals(1, photos.getAdapter().getCount());

        click(form, R.id.ll_short_name);
        input("Smartphone X1 Pro");
        click(form, R.id.ll_publish_product);
        waitFor(form::isFinishing);
        JsonObject saved = server.find("products", "productId", "1");
        assertEquals("Smartphone X1 Pro", field(saved, "shortName"));
        assertEquals("X1 smartphone, 6.5 inch, 128 GB", field(saved, "shortDescription"));
        // Only the remaining photo's URL is kept, and no upload is made, because no new photo was
        // added.
        assertEquals("[\"http://img.store.example/p1-2.png\"]", saved.get("images").toString());
        assertEquals(0, server.list("uploads").size());
        waitFor(() -> rows(list(manager)).contains("Smartphone X1 Pro"));
        assertEquals("" + list(manager).getCount(), text(manager, R.id.tool_num));
    }

    @Test
    public void theProductFormsChecksStopBeforeAnyUpload() throws Exception {
        // A new form with no extras and nothing filled in.
        Activity form = Robolectric.buildActivity(PublishProductActivity.class).setup().get();
        click(form, R.id.ll_unit);
        // The unit picker needs a category to be chosen first.
        assertEquals(form.getString(R.string.release_product_activity_classification_is_not_chosen), ShadowToast.getTextOfLatestToast());
        click(form, R.id.ll_quantity);
        Dialog quantity = ShadowDialog.getLatestDialog();
        click(quantity.findViewById(R.id.btn_confirm));
        // Confirming with both fields empty stops at the max-quantity check.
        assertEquals(form.getString(R.string.max_quantity_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) quantity.findViewById(R.id.et_max)).setText("9");
        ((EditText) quantity.findViewById(R.id.et_min)).setText("10");
        click(quantity.findViewById(R.id.btn_confirm));
        // Min 10 above max 9 is refused, and the dialog stays open.
        assertEquals(form.getString(R.string.size_comparison), ShadowToast.getTextOfLatestToast());
        assertTrue(quantity.isShowing());

        click(form, R.id.iv_add);
        // Row 0 of the source dialog is the picker, whose result carries the local file paths
        // under "urls".
        pick(0);
        new ForResult(form).back(Activity.RESULT_OK, new Intent().putStringArrayListExtra("urls",
                new ArrayList<>(Arrays.asList(photo(new File(form.getCacheDir(), "a.png")).getPath()))));
        // The tips are listed in the order the form checks them; each pass publishes, expects that
        // tip, then fills the missing field. The SKU tip is never fixed, so nothing may upload.
        String[] tips = {"classification_is_not_chosen", "product_name_can_not_be_empty", "simple_name_can_not_be_empty", "sku_can_not_be_empty"};
        for (String tip : tips) {
            // Other screens may answer the category's event with toasts of their own, so the form's is looked for among them.
            ShadowToast.reset();
            click(form, R.id.ll_publish_product);
            // The resource name is built as release_product_activity_ plus the tip.
            assertTrue(tip, ShadowToast.showedToast(form.getString(form.getResources().getIdentifier(
                    "release_product_activity_" + tip, "string", form.getPackageName()))));
            if (tip.startsWith("classification")) {
                ClassifyBean category = new ClassifyBean();
                category.setCategoryId("111");
                // The category is set by posting a ClassifyBean with id 111 on the default
                // EventBus.
                EventBus.getDefault().post(category);
            } else if (tip.startsWith("product")) {
                click(form, R.id.ll_product_name);
                input("Phone");
            } else if (tip.startsWith("simple")) {
                click(form, R.id.ll_short_name);
                input("Phone");
            }
        }
        assertEquals(0, server.list("uploads").size());

        // With the user id emptied, publishing sends the seller to the login screen and closes the
        // form.
        Http.http.setUserId("");
        click(form, R.id.ll_publish_product);
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    /**
     * A SKU with a name but no tier values can't be added or saved, and an attribute with a name
     * but no value can't be confirmed.
     */
    @Test
    public void skuAndAttributeRowsMustBeFilled() throws Exception {
        Activity skus = Robolectric.buildActivity(SkuActivity.class).setup().get();
        ListView sku = (ListView) skus.findViewById(R.id.lv_sku);
        rows(sku);
        type(sku.getChildAt(0), R.id.et_sku_name, "Red");
        click(skus, R.id.tv_add);
        assertEquals(skus.getString(R.string.release_product_activity_sku_property_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        click(skus, R.id.tv_save);
        assertFalse(skus.isFinishing());

        Activity attrs = Robolectric.buildActivity(CustomAttributeActivity.class).setup().get();
        ListView rows = (ListView) attrs.findViewById(R.id.lv_attr);
        rows(rows);
        type(rows.getChildAt(0), R.id.et_attr, "Color");
        click(attrs, R.id.tv_right);
        // The attribute screen shows the same property tip as the SKU screen.
        assertEquals(skus.getString(R.string.release_product_activity_sku_property_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(attrs.isFinishing());
        // The op button on the only, half-filled row gives this toast and leaves the row count at
        // one.
        click(rows.getChildAt(0).findViewById(R.id.tv_op));
        assertEquals("Empty attribute", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getCount());
    }

    /**
     * The customization list works like the product list: publish a new entry, find it by search,
     * delete row 0 and edit the next row.
     */
    @Test
    public void myCustomizationsPublishDeleteAndEdit() throws Exception {
        Activity manager = meEntry(R.id.express);
        assertTrue(manager instanceof ExpressManageActivity);
        int mine = list(manager).getCount();
        assertEquals("" + mine, text(manager, R.id.tool_num));
        assertTrue(rows(list(manager)).contains("Custom-branded smartphones"));

        click(manager, R.id.tv_publish);
        Activity form = next(manager);
        assertTrue(form instanceof PublishCustomActivity);
        click(form, R.id.tv_right);
        // Confirming an empty form is refused.
        assertEquals(form.getString(R.string.input_information_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_title)).setText("Engraved pens");
        ((EditText) form.findViewById(R.id.et_quantity)).setText("1000");
        ((EditText) form.findViewById(R.id.et_price)).setText("0.80");
        ((EditText) form.findViewById(R.id.et_description)).setText("Metal pens with our logo");
        click(form, R.id.iv_image);
        new ForResult(form).back(Activity.RESULT_OK, new Intent().putStringArrayListExtra("urls",
                new ArrayList<>(Arrays.asList(photo(new File(form.getCacheDir(), "pen.png")).getPath()))));
        click(form, R.id.tv_attributes);
        ForResult attributes = new ForResult(form);
        ListView attrRows = (ListView) attributes.shown.findViewById(R.id.lv_attr);
        rows(attrRows);
        type(attrRows.getChildAt(0), R.id.et_attr, "Color");
        type(attrRows.getChildAt(0), R.id.et_value, "Silver");
        click(attributes.shown, R.id.tv_right);
        attributes.back();
        click(form, R.id.tv_right);
        waitFor(form::isFinishing);
        JsonObject saved = server.find("customizations", "title", "Engraved pens");
        // Attributes are saved as a list of attrName and attrVal pairs.
        assertEquals("[{\"attrName\":\"Color\",\"attrVal\":\"Silver\"}]", saved.get("attrs").toString());
        // The saved image URL keeps the picked file's name.
        assertTrue(field(saved, "imageUrl").endsWith("pen.png"));
        waitFor(() -> list(manager).getCount() == mine + 1);
        assertTrue(rows(list(manager)).contains("Engraved pens"));
        // A keyword search for "pens" must find the new entry in the public list.
        Activity all = Robolectric.buildActivity(CustomActivity.class, new Intent().putExtra("kw", "pens")).setup().get();
        waitFor(() -> rows(list(all)).contains("Engraved pens"));
        assertTrue(rows(list(all)).contains("Engraved pens"));

        list(manager).getOnItemLongClickListener().onItemLongClick(list(manager), null, 0, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Row 0 is customization 1; after it is deleted the count is back to its starting value.
        waitFor(() -> list(manager).getCount() == mine);
        assertNull(server.find("customizations", "customId", "1"));

        // Row 0 is now customization 2, which opens filled from the server.
        list(manager).performItemClick(null, 0, 0);
        Activity edit = next(manager);
        waitFor(() -> text(edit, R.id.et_title).length() > 0);
        assertEquals("Printed T-shirts for a fair", text(edit, R.id.et_title));
        assertEquals("2000", text(edit, R.id.et_quantity));
        // The attribute summary reads name:value.
        assertEquals("Sizes:M, L, XL", text(edit, R.id.tv_attributes));
        ((EditText) edit.findViewById(R.id.et_price)).setText("3.20");
        click(edit, R.id.tv_right);
        waitFor(edit::isFinishing);
        assertEquals("3.20", field(server.find("customizations", "customId", "2"), "price"));
        // The list shows the price with a leading "$".
        waitFor(() -> rows(list(manager)).contains("$3.20"));
    }
}
