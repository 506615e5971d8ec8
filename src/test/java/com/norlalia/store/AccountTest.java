package com.norlalia.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.norlalia.store.enums.UserTypeEnum;
import com.zenlelin.opp.im.tool.ChartManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends StoreTest {
    static final String[] SAVED = {"userid", "username", "USER_TYPE", "IDENTITY", "AVATAR", "LEVEL", "LEVEL_NAME", "gender", "index"};

    /** Each test starts signed out, against the data file as it is. */
    @Before
    public void signedOutOnFreshData() throws Exception {
        server.stop();
        server = StubServer.start();
        for (String key : SAVED) Preference.getInstance().remove(key);
        Http.http.setUserId("");
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The app from its start with the Me tab shown. */
    static Activity meTab() {
        Activity main = launch();
        click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        return main;
    }

    /** Signs in through LoginActivity and returns the screen it opens after its one-second pause. */
    static Activity logIn(Activity login, String user, String password) throws Exception {
        type(login, R.id.et_username, user);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        waitFor(() -> Preference.getInstance().getString("userid") != null);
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
        assertEquals(FindPwdActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        type(login, R.id.et_username, "buyer@example.com");
        click(login, R.id.btn_login);
        assertEquals("Password can not be empty", ShadowToast.getTextOfLatestToast());

        Activity shown = logIn(login, "buyer@example.com", "buyer123");
        assertTrue(shown instanceof MainActivity);
        assertEquals("1", Preference.getInstance().getString("userid"));
        assertEquals("1", Http.http.getUserId());
        assertEquals("im1", ChartManager.getInstance().userName);
    }

    @Test
    public void registerASellerThatCanLogIn() throws Exception {
        Activity main = meTab();
        click(main, R.id.login);
        Activity login = next(main);
        click(login, R.id.tv_define);
        Activity regist = next(login);
        click(regist, R.id.tv_seller);
        type(regist, R.id.et_username, "Acme Trading");
        type(regist, R.id.et_email, "acme@example.com");
        type(regist, R.id.et_password, "acme123");
        type(regist, R.id.et_s_password, "acme12");
        type(regist, R.id.et_address, "1 Main Street");
        click(regist, R.id.btn_regist);
        assertEquals("The passwords you typed do not match", ShadowToast.getTextOfLatestToast());

        type(regist, R.id.et_s_password, "acme123");
        click(regist, R.id.btn_regist);
        waitFor(regist::isFinishing);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.find("users", "userName", "acme@example.com");
        assertEquals(2, user.get("userType").getAsInt());
        assertEquals("Acme Trading", user.get("fullName").getAsString());

        assertTrue(logIn(login, "acme@example.com", "acme123") instanceof MainActivity);
        assertEquals(user.get("userId").getAsString(), Preference.getInstance().getString("userid"));
    }

    /** Clicks each view and checks the screen it starts. */
    static void opens(Activity from, Object... idsAndScreens) {
        for (int i = 0; i < idsAndScreens.length; i += 2) {
            click(from, (Integer) idsAndScreens[i]);
            Intent started = shadowOf(from).getNextStartedActivity();
            assertEquals(((Class<?>) idsAndScreens[i + 1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void theMeTabShowsTheProfileAndOpensEachEntry() throws Exception {
        signIn(2, "seller@example.com");
        Activity main = meTab();
        waitFor(() -> "Gold".equals(text(main, R.id.level_name)));
        assertEquals("seller@example.com", text(main, R.id.login_title));
        assertEquals("2", Preference.getInstance().getString("USER_TYPE"));
        assertEquals("Seller", text(main, R.id.tv_seller_or_buyer));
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
        assertEquals(UserTypeEnum.SELLER, shadowOf(main).getNextStartedActivity().getSerializableExtra("bean"));

        click(main, R.id.switchButton);
        assertEquals(3, Preference.getInstance().getInt("IDENTITY"));
        assertEquals("Buyer", text(main, R.id.tv_seller_or_buyer));
        click(main, R.id.tv_my_order);
        assertEquals(UserTypeEnum.BUYER, shadowOf(main).getNextStartedActivity().getSerializableExtra("bean"));
        opens(main, R.id.tv_address_management, ChooseAddressActivity.class);
    }
}
