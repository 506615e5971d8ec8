/*
 * Robolectric tests drive the home tab, the Sourcing tab, the category screens, search, and the
 * product, supplier and customization lists, checking what each screen shows and which screen each
 * tap starts. The private helpers do the work underneath. rows and firstText read list rows
 * through their adapters. clickRow and submit act like a user and then idle the main looper so the
 * handlers run. opened takes the next started intent and checks it. drag, pullDown and pullUp fake
 * swipe gestures. All tests share the Preference singleton, which holds the cached index and the
 * search history, and the server lists, which some tests add records to. Because opened consumes
 * each started intent, every check has to follow the tap that caused it.
 */
package com.norlalia.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.library.tool.Preference;
import com.norlalia.store.activity.ClassifyActivity;
import com.norlalia.store.activity.CustomDetailActivity;
import com.norlalia.store.activity.InquiryActivity;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.activity.SearchActivity;
import com.norlalia.store.activity.SupplierDetailActivity;
import com.norlalia.store.activity.WebViewActivity;
import com.norlalia.store.activity.source.CustomActivity;
import com.norlalia.store.activity.source.ProductActivity;
import com.norlalia.store.activity.source.SupplierActivity;
import com.norlalia.store.bean.ClassifyBean;
import com.norlalia.store.bean.SearchKeyBean;
import com.norlalia.store.enums.InquiryEnum;
import com.norlalia.store.utils.SearchUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, Sourcing, categories, search and the product, supplier and customization lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StoreTest {
    /**
     * Read and written directly to seed the cached "index" JSON and to check what the screens
     * stored there.
     */
    private Preference preference;

    @Before
    public void preferences() {
        // Taken again before each test so every test works through the same singleton the app
        // reads.
        preference = Preference.getInstance();
    }

    @Test
    public void theHomeTabShowsTheIndexAndOpensWhatItShows() throws Exception {
        Activity main = launch();
        // The index loads asynchronously, so the test waits until a known product title appears
        // before checking the other sections.
        waitFor(() -> texts(main).contains("Android Smartphone X1"));
        assertTrue(texts(main).containsAll(Arrays.asList("Custom-branded smartphones", "Silicone Phone Case",
                "Sam Trading Co., Ltd.", "Kitchen Pro GmbH", "Cotton T-shirts with a two-colour print")));
        // The product grid holds three entries, and a cached copy of the index is stored once it
        // loads.
        assertEquals(3, ((AbsListView) main.findViewById(R.id.p_gridview)).getAdapter().getCount());
        assertNotNull(preference.getString("index"));

        // Each tap is followed by opened, which removes the intent it checks from the started
        // queue; if a tap and its check were split apart, the next check would read the wrong
        // intent.
        click(main, R.id.ll_product2);
        opened(main, MallIntroduceActivity.class, "productId", "2");
        clickRow(main, R.id.p_gridview, 0);
        opened(main, MallIntroduceActivity.class, "productId", "3");
        clickRow(main, R.id.lv_suppliers, 2);
        opened(main, SupplierDetailActivity.class, "storeId", "12");
        clickRow(main, R.id.listview_person, 0);
        opened(main, CustomDetailActivity.class, "customId", "2");
        click(main, R.id.tv_pro_inquiry);
        // The customization's inquiry button passes the id "1" as a string and the CUSTOM enum as
        // a serializable extra, and the test reads both from the returned intent.
        assertEquals(InquiryEnum.CUSTOM, opened(main, InquiryActivity.class, "id", "1").getSerializableExtra("enum"));
        click(main, R.id.tv_p_more);
        // A null key makes opened check only the target class.
        opened(main, ProductActivity.class, null, null);
        click(main, R.id.tv_s_more);
        opened(main, SupplierActivity.class, null, null);
        click(main, R.id.ll_search);
        opened(main, SearchActivity.class, null, null);
    }

    @Test
    public void anAdvertOpensTheProductTheWebPageOrTheSupplierByItsRedirectType() throws Exception {
        Activity main = launch();
        ViewPager pager = (ViewPager) main.findViewById(R.id.whatsnew_viewpager);
        // Waits for the three adverts; with more than one page the dot indicator is visible,
        // unlike the single-advert cache below.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.dot_view).getVisibility());
        ((View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
        // instantiateItem builds each page's view so it can be clicked; the pages route by
        // redirect type: page 0 opens product 1, page 1 a web page, page 2 supplier 2.
        opened(main, MallIntroduceActivity.class, "productId", "1");
        ((View) pager.getAdapter().instantiateItem(pager, 1)).performClick();
        opened(main, WebViewActivity.class, "url", "http://www.store.example/promo.html");
        ((View) pager.getAdapter().instantiateItem(pager, 2)).performClick();
        opened(main, SupplierDetailActivity.class, "storeId", "2");
    }

    @Test
    public void theHomeTabShowsItsCacheUntilPulledDown() throws Exception {
        // Seeds a cache before launch so the first screen comes from it: one advert with an empty
        // mediaUrl, one customization and one product, both with matching "00", and an empty
        // stores array.
        preference.putString("index", "{\"index_rolling_ad\":[{\"mediaUrl\":\"\",\"redirectType\":\"1\",\"objectId\":\"9\"}],"
                + "\"customizations\":[{\"customId\":\"9\",\"title\":\"Old lead\",\"matching\":\"00\"}],"
                + "\"products\":[{\"productId\":\"9\",\"shortName\":\"Old product\",\"matching\":\"00\"}],\"stores\":[]}");
        Activity main = launch();
        assertTrue(texts(main).containsAll(Arrays.asList("Old lead", "Old product")));
        // one advert hides the dots; no price, quantity or date hides their rows; "00" hides the match
        for (int id : new int[]{R.id.dot_view, R.id.ll_quantity, R.id.ll_date, R.id.ll_match1}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        // The capacity and match areas use INVISIBLE rather than GONE, so they keep their layout
        // space while hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_capacity1).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rl_match).getVisibility());

        // Only a pull-down replaces the cached content; afterwards the old product is gone and the
        // stored index holds the fresh data.
        pullDown(main.findViewById(R.id.swipe_refresh));
        waitFor(() -> texts(main).contains("Android Smartphone X1"));
        assertFalse(texts(main).contains("Old product"));
        assertTrue(preference.getString("index").contains("Android Smartphone X1"));
    }

    @Test
    public void theSourcingTabShowsTheCountsAndLatestInquiriesAndOpensItsEntries() throws Exception {
        // Two inquiries are appended to the shared server list; the later createTime one is
        // expected in the first slot.
        server.list("inquiries").add(inquiry(901, "Need 50 phones", "2026-12-01 10:00"));
        server.list("inquiries").add(inquiry(902, "Price for jackets?", "2026-12-02 11:00"));
        // The finally block removes the two added inquiries so later tests see the original list
        // size.
        try {
            Activity main = launch();
            ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
            // Runs the posted tab switch so the Sourcing fragment starts loading.
            shadowOf(Looper.getMainLooper()).idle();
            waitFor(() -> !text(main, R.id.tv_products).isEmpty());
            // The counts are compared with the server list sizes, so they already include the two
            // inquiries added above.
            assertEquals("" + server.list("products").size(), text(main, R.id.tv_products));
            assertEquals("" + server.list("stores").size(), text(main, R.id.tv_supplies));
            assertEquals("" + server.list("inquiries").size(), text(main, R.id.tv_inquiries));
            assertEquals("Price for jackets?", text(main, R.id.name));
            assertEquals("Need 50 phones", text(main, R.id.name1));
            // Advancing the looper clock four seconds fires the timer that changes the first slot
            // to the other inquiry title.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals("Need 50 phones", text(main, R.id.name));

            click(main, R.id.product);
            opened(main, ProductActivity.class, null, null);
            click(main, R.id.supplier);
            opened(main, SupplierActivity.class, null, null);
            click(main, R.id.custom);
            opened(main, CustomActivity.class, null, null);
            click(main, R.id.ll_search);
            opened(main, SearchActivity.class, null, null);
            click(main, R.id.iv_classify);
            // catType "1" is checked inside opened and read again from the returned intent.
            assertEquals("1", opened(main, ClassifyActivity.class, "catType", "1").getStringExtra("catType"));
        } finally {
            // Removing the last element twice takes out exactly the two inquiries appended at the
            // start, provided nothing else was appended after them.
            server.list("inquiries").remove(server.list("inquiries").size() - 1);
            server.list("inquiries").remove(server.list("inquiries").size() - 1);
        }
    }

    @Test
    public void aCategoryOpensItsSecondLevelAndThenItsProducts() throws Exception {
        Activity main = launch();
        click(main, R.id.iv_classify);
        Activity classify = next(main);
        // The top-level list fills asynchronously, and all three categories are waited for before
        // any row is clicked.
        waitFor(() -> rows(classify, R.id.listview).size() == 3);
        assertEquals(Arrays.asList("Electronics", "Apparel", "Home & Garden"), rows(classify, R.id.listview));
        clickRow(classify, R.id.listview, 0);
        Activity directory = next(classify);
        assertEquals("Electronics", text(directory, R.id.title));
        // Opening a top category shows its children in lv_hight and the children of the first of
        // those in lv_low.
        assertEquals(Arrays.asList("Phones & Accessories", "Computers"), rows(directory, R.id.lv_hight));
        assertEquals(Arrays.asList("Mobile Phones", "Phone Cases"), rows(directory, R.id.lv_low));

        // A third-level row starts a product list filtered to that category; here one case product
        // comes back.
        clickRow(directory, R.id.lv_low, 1);
        Activity cases = next(directory);
        waitFor(() -> rows(cases, R.id.content).size() == 1);
        assertEquals("Silicone Phone Case", rows(cases, R.id.content).get(0));
        // Outside picking mode, a second-level row also starts a product list, here holding one
        // laptop.
        clickRow(directory, R.id.lv_hight, 1);
        Activity computers = next(directory);
        waitFor(() -> rows(computers, R.id.content).size() == 1);
        assertEquals("Laptop 14 inch", rows(computers, R.id.content).get(0));
    }

    @Test
    public void aTopCategoryWithoutChildrenOpensAnEmptyList() throws Exception {
        JsonObject office = new JsonObject();
        // A parentId of 0 makes the added record a top-level category, so the top list grows to
        // four rows.
        office.addProperty("categoryId", 4);
        office.addProperty("parentId", 0);
        office.addProperty("categoryName", "Office");
        server.list("categories").add(office);
        Activity main = launch();
        click(main, R.id.iv_classify);
        Activity classify = next(main);
        waitFor(() -> rows(classify, R.id.listview).size() == 4);
        clickRow(classify, R.id.listview, 3);
        Activity directory = next(classify);
        assertEquals("Office", text(directory, R.id.title));
        // A category with no children leaves the second-level list empty instead of failing.
        assertTrue(rows(directory, R.id.lv_hight).isEmpty());
    }

    @Test
    public void aCategoryBeingPickedIsPostedWithItsPathAndTheScreensClose() throws Exception {
        // With need_category_id set, choosing a third-level category records its path and closes
        // the screens instead of starting a product list.
        preference.putBoolean("need_category_id", true);
        Bundle b = new Bundle();
        b.putString("catType", "1");
        // ClassifyActivity is built directly with catType "1" rather than reached from the home
        // tab.
        Activity classify = Robolectric.buildActivity(ClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassifyActivity.class).putExtras(b)).setup().get();
        waitFor(() -> rows(classify, R.id.listview).size() == 3);
        clickRow(classify, R.id.listview, 1);
        Activity directory = next(classify);
        // In picking mode a second-level row only reloads lv_low with its children; here that is
        // one row.
        clickRow(directory, R.id.lv_hight, 1);
        assertEquals(Arrays.asList("Dresses"), rows(directory, R.id.lv_low));
        ListView low = (ListView) directory.findViewById(R.id.lv_low);
        // The bean is taken before the click so its path field can be checked afterwards.
        ClassifyBean dresses = (ClassifyBean) low.getAdapter().getItem(0);
        clickRow(directory, R.id.lv_low, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The path joins the names from top to leaf with ">", e.g. Apparel, then Women's Clothing,
        // then Dresses.
        assertEquals("Apparel>Women's Clothing>Dresses", dresses.getCategorys());
        assertTrue(directory.isFinishing());
        assertTrue(classify.isFinishing());
        // Neither screen starts anything; both only finish.
        assertNull(shadowOf(directory).getNextStartedActivity());
    }

    @Test
    public void aSearchSuggestsSavesAndOpensTheListOfItsScope() throws Exception {
        Activity main = launch();
        click(main, R.id.ll_search);
        Activity search = next(main);
        // The hot keywords load asynchronously and appear as tags.
        waitFor(() -> texts(search).contains("laptop"));
        assertTrue(texts(search).containsAll(Arrays.asList("phone", "t-shirt")));
        submit(search);
        // Submitting the empty box starts no screen and saves nothing, which the history check at
        // the end confirms.
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.edittext)).setText("case");
        View suggestions = search.findViewById(R.id.tagview_no_category_key);
        // Typing fills the suggestion tags without a submit; the first tag opens the product list
        // with that keyword as "kw".
        waitFor(() -> texts(suggestions).contains("phone case"));
        ((ViewGroup) suggestions).getChildAt(0).performClick();
        Activity products = next(search);
        assertEquals("phone case", products.getIntent().getStringExtra("kw"));
        waitFor(() -> rows(products, R.id.content).size() == 1);
        assertEquals("Silicone Phone Case", rows(products, R.id.content).get(0));

        click(search, R.id.tv_category);
        // The scope picker is a popup window, so it is found through the application shadow's
        // latest popup rather than the activity's views.
        ListView scopes = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.model_list);
        // Position 1 of the scope list switches the scope label to Suppliers, so the next submit
        // opens the supplier list.
        scopes.performItemClick(null, 1, 1);
        assertEquals("Suppliers", text(search, R.id.tv_category));
        ((EditText) search.findViewById(R.id.edittext)).setText("Textiles");
        submit(search);
        Activity suppliers = next(search);
        waitFor(() -> rows(suppliers, R.id.content).size() == 1);
        assertEquals("Lin Textiles Store", text(suppliers, R.id.tv_company_name));
        // The keyword reaches the server's "keywords" list asynchronously, hence the wait before
        // the check.
        waitFor(() -> server.find("keywords", "searchKeyword", "Textiles") != null);
        assertNotNull(server.find("keywords", "searchKeyword", "Textiles"));

        // A fresh SearchActivity reads the local history oldest first, holding only the two
        // keywords that were actually searched.
        Activity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Arrays.asList("phone case", "Textiles"), texts(again.findViewById(R.id.tagview_history_key)));
    }

    @Test
    public void theSearchHistoryMovesARepeatedKeywordToTheEndAndKeepsElevenAtMost() {
        // Twelve saves with a cap of eleven drop k1; saving k5 again removes the older k5 and
        // appends it, giving k2, k3, k4, k6 to k12, then k5.
        for (int i = 1; i <= 12; i++) SearchUtil.saveKeyOnLocation(new SearchKeyBean("k" + i), preference);
        SearchUtil.saveKeyOnLocation(new SearchKeyBean("k5"), preference);
        List<String> words = new ArrayList<>();
        for (SearchKeyBean k : SearchUtil.getHistoryKey(preference)) words.add(k.getSearchKeyword());
        assertEquals(Arrays.asList("k2", "k3", "k4", "k6", "k7", "k8", "k9", "k10", "k11", "k12", "k5"), words);
        SearchUtil.saveKeyOnLocation(new SearchKeyBean("k13"), preference);
        SearchUtil.saveKeyOnLocation(new SearchKeyBean("k14"), preference);
        // k13 and k14 push out k2 and k3, so the size stays at eleven and k4 becomes the oldest
        // entry.
        assertEquals(11, SearchUtil.getHistoryKey(preference).size());
        assertEquals("k4", SearchUtil.getHistoryKey(preference).get(0).getSearchKeyword());
    }

    @Test
    public void theProductListPagesUpReloadsDownSearchesAndOpensARow() throws Exception {
        Activity main = launch();
        click(main, R.id.tv_p_more);
        Activity list = next(main);
        int total = server.list("products").size();
        // The first page holds four rows, while tool_num shows the total size of the server list.
        waitFor(() -> rows(list, R.id.content).size() == 4);
        assertEquals("" + total, text(list, R.id.tool_num));
        ListView content = (ListView) list.findViewById(R.id.content);
        // a "00" match hides the match row
        assertEquals(View.VISIBLE, content.getAdapter().getView(0, null, content).findViewById(R.id.match).getVisibility());
        assertEquals(View.GONE, content.getAdapter().getView(1, null, content).findViewById(R.id.match).getVisibility());

        // Pulling up at the end appends the next page until all rows are loaded; rows 4 and 5 come
        // from that page.
        pullUp(list.findViewById(R.id.swipe_container));
        waitFor(() -> rows(list, R.id.content).size() == total);
        assertEquals(Arrays.asList("Non-stick Frying Pan", "Laptop 14 inch"), rows(list, R.id.content).subList(4, 6));
        clickRow(list, R.id.content, 5);
        opened(list, MallIntroduceActivity.class, "productId", "6");
        // Scrolling back to the top means the list can no longer scroll up, which the pull-down
        // gesture needs in order to start a refresh.
        content.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pullDown(list.findViewById(R.id.swipe_container));
        // The reload drops the appended page and returns to the first four rows.
        waitFor(() -> rows(list, R.id.content).size() == 4);
        assertEquals("Android Smartphone X1", rows(list, R.id.content).get(0));

        ((EditText) list.findViewById(R.id.edittext)).setText("jacket");
        submit(list);
        waitFor(() -> rows(list, R.id.content).size() == 1);
        assertEquals("Windbreaker Jacket", rows(list, R.id.content).get(0));
        // A search run from the list's own box is also saved to the local history read by
        // SearchUtil.
        assertEquals("jacket", SearchUtil.getHistoryKey(preference).get(0).getSearchKeyword());
    }

    @Test
    public void theSupplierListSearchesReloadsAllWhenClearedAndOpensARow() throws Exception {
        Activity main = launch();
        click(main, R.id.tv_s_more);
        Activity list = next(main);
        waitFor(() -> rows(list, R.id.content).size() == 3);
        EditText box = (EditText) list.findViewById(R.id.edittext);
        box.setText("kitchen");
        submit(list);
        waitFor(() -> rows(list, R.id.content).size() == 1);
        assertEquals("Kitchen Pro Store", text(list, R.id.tv_company_name));
        clickRow(list, R.id.content, 0);
        opened(list, SupplierDetailActivity.class, "storeId", "12");
        // Clearing the box reloads every supplier with no submit, which is why the wait is enough
        // here.
        box.setText("");
        waitFor(() -> rows(list, R.id.content).size() == 3);
        assertEquals(3, rows(list, R.id.content).size());
    }

    @Test
    public void theCustomizationListSearchesAndOpensARow() throws Exception {
        Activity main = launch();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        // Runs the tab switch so the Sourcing tab's custom entry exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.custom);
        Activity list = next(main);
        waitFor(() -> rows(list, R.id.content).size() == 4);
        assertTrue(rows(list, R.id.content).contains("Company jackets"));
        clickRow(list, R.id.content, 2);
        opened(list, CustomDetailActivity.class, "customId", "3");

        ((EditText) list.findViewById(R.id.edittext)).setText("shirt");
        submit(list);
        waitFor(() -> rows(list, R.id.content).size() == 1);
        assertEquals("Printed T-shirts for a fair", rows(list, R.id.content).get(0));
    }

    // ---- helpers ----

    private static JsonObject inquiry(int id, String title, String time) {
        // Builds a server inquiry record; the user, type, target and seller are fixed, and only
        // the id, title and createTime vary.
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("userId", 1);
        q.addProperty("type", "product");
        q.addProperty("targetId", 1);
        q.addProperty("sellerId", 2);
        q.addProperty("inquiryTitle", title);
        q.addProperty("fristName", "Bob");
        q.addProperty("lastName", "Buyer");
        q.addProperty("createTime", time);
        return q;
    }

    /** The first text of each row that the list's adapter holds. */
    private static List<String> rows(Activity a, int id) {
        // Each row view is built fresh with a null convertView, so rows are read even if the list
        // has not laid them out on screen.
        AbsListView list = (AbsListView) a.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(firstText(list.getAdapter().getView(i, null, list)));
        return out;
    }

    /**
     * Searches depth first and returns the first non-empty TextView text; an empty TextView yields
     * "" so the search moves on to its siblings, and "" means no text was found.
     */
    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = firstText(((ViewGroup) v).getChildAt(i));
            if (!t.isEmpty()) return t;
        }
        return "";
    }

    private static void clickRow(Activity a, int id, int position) {
        AbsListView list = (AbsListView) a.findViewById(id);
        // The freshly built row view is passed with its position doubling as the id; idling then
        // lets the click handler run.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks that the activity started the given screen with the extra, and returns its intent. */
    private static Intent opened(Activity from, Class<?> screen, String key, String value) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be checked only once.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        if (key != null) assertEquals(value, i.getStringExtra(key));
        return i;
    }

    private static void submit(Activity a) {
        ((EditText) a.findViewById(R.id.edittext)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drag(View v, float fromY, float toY) {
        // All the events share one down time, so they form a single gesture.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart, spaced evenly; for example, from 10 to 90 the fifth move
            // lands at 50.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
        // Idling after the up event lets the layout handle the gesture before the caller checks
        // its state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull down: its spinner tells the listener when its animation ends, which needs drawing, so this tells it. */
    private static void pullDown(View refresh) throws Exception {
        // Drags from near the top to near the bottom so the swipe layout enters the refreshing
        // state.
        drag(refresh, 10, refresh.getHeight() - 10);
        assertTrue(((SwipeRefreshLayout) refresh).isRefreshing());
        // The private listener is read by reflection and called directly, which replaces the
        // callback the spinner animation would otherwise make.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // One second of looper time lets the refresh request and its posted updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void pullUp(View refresh) {
        // Drags the opposite way, from near the bottom to near the top, which the lists take as a
        // request for the next page.
        drag(refresh, refresh.getHeight() - 10, 10);
    }
}
