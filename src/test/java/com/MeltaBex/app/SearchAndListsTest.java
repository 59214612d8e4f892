/*
 * Drives the bookstore's 综合 entry points (search, classify, ranking and the serializing and
 * completed lists) under Robolectric on a tall h1200dp screen, with the returning-user
 * application. Four tests start from bookstore(), then tap ids and read RecyclerView rows through
 * view, list, page and row; more starts a load-more and runs time for it. The tests that delay a
 * reply reuse ReaderTest.HoldingProxy and BookshelfAndStoreTest.network and give the original
 * proxy port back in finally. The cache and history tests seed ListStorage directly or read MMKV.
 */
package com.MeltaBex.app;

import static com.MeltaBex.app.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.bralefen.ebook.resource.activity.ClassifyActivity;
import com.bralefen.ebook.resource.activity.FullActivity;
import com.bralefen.ebook.resource.activity.RankingActivity;
import com.bralefen.ebook.resource.activity.SearchActivity;
import com.bralefen.ebook.resource.uitls.AppFacade;
import com.bralefen.ebook.resource.uitls.ListStorage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** Search, classify, ranking, serializing/completed lists, reached from the bookstore's 综合 page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningUserApp.class, qualifiers = "h1200dp")
public class SearchAndListsTest {
    /**
     * Two ideographic spaces; category tags are found by their name followed by this padding.
     */
    private static final String PAD = "\u3000\u3000";

    /** Launcher → MainActivity, past the splash ad's ~12 s (a late ad may open MainActivity again) → bookstore with its first 综合 page saved. */
    private static AppHost bookstore() {
        // uptimeMillis follows Robolectric's controlled clock, so the 13000 ms condition counts
        // the time runUntil advances, and MainActivity only passes once that much has run.
        long start = SystemClock.uptimeMillis();
        AppHost h = AppHost.launch(true);
        assertTrue(h.runUntil(20000, () -> h.top() instanceof MainActivity && SystemClock.uptimeMillis() - start > 13000));
        h.click(view(h, R.id.footerItem1));
        // The saved file, not a view, marks the bookstore as loaded; 300 ms more lets its views
        // settle.
        assertTrue(h.runUntil(10000, () -> new File(h.app.getFilesDir(), "book_info.txt").exists()));
        return h.run(300);
    }

    private static View view(AppHost h, int id) {
        return h.top().findViewById(id);
    }

    private static RecyclerView list(AppHost h, int id) {
        return (RecyclerView) view(h, id);
    }

    private static RecyclerView page(AppHost h, int pager, int index) {
        ViewPager vp = (ViewPager) view(h, pager);
        // A pager page is read through the adapter's fragment at that index, each holding a
        // rankingRecyclerView.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(index).getView().findViewById(R.id.rankingRecyclerView);
    }

    private static String row(RecyclerView rv, int position, int id) {
        // Throws if the position has no laid-out holder, so only rows on the tall screen are read.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static AppHost more(AppHost h, View refreshLayout) {
        ((SmartRefreshLayout) refreshLayout).autoLoadMore();
        // Runs 1500 ms so the next page's answer can reach the list.
        return h.run(1500);
    }

    private static void search(AppHost h, String keyword) {
        ((EditText) view(h, R.id.searchEd)).setText(keyword);
        // Types the keyword, taps searchTv and runs 800 ms for the results.
        h.click(view(h, R.id.searchTv)).run(800);
    }

