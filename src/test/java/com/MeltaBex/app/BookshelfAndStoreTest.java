/*
 * Drives the app from its launcher through AppHost and checks, by book name, what the bookshelf
 * and bookstore lists show. Each test waits in start for MainActivity. It then reads lists with
 * names, pages them with more, opens books through read and tiles through opens, and comes back to
 * MainActivity between steps. The lists below hold the expected books in order. network moves
 * OkHttpUtils between proxy ports, and the last two tests put the original port back in finally so
 * that later tests are unaffected.
 */
package com.MeltaBex.app;

import static com.MeltaBex.app.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.bralefen.ebook.resource.activity.BookPageFlipActivity;
import com.bralefen.ebook.resource.activity.ClassifyActivity;
import com.bralefen.ebook.resource.activity.FullActivity;
import com.bralefen.ebook.resource.activity.RankingActivity;
import com.bralefen.ebook.resource.activity.SearchActivity;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.uitls.ListStorage;
import com.bralefen.ebook.resource.uitls.OkHttpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Bookshelf, bookstore 综合, 男生/女生, covers: from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningUserApp.class)
public class BookshelfAndStoreTest {
    /**
     * All 28 books, in the order the comprehensive list pages them at ten per page, so indexes 10
     * to 19 are the second page.
     */
    private static final List<String> ALL = List.of(("星河剑录 青冥炼心诀 万灵古碑 焚天之门 江城夜话 半山咖啡馆 逆风的快递员 老街修表铺 长安烽火录 大明河工志 北境戍卒 第七颗卫星 "
            + "深海回声计划 火星农场日记 晚风与你 八月的柠檬汽水 隔壁的钢琴声 雪落南城 凤栖梧桐 锦绣医女 江南织造记 将军府的小厨娘 三年二班的秘密 图书馆的第九排 星光操场 雾镇来信 第十三个房间 无声的钟摆").split(" "));
    /**
     * The six carousel pages, in pager order.
     */
    private static final List<String> HOT = List.of("青冥炼心诀 晚风与你 凤栖梧桐 星河剑录 长安烽火录 八月的柠檬汽水".split(" "));
    /**
     * The 14 recommended rows before any book is put on the shelf.
     */
    private static final List<String> RECOMMENDED = List.of("晚风与你 星河剑录 凤栖梧桐 长安烽火录 焚天之门 江城夜话 第七颗卫星 锦绣医女 隔壁的钢琴声 深海回声计划 半山咖啡馆 将军府的小厨娘 三年二班的秘密 雾镇来信".split(" "));
    /**
     * The 男生 list: 14 books, ten on the first page and four on the second.
     */
    private static final List<String> MALE = List.of("青冥炼心诀 星河剑录 长安烽火录 焚天之门 江城夜话 第七颗卫星 万灵古碑 逆风的快递员 深海回声计划 半山咖啡馆 大明河工志 老街修表铺 火星农场日记 北境戍卒".split(" "));
    /**
     * The 女生 list, also 14 books in two pages.
     */
    private static final List<String> FEMALE = List.of("晚风与你 凤栖梧桐 八月的柠檬汽水 锦绣医女 隔壁的钢琴声 将军府的小厨娘 雪落南城 江南织造记 三年二班的秘密 雾镇来信 图书馆的第九排 第十三个房间 星光操场 无声的钟摆".split(" "));
    private AppHost host;

    /** Launcher → MainActivity, once the splash ad's time is over and the first lists have arrived. */
    private void start(boolean online) {
        // Under Robolectric, SystemClock moves only as the main looper is idled, which AppHost.run
        // keeps in step with real time, so the 13000 below is looper time since launch.
        long start = SystemClock.uptimeMillis();
        host = AppHost.launch(online);
        assertTrue(host.runUntil(20000, () -> host.top() instanceof MainActivity && SystemClock.uptimeMillis() - start > 13000));
        // Three more seconds let the first list requests answer.
        host.run(3000);
    }

    private View view(int id) {
        return host.top().findViewById(id);
    }

    private static String name(View item) {
        return ((TextView) item.findViewById(R.id.book_name)).getText().toString();
    }

