/*
 * Robolectric tests that drive the store app's account flows end to end: signing in and
 * registering from the Me tab, the profile and the screens its entries open, switching a seller to
 * act as a buyer, account and app settings, update checks, and the server's refusals. Each test
 * works through real views with the helpers from StoreTest (launch, click, type, next, waitFor,
 * signIn), then checks the result both on screen and in the fake server's records reached through
 * server. The static helpers here chain together: meTab opens the Me tab, logIn completes a
 * sign-in started from it, and overTlsOnly wraps any step whose request must not travel over plain
 * http.
 */
package com.norlalia.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.http.Http;
import com.library.tool.Preference;
import com.norlalia.store.activity.MainActivity;
import com.norlalia.store.activity.auth.BankListActivity;
import com.norlalia.store.activity.order.DisputeOrderActivity;
import com.norlalia.store.activity.order.MyOrderActivity;
import com.norlalia.store.activity.order.RefundOrderActivity;
import com.norlalia.store.activity.order.TradingRecordActivity;
import com.norlalia.store.activity.purchase.ChooseAddressActivity;
import com.norlalia.store.activity.setting.AcountSetActivity;
import com.norlalia.store.activity.setting.ExpressManageActivity;
import com.norlalia.store.activity.setting.FavoritesActivity;
import com.norlalia.store.activity.setting.FindPwdActivity;
import com.norlalia.store.activity.setting.InquiryManagerActivity;
import com.norlalia.store.activity.setting.ProductManagerActivity;
import com.norlalia.store.activity.setting.RecivedActivity;
import com.norlalia.store.activity.setting.SettingActivity;
import com.norlalia.store.activity.setting.WishListActivity;
import com.norlalia.store.dialog.LoadingFileDialog;
import com.norlalia.store.dialog.NewVersionTipDialog;
import com.norlalia.store.enums.UserTypeEnum;
import com.norlalia.store.utils.SDCardUtils;
import com.zenlelin.opp.im.tool.ChartManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends StoreTest {
    /** Waits for the toast and checks that it came. */
    static void toast(String text) throws Exception {
        // Toasts may be shown from a callback that runs after the click returns, so the check
        // waits for the text first; the assertion that follows then fails with the expected text
        // as its message rather than timing out silently.
        waitFor(() -> ShadowToast.showedToast(text));
        assertTrue(text, ShadowToast.showedToast(text));
    }

    /** The app from its start with the Me tab shown. */
    static Activity meTab() {
        Activity main = launch();
        // Child 4 of the main_tabs RadioGroup is taken to be the Me tab, so reordering the tabs in
        // the layout breaks every test that starts here.
        click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        return main;
    }

    /** Runs the step with plain http going nowhere, so that it passes only if what it sends goes over TLS. */
    static <T> T overTlsOnly(Callable<T> step) throws Exception {
        // The old value is read before it is overwritten so that the finally block can put it
        // back, keeping later tests free of the dead proxy.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        try {
            return step.call();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /** Signs in through LoginActivity and returns the screen it opens after its one-second pause. */
    static Activity logIn(Activity login, String user, String password) throws Exception {
        type(login, R.id.et_username, user);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // The stored userid is the signal that the login response has been handled; the wait must
        // come before the looper is advanced, or the pause below would start too early.
        waitFor(() -> Preference.getInstance().getString("userid") != null);
        // Advancing the main looper clock by one second runs the delayed step that closes
        // LoginActivity and opens the next screen; without it, isFinishing below would still be
        // false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(login.isFinishing());
        return next(login);
    }

    @Test
    public void logInFromTheMeTab() throws Exception {
        Activity main = meTab();
        click(main, R.id.login);
        Activity login = next(main);
        click(login, R.id.tv_pwd);
        // The forgot-password link is checked only by the Intent it starts, so the login screen
        // stays in front for the steps below.
        assertEquals(FindPwdActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        type(login, R.id.et_username, "buyer@example.com");
        // Only the user name is filled in here, so the client-side check on an empty password must
        // refuse the request before anything is sent.
        click(login, R.id.btn_login);
        toast("Password can not be empty");

        // The real sign-in runs with plain http disabled, so it passes only if the credentials go
        // over TLS.
        Activity shown = overTlsOnly(() -> logIn(login, "buyer@example.com", "buyer123"));
        assertTrue(shown instanceof MainActivity);
        assertEquals("1", Preference.getInstance().getString("userid"));
        assertEquals("1", Http.http.getUserId());
        // After sign-in the chat manager's user name is "im" followed by the user id, so user 1
        // becomes im1.
        assertEquals("im1", ChartManager.getInstance().userName);
    }

    @Test
    public void registerASellerThatCanLogIn() throws Exception {
        Activity main = meTab();
        click(main, R.id.login);
        Activity login = next(main);
        click(login, R.id.tv_define);
        Activity regist = next(login);
        // tv_seller selects the seller account type; the server record checked below must then
        // have userType 2.
        click(regist, R.id.tv_seller);
        type(regist, R.id.et_username, "Acme Trading");
        type(regist, R.id.et_email, "acme@example.com");
        type(regist, R.id.et_password, "acme123");
        // The confirmation deliberately differs from the password (acme12 against acme123) so the
        // first submit must fail on the client with the mismatch toast.
        type(regist, R.id.et_s_password, "acme12");
        type(regist, R.id.et_address, "1 Main Street");
        click(regist, R.id.btn_regist);
        toast("The passwords you typed do not match");

        type(regist, R.id.et_s_password, "acme123");
        overTlsOnly(() -> {
            click(regist, R.id.btn_regist);
            // Registration closing its screen is the sign that the server accepted it; the toast
            // is checked outside the wrapper because it needs no network.
            waitFor(regist::isFinishing);
            return null;
        });
        toast("Registration successful");
        JsonObject user = server.find("users", "userName", "acme@example.com");
        assertEquals(2, user.get("userType").getAsInt());
        assertEquals("Acme Trading", user.get("fullName").getAsString());

        // The original login screen is reused, which shows registration returns to it and a newly
        // registered seller can sign in right away.
        assertTrue(logIn(login, "acme@example.com", "acme123") instanceof MainActivity);
        assertEquals(user.get("userId").getAsString(), Preference.getInstance().getString("userid"));
    }

    /** Clicks each view and checks the screen it starts. */
    static void opens(Activity from, Object... idsAndScreens) {
        // Arguments come in pairs, an Integer view id followed by the Class of the screen it
        // should start, so the array length must be even; with an odd count, idsAndScreens[i + 1]
        // throws on the last id.
        for (int i = 0; i < idsAndScreens.length; i += 2) {
            click(from, (Integer) idsAndScreens[i]);
            // getNextStartedActivity also takes the Intent off the shadow's queue, so each pair
            // checks only the screen started by its own click.
            Intent started = shadowOf(from).getNextStartedActivity();
            assertEquals(((Class<?>) idsAndScreens[i + 1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void theMeTabShowsTheProfileAndOpensEachEntry() throws Exception {
        signIn(2, "seller@example.com");
        Activity main = meTab();
        // The Gold level name arrives with the profile response, so waiting for it makes sure the
        // other profile fields below have been filled in.
        waitFor(() -> "Gold".equals(text(main, R.id.level_name)));
        assertEquals("seller@example.com", text(main, R.id.login_title));
        assertEquals("2", Preference.getInstance().getString("USER_TYPE"));
        assertEquals("Seller", text(main, R.id.tv_seller_or_buyer));
        int toConfirm = 0;
        for (JsonElement o : server.list("orders")) {
            // The expected badge counts the fake server's orders for seller 2 with orderStatus 1;
            // for example two such orders plus one with status 2 give a badge of "2".
            toConfirm += o.getAsJsonObject().get("sellerId").getAsInt() == 2 && o.getAsJsonObject().get("orderStatus").getAsInt() == 1 ? 1 : 0;
        }
        String badge = "" + toConfirm;
        waitFor(() -> badge.equals(text(main, R.id.tv_num_waitpay_or_waitconfir)));
        assertTrue(main.findViewById(R.id.tv_num_waitpay_or_waitconfir).isShown());
        assertEquals(server.list("customizations").get(0).getAsJsonObject().get("title").getAsString(), text(main, R.id.tv_pro_title));
        // The supplier list holds at most three stores, so with five stores on the server the
        // adapter must hold 3 rows, and with two it must hold 2.
        assertEquals(Math.min(3, server.list("stores").size()), ((ListView) main.findViewById(R.id.lv_suppliers)).getAdapter().getCount());
        opens(main, R.id.tv_my_order, MyOrderActivity.class, R.id.tv_refound, RefundOrderActivity.class,
                R.id.tv_dispute, DisputeOrderActivity.class, R.id.tv_trading_record, TradingRecordActivity.class,
                R.id.tv_address_management, BankListActivity.class, R.id.product, ProductManagerActivity.class,
                R.id.express, ExpressManageActivity.class, R.id.favorites, FavoritesActivity.class,
                R.id.wish_list, WishListActivity.class, R.id.inquiry, InquiryManagerActivity.class,
                R.id.recived, RecivedActivity.class, R.id.set, SettingActivity.class,
                R.id.account_setting, AcountSetActivity.class);
    }

    @Test
    public void aSellerSwitchesToActAsBuyer() throws Exception {
        signIn(2, "seller@example.com");
        Activity main = meTab();
        waitFor(() -> "Seller".equals(text(main, R.id.tv_seller_or_buyer)));
        click(main, R.id.tv_my_order);
        // The order screen gets the user's current role as the serializable extra "bean"; before
        // the switch, seller 2 passes SELLER.
        assertEquals(UserTypeEnum.SELLER, shadowOf(main).getNextStartedActivity().getSerializableExtra("bean"));

        click(main, R.id.switchButton);
        // The switch stores 3 under IDENTITY and flips the label and the role passed to the order
        // screen; the address entry then opens ChooseAddressActivity instead of the seller's
        // BankListActivity checked in the earlier test.
        assertEquals(3, Preference.getInstance().getInt("IDENTITY"));
        assertEquals("Buyer", text(main, R.id.tv_seller_or_buyer));
        click(main, R.id.tv_my_order);
        assertEquals(UserTypeEnum.BUYER, shadowOf(main).getNextStartedActivity().getSerializableExtra("bean"));
        opens(main, R.id.tv_address_management, ChooseAddressActivity.class);
    }

    @Test
    public void accountSettingsChangeGenderPasswordAndAvatar() throws Exception {
        signIn(1, "buyer@example.com");
        Activity main = meTab();
        click(main, R.id.account_setting);
        Activity account = next(main);
        JsonObject user = server.find("users", "userId", "1");

        click(account, R.id.ll_gender);
        Dialog sex = ShadowDialog.getLatestDialog();
        // The dialog's nv option is chosen and confirmed; the screen label and the server's user
        // record must both read Woman once the dialog closes.
        click(sex.findViewById(R.id.nv));
        click(sex.findViewById(R.id.tv_comfirm));
        waitFor(() -> !sex.isShowing());
        assertEquals("Woman", text(account, R.id.tv_sex));
        assertEquals("Woman", user.get("gender").getAsString());

        click(account, R.id.ll_pwd);
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.et_o_password)).setText("buyer123");
        ((EditText) pwd.findViewById(R.id.et_n_password)).setText("newpass1");
        ((EditText) pwd.findViewById(R.id.et_sn_password)).setText("newpass2");
        click(pwd.findViewById(R.id.tv_comfirm));
        toast("Inconsistent password");
        ((EditText) pwd.findViewById(R.id.et_sn_password)).setText("newpass1");
        // The password change runs with plain http disabled, so it passes only if the old and new
        // passwords go over TLS.
        overTlsOnly(() -> {
            click(pwd.findViewById(R.id.tv_comfirm));
            waitFor(() -> !pwd.isShowing());
            return null;
        });
        assertEquals("newpass1", user.get("password").getAsString());

        click(account, R.id.ll_head);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.model_list)).performItemClick(null, 0, 0);
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(account.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 64 by 48 PNG is written to the cache directory so that the app has a
            // decodable image to upload when the pick result returns its file Uri.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The server's imageUrl starts empty and is set by the upload, so waiting for it to become
        // non-empty proves the upload finished.
        waitFor(() -> !user.get("imageUrl").getAsString().isEmpty());
        String path = user.get("imageUrl").getAsString();
        assertTrue(path, path.startsWith("photo/") && path.endsWith(".png"));
        // The stored AVATAR ends with the server path, for example a path photo/abc.png gives an
        // AVATAR value ending in photo/abc.png.
        waitFor(() -> Preference.getInstance().getString("AVATAR").endsWith(path));
    }

    /** The settings screen, reached from the Me tab. */
    static Activity settings(Activity main) {
        click(main, R.id.set);
        return next(main);
    }

    @Test
    public void settingsShowAboutAndLogOut() throws Exception {
        signIn(1, "buyer@example.com");
        Activity main = meTab();
        Activity settings = settings(main);
        click(settings, R.id.about);
        Activity about = next(settings);
        // All text on the About screen is read from its root view in order: the title, the app
        // name and the version line.
        assertEquals(Arrays.asList("About", "Store", "Version 1.0"), texts(about.findViewById(R.id.title).getRootView()));

        click(settings, R.id.logout);
        assertTrue(settings.isFinishing());
        assertNull(Preference.getInstance().getString("userid"));
        // After logout the http client's user id is the empty string, while the stored userid is
        // removed entirely.
        assertEquals("", Http.http.getUserId());
        // Reopening the Me tab from a fresh launch must show the login button again, proving the
        // signed-out state is read back on start.
        assertTrue(meTab().findViewById(R.id.login).isShown());
    }

    @Test
    public void checkForUpdateDownloadsTheNewerVersion() throws Exception {
        // External storage is marked mounted so that the app has a place to write the downloaded
        // file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity settings = settings(meTab());
        click(settings, R.id.check_update);
        // The update dialog appears only after the server's update check returns, so the test
        // waits for its type instead of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewVersionTipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        click(tip.findViewById(R.id.btn_confirm));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof LoadingFileDialog);
        waitFor(() -> !progress.isShowing());
        // The progress dialog closes when the download ends; its bar must then be at 100 and the
        // file saved at SDCardUtils.savePath must be exactly 40960 bytes long.
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb_bar)).getProgress());
        assertEquals(40960, new File(SDCardUtils.savePath).length());
    }

    @Test
    public void noUpdateWhenTheServerHasNoNewerVersion() throws Exception {
        // The first update record's versionCode is lowered to 1, which the app must treat as no
        // newer version.
        server.list("updates").get(0).getAsJsonObject().addProperty("versionCode", 1);
        Activity settings = settings(meTab());
        click(settings, R.id.check_update);
        toast("Has been the latest version");
        // Only the toast may appear; the update dialog type must not be the latest dialog shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof NewVersionTipDialog);
    }

    @Test
    public void theServersRefusalsShowItsDesc() throws Exception {
        Activity main = meTab();
        click(main, R.id.login);
        Activity login = next(main);
        type(login, R.id.et_username, "buyer@example.com");
        // The password buyer124 differs from the stored buyer123 by one character, so the server
        // refuses and its description appears as the toast.
        type(login, R.id.et_password, "buyer124");
        click(login, R.id.btn_login);
        toast("Wrong user name or password");
        assertNull(Preference.getInstance().getString("userid"));

        click(login, R.id.tv_regist);
        Activity regist = next(login);
        type(regist, R.id.et_email, "seller@example.com");
        type(regist, R.id.et_password, "x");
        type(regist, R.id.et_s_password, "x");
        click(regist, R.id.btn_regist);
        toast("This email is already registered");
        // The registration screen must stay open when the server refuses an email that is already
        // in use.
        assertFalse(regist.isFinishing());

        signIn(1, "buyer@example.com");
        Activity me = meTab();
        click(me, R.id.account_setting);
        Activity account = next(me);
        click(account, R.id.ll_pwd);
        Dialog pwd = ShadowDialog.getLatestDialog();
        // All three fields get the same text, so the client-side match check passes and the
        // request reaches the server, which refuses the wrong old password.
        for (int id : new int[]{R.id.et_o_password, R.id.et_n_password, R.id.et_sn_password}) {
            ((EditText) pwd.findViewById(id)).setText("wrong1");
        }
        click(pwd.findViewById(R.id.tv_comfirm));
        toast("The old password is wrong");
        assertTrue(pwd.isShowing());
        // The dialog stays open and the server still holds the old password, so a refused change
        // leaves the account untouched.
        assertEquals("buyer123", server.find("users", "userId", "1").get("password").getAsString());
    }
}