    @Test
    public void searchWithHistoryHotBooksAndOffline() {
        AppHost h = bookstore();
        h.click(view(h, R.id.book_store_search_card_layout));
        assertTrue(h.top() instanceof SearchActivity);
        RecyclerView hot = list(h, R.id.hot_recycler);
        // Ten hot rows; row 2 shows 3, so the numbering starts at 1.
        assertEquals(10, hot.getAdapter().getItemCount());
        assertEquals("江城夜话", row(hot, 0, R.id.title));
        assertEquals("3", row(hot, 2, R.id.ranking));
        assertEquals(hot.getWidth(), hot.findViewHolderForAdapterPosition(3).itemView.getWidth());

        h.click(view(h, R.id.searchTv));
        // An empty field only brings up the enter-a-keyword toast.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) view(h, R.id.searchEd)).setText(" 幻 ");
        ((EditText) view(h, R.id.searchEd)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword has spaces around it and is sent through the keyboard's search action rather
        // than the button.
        h.run(800);
        RecyclerView results = list(h, R.id.search_recyclerView);
        assertEquals(7, results.getAdapter().getItemCount());
        assertEquals("星河剑录", row(results, 0, R.id.book_name));
        // A load-more after seven results gives the no-more-data toast and leaves the count at 7.
        more(h, view(h, R.id.search_refresh_layout));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(7, results.getAdapter().getItemCount());

        // Back from the results stays in SearchActivity and shows the history view.
        h.top().onBackPressed();
        assertTrue(h.run(200).top() instanceof SearchActivity);
        assertEquals(View.GONE, view(h, R.id.search_refresh_layout).getVisibility());
        assertEquals(View.VISIBLE, view(h, R.id.search_history_layout).getVisibility());
        search(h, "城");
        assertEquals(2, results.getAdapter().getItemCount());
        search(h, "无此书");
        assertEquals(0, results.getAdapter().getItemCount());
        h.top().onBackPressed();
        // The history tag reads 幻 without the surrounding spaces, and tapping it repeats the
        // seven-result search.
        h.click(findText(view(h, R.id.flow_layout), "幻")).run(800);
        assertEquals(View.VISIBLE, view(h, R.id.search_refresh_layout).getVisibility());
        assertEquals(7, results.getAdapter().getItemCount());

        ConnectivityManager cm = (ConnectivityManager) h.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty network capabilities switch the device to offline; the same keyword then gives
        // four results, each one of the names listed.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        search(h, "幻");
        assertEquals(4, results.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) assertTrue(row(results, i, R.id.book_name).matches("星河剑录|青冥炼心诀|万灵古碑|焚天之门"));

        h.top().onBackPressed();
        h.click(view(h, R.id.clear_history));
        assertNotNull(findText(h.screen(), "确认清除搜索记录吗？"));
        h.click(findText(h.screen(), "确定"));
        assertEquals(View.GONE, view(h, R.id.search_history_layout).getVisibility());
        // Clearing stores an empty string under search_history in MMKV.
        assertEquals("", MMKV.defaultMMKV().decodeString("search_history", ""));
        h.click(view(h, R.id.search_ranking_textview));
        assertTrue(h.top() instanceof RankingActivity);
    }

    @Test
    public void classifyByCategoryAndStatus() {
        AppHost h = bookstore();
        h.click(view(h, R.id.book_comprehensive_classify_layout)).run(800);
        assertTrue(h.top() instanceof ClassifyActivity);
        // 历史 is visible while 科幻 is hidden until the toggle expands the tag area.
        View scifi = findText(h.screen(), "科幻" + PAD);
        assertEquals(View.VISIBLE, findText(h.screen(), "历史" + PAD).getVisibility());
        assertEquals(View.GONE, scifi.getVisibility());
        h.click(view(h, R.id.classify_button_toggle));
        assertEquals(View.VISIBLE, scifi.getVisibility());
        RecyclerView male = page(h, R.id.classify_view_pager, 0);
        assertEquals(10, male.getAdapter().getItemCount());
        assertEquals("青冥炼心诀", row(male, 0, R.id.book_name));

        h.click(findText(h.screen(), "玄幻" + PAD)).run(500);
        // 玄幻 narrows page 0 from 10 to 4, 已完结 to 2 complete books, and 连载中 to 2 ongoing ones; a
        // second tap on 连载中 drops the status filter, back to 4.
        assertEquals(4, male.getAdapter().getItemCount());
        h.click(view(h, R.id.classify_complete_textview)).run(500);
        assertEquals(2, male.getAdapter().getItemCount());
        assertEquals("已完结", row(male, 0, R.id.book_class_name));
        assertEquals("已完结", row(male, 1, R.id.book_class_name));
        more(h, (View) male.getParent());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        h.click(view(h, R.id.classify_serialize_textview)).run(500);
        assertEquals(2, male.getAdapter().getItemCount());
        assertEquals("连载中", row(male, 0, R.id.book_class_name));
        h.click(view(h, R.id.classify_serialize_textview)).run(500);
        assertEquals(4, male.getAdapter().getItemCount());

        // Opening search and finishing it must bring back the same ClassifyActivity with the
        // filtered 4 rows.
        h.click(view(h, R.id.classify_search_card_layout));
        h.top().finish();
        assertTrue(h.run(800).top() instanceof ClassifyActivity);
        assertEquals(4, male.getAdapter().getItemCount());

        // The 女生 tab shows the female categories, and page 1 lists 晚风与你 first.
        h.click((View) findText(h.screen(), "女生").getParent()).run(800);
        assertNotNull(findText(h.screen(), "言情" + PAD));
        assertEquals("晚风与你", row(page(h, R.id.classify_view_pager, 1), 0, R.id.book_name));
    }

    @Test
    public void rankingTabsNumberedAndPaged() {
        AppHost h = bookstore();
        h.click(view(h, R.id.book_comprehensive_ranking_layout)).run(800);
        assertTrue(h.top() instanceof RankingActivity);
        RecyclerView all = page(h, R.id.ranking_view_pager, 0);
        assertEquals(10, all.getAdapter().getItemCount());
        assertEquals("青冥炼心诀", row(all, 0, R.id.book_name));
        assertEquals("晚风与你", row(all, 1, R.id.book_name));
        // The index is two digits with a leading zero.
        assertEquals("02", row(all, 1, R.id.ranking_index_textview));
        View refresh = (View) all.getParent();
        more(h, refresh);
        more(h, refresh);
        // Two load-mores reach 28 rows; a third finds nothing and leaves 28.
        assertEquals(28, all.getAdapter().getItemCount());
        more(h, refresh);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(28, all.getAdapter().getItemCount());

        h.click((View) findText(h.screen(), "女生").getParent()).run(800);
        // After 女生, page 2 lists 晚风与你 first and page 1 青冥炼心诀, each with 10 rows.
        RecyclerView female = page(h, R.id.ranking_view_pager, 2);
        assertEquals(10, female.getAdapter().getItemCount());
        assertEquals("晚风与你", row(female, 0, R.id.book_name));
        RecyclerView male = page(h, R.id.ranking_view_pager, 1);
        assertEquals(10, male.getAdapter().getItemCount());
        assertEquals("青冥炼心诀", row(male, 0, R.id.book_name));

        h.click(view(h, R.id.ranking_search_card_layout));
        // Returning from search keeps both the 28-row and the 10-row lists.
        h.top().finish();
        assertTrue(h.run(800).top() instanceof RankingActivity);
        assertEquals(28, all.getAdapter().getItemCount());
        assertEquals(10, male.getAdapter().getItemCount());
    }

    @Test
    public void listsLeftBeforeTheirFirstAnswer() throws Exception {
        String port = System.getProperty("http.proxyPort");
        AppHost h = new AppHost();
        List<Throwable> crashes = AppHost.crashes();
        // Each list screen with the request path held while it is left.
        Object[][] screens = {{RankingActivity.class, "/book_ranking_t"}, {ClassifyActivity.class, "/book_ranking_gender_t"}};
        try (ReaderTest.HoldingProxy proxy = new ReaderTest.HoldingProxy(Integer.parseInt(port))) {
            BookshelfAndStoreTest.network(String.valueOf(proxy.server.getLocalPort()));
            for (Object[] screen : screens) {
                CountDownLatch release = proxy.hold((String) screen[1]);
                // Started directly, without the bookstore, so its request is the one that meets
                // the hold.
                Activity list = h.start(new Intent(h.app, (Class<?>) screen[0]));
                assertTrue(proxy.seen.await(15, TimeUnit.SECONDS));
                list.onBackPressed();
                assertTrue(h.runUntil(5000, list::isDestroyed));
                release.countDown();
                // Waits for every call and 2.5 s more, so the late answer is handled with the
                // screen gone before the next screen starts.
                assertTrue(ReaderTest.callsDone(h));
                h.run(2500);
            }
        } finally {
            BookshelfAndStoreTest.network(port);
        }
        // Neither screen's late answer may record a crash.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void classifyTagsAnsweredAfterTheTabChangedStayWithTheirTab() throws Exception {
        String port = System.getProperty("http.proxyPort");
        AppHost h = new AppHost();
        ListStorage storage = AppFacade.getInstance().listStorage;
        try (ReaderTest.HoldingProxy proxy = new ReaderTest.HoldingProxy(Integer.parseInt(port))) {
            BookshelfAndStoreTest.network(String.valueOf(proxy.server.getLocalPort()));
            // The category request is held, the tab switches to 女生 and its tags appear, and only
            // then is the held answer released.
            CountDownLatch release = proxy.hold("/book_classification_t");
            h.start(new Intent(h.app, ClassifyActivity.class));
            assertTrue(proxy.seen.await(15, TimeUnit.SECONDS));
            h.click((View) findText(h.screen(), "女生").getParent());
            assertTrue(h.runUntil(5000, () -> findText(h.screen(), "言情" + PAD) != null));
            release.countDown();
            assertTrue(ReaderTest.callsDone(h));
            h.run(300);
        } finally {
            BookshelfAndStoreTest.network(port);
        }
        assertNotNull(findText(h.screen(), "言情" + PAD));
        assertNull(findText(h.screen(), "玄幻" + PAD));
        // The late answer is stored under the male key, while the screen keeps the female tags.
        assertTrue(storage.getSharedPreferences(h.app, ListStorage.BOOK_CLASSIFICATION_MALE).contains("玄幻"));
        assertTrue(storage.getSharedPreferences(h.app, ListStorage.BOOK_CLASSIFICATION_FEMALE).contains("言情"));
    }

    @Test
    public void serializingAndCompletedLists() {
        AppHost h = bookstore();
        for (String status : new String[]{"连载中", "已完结"}) {
            // The same checks run for both statuses; the entry tile is chosen by the status text.
            h.click(view(h, status.equals("连载中") ? R.id.book_comprehensive_serialize_layout : R.id.book_comprehensive_completed_layout)).run(800);
            assertTrue(h.top() instanceof FullActivity);
            assertEquals(status.equals("连载中") ? "连载榜" : "完本榜", ((TextView) view(h, R.id.full_name_textview)).getText().toString());
            RecyclerView rv = list(h, R.id.fullRecyclerView);
            assertEquals(10, rv.getAdapter().getItemCount());
            assertEquals("01", row(rv, 0, R.id.full_index_textview));
            assertEquals("02", row(rv, 1, R.id.full_index_textview));
            // The label is the status, a middle dot, then the words in units of ten thousand with
            // two decimals and 万字.
            assertTrue(row(rv, 1, R.id.book_class_name).matches(status + "·\\d+\\.\\d\\d万字"));
            more(h, view(h, R.id.full_refresh_layout));
            // One load-more grows the list from 10 to 14, and a second leaves 14.
            assertEquals(14, rv.getAdapter().getItemCount());
            more(h, view(h, R.id.full_refresh_layout));
            assertEquals(14, rv.getAdapter().getItemCount());
            h.click(view(h, R.id.full_back_layout));
            assertTrue(h.top() instanceof MainActivity);
        }
    }

    @Test
    public void classifyTagsCachedForTwoHours() {
        AppHost h = new AppHost();
        ListStorage storage = AppFacade.getInstance().listStorage;
        String key = ListStorage.BOOK_CLASSIFICATION_MALE;
        // Seeds a cached tag list under the male key, then sets its timestamp to 7190 s and 7210 s
        // ago, just under and just over 7200 s.
        storage.saveSharedPreferences(h.app, key, "[{\"bc_name\":\"旧分类\"}]");
        for (long age : new long[]{7190, 7210}) {
            storage.saveSharedPreferences(h.app, key + "-timestamp", String.valueOf(System.currentTimeMillis() - age * 1000));
            h.start(new Intent(h.app, ClassifyActivity.class));
            h.run(800);
            // At 7190 s the cached tag shows, found with one ideographic space after it; at 7210 s
            // the tags are fetched again and 玄幻 shows instead.
            assertEquals(age < 7200, findText(h.screen(), "旧分类\u3000") != null);
            assertEquals(age > 7200, findText(h.screen(), "玄幻" + PAD) != null);
        }
        // The refresh overwrote both the cache and its timestamp, now less than a minute old.
        assertTrue(storage.getSharedPreferences(h.app, key).contains("玄幻"));
        assertTrue(System.currentTimeMillis() - Long.parseLong(storage.getSharedPreferences(h.app, key + "-timestamp")) < 60000);
    }

    @Test
    public void searchHistoryNewestFirstWithoutDuplicates() {
        AppHost h = new AppHost();
        h.start(new Intent(h.app, SearchActivity.class));
        // 城 searched twice is kept once and moved to the front: 城, 言, 剑.
        for (String keyword : new String[]{"剑", "城", "言", "城"}) search(h, keyword);
        assertEquals("[\"城\",\"言\",\"剑\"]", MMKV.defaultMMKV().decodeString("search_history", ""));
        ViewGroup tags = (ViewGroup) view(h, R.id.flow_layout);
        // Tapping the third tag, 剑, searches it again and moves it to the front; the tags are
        // redrawn, still three.
        h.click(tags.getChildAt(2));
        assertEquals("[\"剑\",\"城\",\"言\"]", MMKV.defaultMMKV().decodeString("search_history", ""));
        assertEquals(3, tags.getChildCount());
        assertEquals("剑", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("言", ((TextView) tags.getChildAt(2)).getText().toString());
    }
}