    /** The book names of every row of a list or page of the carousel. */
    private List<String> names(int id) {
        List<String> names = new ArrayList<>();
        // A pager builds only the pages near the current one, so every page is instantiated again
        // into a throwaway FrameLayout to read its name.
        if (view(id) instanceof ViewPager) {
            PagerAdapter a = ((ViewPager) view(id)).getAdapter();
            for (int i = 0; i < a.getCount(); i++) names.add(name((View) a.instantiateItem(new FrameLayout(host.app), i)));
            return names;
        }
        RecyclerView rv = (RecyclerView) view(id);
        RecyclerView.Adapter a = rv.getAdapter();
        // Each position gets a fresh holder bound outside the RecyclerView's layout, so rows off
        // screen are read too; a missing adapter gives an empty list.
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, 0);
            a.bindViewHolder(h, i);
            names.add(name(h.itemView));
        }
        return names;
    }

    private View row(int id, int position) {
        // Only a row that is laid out has a holder here, which is why the tests only use rows 0
        // and 1.
        return ((RecyclerView) view(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    private View hotPage(int position) {
        ViewPager hot = (ViewPager) view(R.id.hot_books_viewPager);
        // The page is set without animation and then found by name, because a pager's child index
        // need not equal the page position; the loop ends only on a match.
        hot.setCurrentItem(position, false);
        for (int i = 0; ; i++) if (name(hot.getChildAt(i)).equals(HOT.get(position))) return hot.getChildAt(i);
    }

    private void more(int refreshLayout, int times) {
        for (int i = 0; i < times; i++) {
            ((SmartRefreshLayout) view(refreshLayout)).autoLoadMore();
            host.run(2000);
        }
    }

    /** Taps the item, checks that the reader opened that book and waits for its page, taps the given views there, and goes back. */
    private void read(View item, int... taps) {
        String book = name(item);
        host.click(item);
        assertTrue(host.top() instanceof BookPageFlipActivity);
        ReaderTest.shown(host);
        assertEquals(book, ((TextView) view(R.id.book_page_name_textview)).getText().toString());
        for (int id : taps) host.click(view(id));
        // Back finishes the reader, and run lets AppHost.follow destroy it and resume
        // MainActivity.
        host.top().onBackPressed();
        host.run(500);
        assertTrue(host.top() instanceof MainActivity);
    }

    private void opens(int id, Class<?> activity, String text) {
        host.click(view(id));
        assertEquals(activity, host.top().getClass());
        if (text != null) assertNotNull(findText(host.screen(), text));
        // Finishing the activity here lets follow bring MainActivity to the front again before the
        // next tile.
        host.top().finish();
        host.run(300);
    }

    static void network(String proxyPort) throws Exception {
        // With the JVM's default proxy selector, this property picks the port that the app's HTTP
        // requests go through.
        System.setProperty("http.proxyPort", proxyPort);
        // Pooled connections still lead to the old port, so they are evicted. The lookup depends
        // on OkHttpUtils keeping a static field named client.
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        ((OkHttpClient) client.get(null)).connectionPool().evictAll();
    }

    private Bitmap cover(View item) {
        return ((BitmapDrawable) ((ImageView) item.findViewById(R.id.book_bookPic)).getDrawable()).getBitmap();
    }

    @Test
    public void bookshelfShowsHotAndRecommendedBooksWithTheSavedShelf() {
        start(true);
        assertEquals(HOT, names(R.id.hot_books_viewPager));
        assertEquals(RECOMMENDED, names(R.id.recommended_books_recyclerView));
        // Adds the first carousel book to the shelf from the reader.
        read(hotPage(0), R.id.add_to_bookshelf_layout);
        ((SmartRefreshLayout) view(R.id.bookshelf_refresh_layout)).autoRefresh();
        host.run(2000);
        List<String> withShelf = new ArrayList<>(RECOMMENDED);
        withShelf.add(HOT.get(0));
        // After a refresh, the shelf book follows the 14 recommended rows, 15 in all.
        assertEquals(withShelf, names(R.id.recommended_books_recyclerView));
        more(R.id.bookshelf_refresh_layout, 1);
        // Loading more leaves the 15 rows unchanged.
        assertEquals(withShelf, names(R.id.recommended_books_recyclerView));
        read(row(R.id.recommended_books_recyclerView, 1));
        opens(R.id.bookshelf_search_card_layout, SearchActivity.class, null);
    }

    @Test
    public void comprehensivePagesAreListedSavedAndTheTilesOpenTheirLists() throws Exception {
        start(true);
        host.click(view(R.id.footerItem1));
        // The store tab, footerItem1, shows the first page: the first ten books of ALL.
        assertEquals(ALL.subList(0, 10), names(R.id.comprehensiveBooksRecyclerView));
        more(R.id.book_comprehensive_refresh_layout, 3);
        // Three more loads end at exactly the 28 books, in order, with none repeated.
        assertEquals(ALL, names(R.id.comprehensiveBooksRecyclerView));
        List<String> stored = new ArrayList<>();
        for (BookInfoModel b : new ListStorage().getBookInfoListFromFile(host.app, "book_info.txt")) stored.add(b.getBiName());
        // The saved books are compared as sets, because the file only has to hold each book, not
        // the list order.
        assertEquals(new HashSet<>(ALL), new HashSet<>(stored));
        read(row(R.id.comprehensiveBooksRecyclerView, 1));
        opens(R.id.book_comprehensive_ranking_layout, RankingActivity.class, null);
        // The serialize and completed tiles open the same activity, told apart by their heading
        // text, 连载榜 or 完本榜.
        opens(R.id.book_comprehensive_serialize_layout, FullActivity.class, "连载榜");
        opens(R.id.book_comprehensive_completed_layout, FullActivity.class, "完本榜");
        opens(R.id.book_comprehensive_classify_layout, ClassifyActivity.class, null);
        opens(R.id.book_store_search_card_layout, SearchActivity.class, null);
    }

    @Test
    public void maleAndFemaleListsPageAndKeepTheirRowsAfterTheReader() {
        start(true);
        host.click(view(R.id.footerItem1));
        // The tab is the parent of the text view that reads 男生, so the click goes to that
        // container.
        host.click((View) findText(host.screen(), "男生").getParent());
        // A row is read before paging, to check that the first ten rows are still there,
        // unchanged, once the reader closes.
        read(row(R.id.maleBooksRecyclerView, 0));
        assertEquals(MALE.subList(0, 10), names(R.id.maleBooksRecyclerView));
        // Two more loads add the four remaining books, 14 in all.
        more(R.id.book_male_refresh_layout, 2);
        assertEquals(MALE, names(R.id.maleBooksRecyclerView));
        host.click((View) findText(host.screen(), "女生").getParent());
        read(row(R.id.femaleBooksRecyclerView, 1));
        assertEquals(FEMALE.subList(0, 10), names(R.id.femaleBooksRecyclerView));
        // Here a single load completes the 女生 list.
        more(R.id.book_female_refresh_layout, 1);
        assertEquals(FEMALE, names(R.id.femaleBooksRecyclerView));
    }

    @Test
    public void coversComeFromTheLocalFileElseFromTheServerAndAreKept() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // Before launch, a 10 by 15 PNG is put in the app's external files dir as cover_15.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "cover_15.png"))) {
            Bitmap.createBitmap(10, 15, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start(true);
        // Row 0 shows that file, 10 pixels wide, so a local cover is used before any download.
        assertEquals(10, cover(row(R.id.recommended_books_recyclerView, 0)).getWidth());
        // Row 1 has no local file, so its cover, 160 pixels high, comes over the network and is
        // then saved as cover_01.png.
        assertEquals(160, cover(row(R.id.recommended_books_recyclerView, 1)).getHeight());
        assertTrue(new File(dir, "cover_01.png").exists());
    }

    @Test
    public void answersWithoutBooksShowTheShelfError() throws Exception {
        String proxyPort = System.getProperty("http.proxyPort");
        try (ReaderTest.HoldingProxy proxy = new ReaderTest.HoldingProxy(Integer.parseInt(proxyPort))) {
            // The hot list answers with an empty body, and the recommended list with JSON that has
            // a status but no books.
            proxy.answers = Map.of("/hot_books_t", "", "/recommended_books_t", "{\"status\":200}");
            // Requests now go through the holding proxy's own port.
            network(String.valueOf(proxy.server.getLocalPort()));
            // This handler is installed after the application's own, so an uncaught exception from
            // any thread lands in this list, which must stay empty.
            List<Throwable> crashes = AppHost.crashes();
            start(true);
            assertNotNull(findText(host.screen(), "Error parsing JSON data"));
            assertEquals(View.VISIBLE, view(R.id.bookshelf_load_error_text).getVisibility());
            assertEquals(List.of(), crashes);
        } finally {
            network(proxyPort);
        }
    }

    @Test
    public void offlineAfterAFailedRequestTheShelfRetriesAndFallsBackToSavedBooks() throws Exception {
        String proxyPort = System.getProperty("http.proxyPort");
        // Requests go to port 1 and fail, so the launch ends on the shelf error.
        network("1");
        try {
            start(false);
            assertNotNull(findText(host.screen(), "Error parsing JSON data"));
            assertEquals(View.VISIBLE, view(R.id.bookshelf_load_error_text).getVisibility());
            network(proxyPort);
            // Requests work again, and tapping the error text retries the shelf load.
            host.click(view(R.id.bookshelf_load_error_text)).run(2000);
            assertEquals(RECOMMENDED, names(R.id.recommended_books_recyclerView));
            Bitmap placeholder = cover(row(R.id.recommended_books_recyclerView, 0));
            // With the device still reporting no network, the cover is a 320 by 480 placeholder
            // and cover_15.png is not written.
            assertEquals(320, placeholder.getWidth());
            assertEquals(480, placeholder.getHeight());
            assertFalse(new File(host.app.getExternalFilesDir(null), "cover_15.png").exists());
            host.click(view(R.id.footerItem1));
            // The store list stays empty after the failed start. One more load then brings the
            // second page, ALL indexes 10 to 19, not the first.
            assertEquals(List.of(), names(R.id.comprehensiveBooksRecyclerView));
            more(R.id.book_comprehensive_refresh_layout, 1);
            assertEquals(ALL.subList(10, 20), names(R.id.comprehensiveBooksRecyclerView));
            host.click((View) findText(host.screen(), "男生").getParent());
            more(R.id.book_male_refresh_layout, 1);
            // The 男生 list likewise gets only its second page, the last four books.
            assertEquals(MALE.subList(10, 14), names(R.id.maleBooksRecyclerView));
            // Requests fail again, so the refreshed shelf falls back to the books saved on the
            // device: the ten from the store page, compared as a set because their order may
            // change.
            network("1");
            host.click(view(R.id.footerItem0));
            ((SmartRefreshLayout) view(R.id.bookshelf_refresh_layout)).autoRefresh();
            host.run(2000);
            assertEquals(new HashSet<>(ALL.subList(10, 20)), new HashSet<>(names(R.id.recommended_books_recyclerView)));
        } finally {
            network(proxyPort);
        }
    }
}
