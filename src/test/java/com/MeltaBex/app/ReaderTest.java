/*
 * Exercises the book reader, the local bookshelf and the helpers behind them under Robolectric.
 * The UI tests launch through AppHost and open the first book of the main screen's grid with open,
 * which waits through grid and shown until the reader has pages or its scroll view; they then tap
 * ids and read texts through the small text, click and page helpers. Tests that must delay or fake
 * a server reply send the app's HTTP through HoldingProxy, set up with
 * BookshelfAndStoreTest.network, and give the app back the port from http.proxyPort in a finally
 * block. The last tests call ListStorage, TextSplitter and JUtils directly, with books built by
 * book from JSON.
 */
package com.MeltaBex.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.bralefen.ebook.resource.activity.BookPageFlipActivity;
import com.bralefen.ebook.resource.model.BookChapterInfoModel;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.uitls.AppFacade;
import com.bralefen.ebook.resource.uitls.JUtils;
import com.bralefen.ebook.resource.uitls.ListStorage;
import com.bralefen.ebook.resource.uitls.TextSplitter;
import com.google.gson.Gson;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Read a book, bookshelf add/remove, directory popup, leaving before the answers; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningUserApp.class)
public class ReaderTest {
    /**
     * Prefix of the reader's preference keys; font-size is appended to it to read the stored size.
     */
    static final String PREF = "book-page-flip-";
    /**
     * The app's own ListStorage, so reads and writes here touch the same preferences as the
     * activities.
     */
    final ListStorage store = AppFacade.getInstance().listStorage;

    /** From the launcher to the main screen's bookshelf grid. */
    static RecyclerView grid(AppHost host) {
        // Long timeouts cover the launcher's delay before MainActivity and the grid's first
        // network answer.
        assertTrue(host.runUntil(15000, () -> host.top() instanceof MainActivity));
        RecyclerView grid = host.top().findViewById(R.id.recommended_books_recyclerView);
        assertTrue(host.runUntil(10000, () -> grid.getChildCount() > 0));
        return grid;
    }

    /** Taps the first book of the bookshelf grid and waits for its first page. */
    static BookPageFlipActivity open(AppHost host) {
        // Child 0 of the grid is the first book served, the one readABook expects to be named
        // 晚风与你.
        host.click(grid(host).getChildAt(0));
        return shown(host);
    }

    /** The reader on top, once it shows the page it opened. */
    static BookPageFlipActivity shown(AppHost host) {
        BookPageFlipActivity reader = (BookPageFlipActivity) host.top();
        // Either mode counts as shown: paged mode fills the flip RecyclerView, while scroll mode
        // makes book_slide_scrollView visible, as on a second visit after scroll mode was saved.
        assertTrue(host.runUntil(10000, () -> pages(reader).getChildCount() > 0 || reader.findViewById(R.id.book_slide_scrollView).isShown()));
        return reader;
    }

    static RecyclerView pages(BookPageFlipActivity reader) {
        return reader.findViewById(R.id.book_flip_recyclerView);
    }

    /**
     * Read from any view root, such as a popup's decor view or a list row's itemView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads from the activity's decor view, which also holds the directory popup's views.
     */
    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void click(AppHost host, android.app.Activity a, int id) {
        host.click(a.findViewById(id));
    }

    /**
     * Text of child 0 of the page list, the page at the start of the visible area.
     */
    static String page(BookPageFlipActivity reader) {
        return text(pages(reader).getChildAt(0), R.id.page_text_view);
    }

    @Test
    public void readABook() throws Exception {
        AppHost host = AppHost.launch(true);
        BookPageFlipActivity reader = open(host);
        assertEquals("晚风与你", text(reader, R.id.book_page_name_textview));
        assertEquals("第1/25章", text(reader, R.id.chapter_info_text));
        assertTrue(page(reader).startsWith("第1章 "));
        // The chapter list file is named bi_id_classId_words_isFull_chapterCount, here
        // 15_21_58822_1_25, as chapterFileNamesAndNumbers checks.
        assertTrue(new File(reader.getFilesDir(), "15_21_58822_1_25.txt").exists());
        // chapters 1..20 came in one download
        assertEquals(20, reader.getExternalFilesDir(null).list((dir, name) -> name.matches("\\d+_\\d+_\\d+_15\\d{3}\\.txt")).length);
        // a tap on the page shows the title bar and menu
        pages(reader).getChildAt(0).performClick();
        // The menu comes up after an animation, so time is run before the layout's visibility is
        // checked.
        host.run(500);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.book_page_animation_layout).getVisibility());
        // Page count at the current size, so the larger font can be shown to need more pages.
        int count = pages(reader).getAdapter().getItemCount();
        click(host, reader, R.id.book_font_big_image_button);
        assertEquals("28", text(reader, R.id.book_font_size_textview));
        assertTrue(pages(reader).getAdapter().getItemCount() > count);
        SeekBar bar = reader.findViewById(R.id.book_page_flip_seekBar);
        // The listener only acts when tracking stops, so that callback is invoked by hand after
        // setting progress; the expected 0.8 equals 204 / 255.
        bar.setProgress(204);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(0.8f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
        // Fourth background swatch; its colour is read back from the ColorDrawable here and again
        // after reopening.
        click(host, reader, R.id.circle_bg4_image_button);
        assertEquals(0xFFD7E2F4, ((ColorDrawable) reader.findViewById(R.id.book_page_flip_background).getBackground()).getColor());
        // chapters: next, back to the first, one before the first
        click(host, reader, R.id.book_next_chapter_layout);
        assertEquals("第2/25章", text(reader, R.id.chapter_info_text));
        assertTrue(page(reader).startsWith("第2章 "));
        click(host, reader, R.id.book_previous_chapter_layout);
        // The first tap returns to chapter 1; the second finds no earlier chapter, so it only
        // shows the first-chapter toast and the label stays 第1/25章.
        click(host, reader, R.id.book_previous_chapter_layout);
        assertEquals("第一章了", ShadowToast.getTextOfLatestToast());
        assertEquals("第1/25章", text(reader, R.id.chapter_info_text));
        // flipping past the last page opens the next chapter
        int last = pages(reader).getAdapter().getItemCount() - 1;
        // Jumping to the next-to-last page first leaves the smooth scroll only one page to cross.
        pages(reader).scrollToPosition(last - 1);
        host.run(200);
        pages(reader).smoothScrollToPosition(last);
        // Chapter 2 loads after the flip, so the label is polled rather than read at once.
        assertTrue(host.runUntil(3000, () -> "第2/25章".equals(text(reader, R.id.chapter_info_text))));
        // scroll mode shows the whole chapter in one view
        click(host, reader, R.id.book_page_flip_switch);
        assertTrue(reader.findViewById(R.id.book_slide_scrollView).isShown());
        assertTrue(text(reader, R.id.book_slide_textView).startsWith("第2章 "));
        // Closes the reader with the mode, font, brightness and background all changed, so the
        // second open can check they were stored.
        click(host, reader, R.id.book_page_flip_back_layout);
        // the next visit keeps every setting
        BookPageFlipActivity again = open(host);
        // Scroll mode, font 28, progress 204 and the fourth background all come back in a new
        // reader instance.
        assertTrue(again.findViewById(R.id.book_slide_scrollView).isShown());
        assertEquals("28", text(again, R.id.book_font_size_textview));
        assertEquals(204, ((SeekBar) again.findViewById(R.id.book_page_flip_seekBar)).getProgress());
        assertEquals(0xFFD7E2F4, ((ColorDrawable) again.findViewById(R.id.book_page_flip_background).getBackground()).getColor());
    }

    @Test
    public void bookshelfAddAndRemove() throws Exception {
        AppHost host = AppHost.launch(true);
        // Grid size before the book is saved; after the refresh it must hold exactly one more.
        int served = grid(host).getAdapter().getItemCount();
        BookPageFlipActivity reader = open(host);
        click(host, reader, R.id.add_to_bookshelf_layout);
        assertEquals("书架已添加1本", ShadowToast.getTextOfLatestToast());
        // Pressing again removes the book (see bookshelfToggle), and the third press adds it back
        // so it is on the shelf when the reader closes.
        click(host, reader, R.id.add_to_bookshelf_layout);
        assertEquals("已从书架删除", ShadowToast.getTextOfLatestToast());
        click(host, reader, R.id.add_to_bookshelf_layout);
        click(host, reader, R.id.book_page_flip_back_layout);
        // pull-to-refresh shows the saved book after the server's ones
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) host.top().findViewById(R.id.bookshelf_refresh_layout)).autoRefresh();
        RecyclerView grid = host.top().findViewById(R.id.recommended_books_recyclerView);
        // The saved book comes after the server's books, at index served.
        assertTrue(host.runUntil(5000, () -> grid.getAdapter().getItemCount() == served + 1));
        // Scrolled first, because findViewHolderForAdapterPosition gives null for a position that
        // is not laid out.
        grid.scrollToPosition(served);
        host.run(200);
        assertEquals("晚风与你", text(grid.findViewHolderForAdapterPosition(served).itemView, R.id.book_name));
    }

    @Test
    public void directoryPopup() throws Exception {
        AppHost host = AppHost.launch(true);
        BookPageFlipActivity reader = open(host);
        // The third background is chosen before the directory opens; the popup's header is then
        // expected in 0xFFF5EDCA.
        click(host, reader, R.id.circle_bg3_image_button);
        click(host, reader, R.id.book_directory_layout);
        // The popup's views are found through the reader's decor view.
        View pop = reader.getWindow().getDecorView();
        assertEquals("晚风与你", text(pop, R.id.book_name));
        assertEquals("作者：苏小暖", text(pop, R.id.book_author));
        assertEquals("更新时间：2024-05-20 20:00:00", text(pop, R.id.book_update_time));
        assertEquals(0xFFF5EDCA, ((ColorDrawable) pop.findViewById(R.id.book_chapter_info_appbarlayout).getBackground()).getColor());
        RecyclerView list = pop.findViewById(R.id.bookChapterInfoListRecyclerView);
        assertTrue(host.runUntil(5000, () -> list.getChildCount() > 1));
        // The list holds all 25 chapters, the same count as the 第x/25章 label.
        assertEquals(25, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("第2章", text(row, R.id.chapter_order));
        // The order sits in its own view, so the name does not start with 第, and the word count is
        // four digits followed by 字.
        assertFalse(text(row, R.id.chapter_name).startsWith("第"));
        assertTrue(text(row, R.id.chapter_words).matches("\\d{4}字"));
        // leaving the app and coming back keeps the rows' spacing
        int gap = row.getTop() - list.getChildAt(0).getTop();
        host.stack.stream().filter(c -> c.get() == reader).findFirst().get().pause().stop().restart().resume();
        host.run(300);
        assertEquals(gap, list.getChildAt(1).getTop() - list.getChildAt(0).getTop());
        row = list.getChildAt(1);
        host.click(row);
        // Tapping a row closes the popup, so its list is gone from the decor view, and the reader
        // moves to that chapter.
        assertNull(reader.getWindow().getDecorView().findViewById(R.id.bookChapterInfoListRecyclerView));
        assertEquals("第2/25章", text(reader, R.id.chapter_info_text));
        assertTrue(page(reader).startsWith("第2章 "));
        // 详情 tab
        click(host, reader, R.id.book_directory_layout);
        // Page 0 of this pager is the details tab and page 1 the chapter list; the fragments'
        // views are taken straight from the adapter.
        ViewPager tabs = pop.findViewById(R.id.pop_book_chapter_info_viewPager);
        tabs.setCurrentItem(0);
        host.run(500);
        View info = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView();
        assertEquals("25", text(info, R.id.chapter_count));
        // 5.88 is bi_words 58822 in units of ten thousand with two decimals, as formatNumberToWan
        // gives.
        assertEquals("5.88", text(info, R.id.book_words));
        assertEquals("已完结", text(info, R.id.book_class_name));
        // the last chapter is downloaded on its own; there is none after it
        tabs.setCurrentItem(1);
        // Position 24 is the 25th and last chapter; it is scrolled to so that its holder exists.
        list.scrollToPosition(24);
        host.run(200);
        host.click(list.findViewHolderForAdapterPosition(24).itemView);
        assertTrue(host.runUntil(5000, () -> pages(reader).getChildCount() > 0 && page(reader).startsWith("第25章 ")));
        click(host, reader, R.id.book_next_chapter_layout);
        // There is no chapter after 25, so only the toast appears and the label stays 第25/25章.
        assertEquals("最后一章了", ShadowToast.getTextOfLatestToast());
        assertEquals("第25/25章", text(reader, R.id.chapter_info_text));
        // the system ends the process while the directory shows 详情 and brings the reader back, the directory's
        // pages among its saved fragments; opening the directory again resumes the restored 目录 page
        click(host, reader, R.id.book_directory_layout);
        tabs.setCurrentItem(0);
        host.run(300);
        // The top controller is replaced by what AppHost.restore returns; shown then waits for
        // that reader's page.
        host.stack.add(AppHost.restore(host.stack.remove(host.stack.size() - 1)));
        BookPageFlipActivity restored = shown(host);
        // The rebuilt reader starts at chapter 1, not at the 25th chapter read before.
        assertEquals("第1/25章", text(restored, R.id.chapter_info_text));
        // The test ends here: opening the directory over the restored fragments must finish
        // without throwing.
        click(host, restored, R.id.book_directory_layout);
    }

    /** Waits until no OkHttp call is running, so that each answer's callback has posted what it posts. */
    static boolean callsDone(AppHost host) {
        // Polls every live thread's stack for a frame whose class ends in RealCall$AsyncCall; true
        // once no thread has one, false if one remains after 15 s of run time.
        return host.runUntil(15000, () -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(f -> f.getClassName().endsWith("RealCall$AsyncCall")));
    }

    @Test
    public void leavingTheReaderBeforeItsAnswersArriveIsSafe() throws Exception {
        // The proxy port the app started with; the finally block gives it back to the app.
        String port = System.getProperty("http.proxyPort");
        // The proxy forwards to that original port, so every request other than the held one
        // reaches the usual server.
        try (HoldingProxy proxy = new HoldingProxy(Integer.parseInt(port))) {
            AppHost host = AppHost.launch(true);
            // One pass holds the chapter list request and the next the chapter download; each time
            // the reader is left before that answer arrives.
            for (String path : new String[] {"/book_chapter", "/download_selected"}) {
                RecyclerView grid = grid(host);
                // The main screen's calls finish before the app is switched to the proxy and the
                // hold is set.
                assertTrue(callsDone(host));
                BookshelfAndStoreTest.network(String.valueOf(proxy.server.getLocalPort()));
                // hold is set before the tap, so the first request containing the path is the one
                // held.
                CountDownLatch release = proxy.hold(path);
                host.click(grid.getChildAt(0));
                // seen opens when the held request reaches the proxy, so the reader is then
                // waiting on that answer.
                assertTrue(proxy.seen.await(15, TimeUnit.SECONDS));
                BookPageFlipActivity reader = (BookPageFlipActivity) host.top();
                reader.onBackPressed();
                // The reader is destroyed before the release, so the answer arrives after the
                // activity is gone.
                assertTrue(host.runUntil(5000, reader::isDestroyed));
                release.countDown();
                assertTrue(callsDone(host));
                host.run(300);
                // After the late answer is handled, the main screen is still on top, ready for the
                // next pass's grid.
                assertTrue(host.top() instanceof MainActivity);
            }
        } finally {
            BookshelfAndStoreTest.network(port);
        }
    }

    /** Forwards the app's proxy traffic to the stand-in server, holding back a request for the held path until it is released; answers requests for the paths in answers itself, with their bodies. */
    static final class HoldingProxy implements Closeable {
        /**
         * Bound to a free port on loopback; tests pass its getLocalPort to network().
         */
        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        /**
         * Each accepted and upstream socket, closed by close() so that the pump threads end.
         */
        final List<Socket> sockets = new CopyOnWriteArrayList<>();
        /**
         * Set by hold and cleared by the request thread when it matches, so each hold call holds
         * one request.
         */
        volatile String held;
        volatile CountDownLatch seen, release;
        /**
         * Path-to-body map checked on each request chunk; when empty, every request is forwarded.
         */
        volatile Map<String, String> answers = Map.of();

        HoldingProxy(int upstream) throws IOException {
            // The accept loop runs until server.close() makes accept throw, which ends the thread
            // quietly. Each client connection gets its own upstream connection and two pump
            // threads, one for each direction.
            new Thread(() -> {
                try {
                    while (true) {
                        Socket in = server.accept(), out = new Socket(InetAddress.getLoopbackAddress(), upstream);
                        sockets.add(in);
                        sockets.add(out);
                        pump(in, out, true);
                        pump(out, in, false);
                    }
                } catch (IOException closed) {
                }
            }).start();
        }

        /**
         * New latches on each call: seen opens once the matching request arrives, and the returned
         * release lets that request go on.
         */
        CountDownLatch hold(String path) {
            seen = new CountDownLatch(1);
            release = new CountDownLatch(1);
            held = path;
            return release;
        }

        /**
         * Copies bytes one way until end of stream or an error, then closes both sockets. Only the
         * request direction looks at the data; the response direction clears recent on each read,
         * so it never matches.
         */
        void pump(Socket from, Socket to, boolean request) {
            new Thread(() -> {
                byte[] buf = new byte[65536];
                String recent = "";
                boolean answered = false;
                try {
                    for (int n; (n = from.getInputStream().read(buf)) > 0; ) {
                        // ISO-8859-1 maps each byte to one char; recent keeps the last 64 chars of
                        // earlier chunks, so a path split across two reads still matches.
                        recent = request ? recent + new String(buf, 0, n, StandardCharsets.ISO_8859_1) : "";
                        // Once a faked answer is sent, the rest of this connection's request bytes
                        // are dropped instead of forwarded.
                        if (answered) continue; // the rest of a request answered here
                        for (Map.Entry<String, String> answer : answers.entrySet()) {
                            // A key matches only when a space follows it, as after the path in a
                            // request line, so a longer path starting with the key does not match.
                            if (!recent.contains(answer.getKey() + " ")) continue;
                            byte[] body = answer.getValue().getBytes(StandardCharsets.UTF_8);
                            // The reply goes back to the app on the client socket, with
                            // Content-Length from the UTF-8 body and Connection: close; an empty
                            // body gives length 0.
                            from.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                            from.getOutputStream().write(body);
                            answered = true;
                            break;
                        }
                        if (answered) continue;
                        // held is cleared first so only this request waits; seen opens, then this
                        // thread blocks until release, and this connection's chunk is forwarded
                        // only afterwards.
                        if (held != null && recent.contains(held)) {
                            held = null;
                            seen.countDown();
                            release.await();
                        }
                        // Only the last 64 characters are kept for the next read's match.
                        recent = recent.substring(Math.max(0, recent.length() - 64));
                        to.getOutputStream().write(buf, 0, n);
                    }
                } catch (IOException | InterruptedException e) {
                } finally {
                    // Closing both ends makes the opposite pump's read end too, so each pair of
                    // pump threads stops together.
                    try { from.close(); to.close(); } catch (IOException e) { }
                }
            }).start();
        }

        @Override
        public void close() throws IOException {
            // Closing the server socket ends the accept loop; closing every recorded socket ends
            // the pumps reading from them.
            server.close();
            for (Socket s : sockets) s.close();
        }
    }

    /** Starts the reader on the book and waits for its alert, taps the given views, then confirms the alert, which closes the reader. */
    static void closedByAlert(AppHost host, BookInfoModel book, String message, int... taps) {
        // The reader is started by intent with the book as its bookInfo extra, without going
        // through the grid.
        BookPageFlipActivity reader = host.start(new Intent(host.app, BookPageFlipActivity.class).putExtra("bookInfo", book));
        // Each failure shows an alert containing Loading exception; message, when given, must also
        // appear on screen.
        assertTrue(host.runUntil(10000, () -> AppHost.findText(host.screen(), "Loading exception") != null));
        if (message != null) assertNotNull(AppHost.findText(host.screen(), message));
        // Extra taps run while the alert is up, such as opening the directory when the chapter
        // file is cut short.
        for (int id : taps) click(host, reader, id);
        host.click(AppHost.findText(host.screen(), "确定"));
        // Confirming with 确定 must finish the reader at once, with no more time run.
        assertTrue(reader.isDestroyed());
    }

    @Test
    public void readerFailuresShowAnAlertThatClosesTheReader() throws Exception {
        String port = System.getProperty("http.proxyPort");
        AppHost host = new AppHost();
        // Uncaught exceptions from the app are collected; the list must stay empty through every
        // case.
        List<Throwable> crashes = AppHost.crashes();
        try (HoldingProxy proxy = new HoldingProxy(Integer.parseInt(port))) {
            // the chapter list cannot be fetched, or comes back empty
            BookshelfAndStoreTest.network("1");
            closedByAlert(host, book(22, "将军府的小厨娘", 12105, 5), null);
            BookshelfAndStoreTest.network(String.valueOf(proxy.server.getLocalPort()));
            // An empty body for the chapter list leads to the JSON parsing message.
            proxy.answers = Map.of("/book_chapter", "");
            closedByAlert(host, book(22, "将军府的小厨娘", 12105, 5), "Error parsing JSON data");
            proxy.answers = Map.of();
            // the downloaded chapters cannot be saved
            new File(host.app.getExternalFilesDir(null), "downloaded.zip").mkdirs();
            closedByAlert(host, book(15, "晚风与你", 58822, 25), null);
        } finally {
            BookshelfAndStoreTest.network(port);
        }
        // the saved chapter list was cut short; the directory opened over it reads the same file
        BookInfoModel book = book(3, "万灵古碑", 30000, 12);
        // Written after the proxy setting is restored, so the network works and only the cut-short
        // file makes loading fail.
        java.nio.file.Files.writeString(new File(host.app.getFilesDir(), new JUtils().getChapterFileName(book)).toPath(), "[{\"bci_id\":1,");
        closedByAlert(host, book, "Get the chapter information error", R.id.book_directory_layout);
        assertEquals(List.of(), crashes);
    }

    static BookInfoModel book(int id, String name, int words, int chapters) {
        // Gson reads this lenient JSON, with unquoted keys and single quotes, into the model's
        // serialized fields; bi_classId is 22 and bi_isFull 0 in every book built here, and the
        // cover number is two digits, so id 3 gives 03.
        return new Gson().fromJson("{bi_id:" + id + ",bi_classId:22,bi_name:'" + name + "',bi_words:" + words + ",bi_isFull:0,bi_chapterCount:" + chapters
                + ",bi_bookPic:'http://images.example:18082/view-image/cover_" + String.format("%02d", id) + ".png'}", BookInfoModel.class);
    }

    @Test
    public void bookshelfToggle() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // The shelf starts empty for this application.
        assertTrue(store.getBookshelfToLocal(c).isEmpty());
        // addBookshelfToLocal returns 1 when it adds a book and 0 when it removes one.
        assertEquals(1, store.addBookshelfToLocal(c, book(1, "甲", 0, 1)));
        assertEquals(1, store.addBookshelfToLocal(c, book(2, "乙", 0, 1)));
        assertEquals(1, store.addBookshelfToLocal(c, book(3, "丙", 0, 1)));
        // a second press removes the book with that bi_id, whatever instance it comes from
        assertEquals(0, store.addBookshelfToLocal(c, book(2, "乙", 0, 1)));
        List<BookInfoModel> shelf = store.getBookshelfToLocal(c);
        // Removing 乙 keeps the other two in their order, 甲 then 丙.
        assertEquals(2, shelf.size());
        assertEquals("甲", shelf.get(0).getBiName());
        assertEquals("丙", shelf.get(1).getBiName());
    }

    @Test
    public void readerFontAndChapterBounds() {
        AppHost host = new AppHost();
        // Book 22 with 5 chapters is opened directly by intent and starts at chapter 1.
        BookPageFlipActivity reader = host.start(new Intent(host.app, BookPageFlipActivity.class).putExtra("bookInfo", book(22, "将军府的小厨娘", 12105, 5)));
        assertTrue(host.runUntil(10000, () -> pages(reader).getChildCount() > 0));
        String sizes = "";
        // Sizes move in steps of 4: the first small tap gives 20, so the start was 24; the floor
        // is 12, where the fourth tap stays at 12, and the cap is 48, where the tenth big tap
        // stays at 48.
        for (int i = 0; i < 4; i++) {
            click(host, reader, R.id.book_font_small_image_button);
            sizes += text(reader, R.id.book_font_size_textview) + ",";
        }
        for (int i = 0; i < 10; i++) {
            click(host, reader, R.id.book_font_big_image_button);
            sizes += text(reader, R.id.book_font_size_textview) + ",";
        }
        assertEquals("20,16,12,12,16,20,24,28,32,36,40,44,48,48,", sizes);
        // The final size is stored as text under PREF + font-size.
        assertEquals("48", store.getSharedPreferences(reader, PREF + "font-size"));
        click(host, reader, R.id.book_previous_chapter_layout);
        assertEquals("第一章了", ShadowToast.getTextOfLatestToast());
        // Four taps reach chapter 5 and the fifth only shows the last-chapter toast.
        for (int i = 0; i < 5; i++) click(host, reader, R.id.book_next_chapter_layout);
        assertEquals("最后一章了", ShadowToast.getTextOfLatestToast());
        assertEquals("第5/5章", text(reader, R.id.chapter_info_text));
        assertTrue(page(reader).startsWith("第5章 "));
        // flipping past the last page asks for the next chapter once, however often the size changed
        int toasts = ShadowToast.shownToastCount();
        int last = pages(reader).getAdapter().getItemCount() - 1;
        pages(reader).scrollToPosition(last - 1);
        host.run(200);
        pages(reader).smoothScrollToPosition(last);
        assertTrue(host.runUntil(3000, () -> ShadowToast.shownToastCount() > toasts));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void textSplitterPages() throws Exception {
        StringBuilder sb = new StringBuilder("第1章 启程");
        // Twelve paragraphs, each starting with a newline and two ideographic spaces, with the
        // sentence repeated 1 to 4 times (1 + i % 4), so paragraph lengths vary.
        for (int i = 0; i < 12; i++) sb.append("\n\u3000\u3000").append("夜色渐深，灯火一盏盏亮起，他沿着长街慢慢走回旧城。".repeat(1 + i % 4));
        String text = sb.toString();
        TextSplitter splitter = new TextSplitter();
        int before = 1;
        // Each larger size must give more pages; before starts at 1, so even size 12 needs at
        // least two pages, one with text plus the blank one.
        for (int size : new int[] {12, 24, 48}) {
            splitter.setTextSize(size);
            List<String> pages = splitter.getPages(RuntimeEnvironment.getApplication(), text);
            // the pages end with a blank one; without their padding the text runs through them once, in order
            assertEquals("", pages.get(pages.size() - 1));
            StringBuilder joined = new StringBuilder();
            // The blank last page is left out of the join.
            for (int i = 0; i < pages.size() - 1; i++) joined.append(unpadded(pages.get(i)));
            assertEquals(text, joined.toString());
            assertTrue(pages.size() > before);
            before = pages.size();
        }
        // a page of 5 lines of 10 ends when a newline starts a sixth line, or when its fifth line is filled
        List<String> pages = splitter.paginateText("甲\n".repeat(6) + "乙".repeat(45), 5, 10, 50);
        assertEquals("甲\n".repeat(5), unpadded(pages.get(0)));
        assertEquals("甲\n" + "乙".repeat(39), unpadded(pages.get(1)));
        assertEquals("乙".repeat(6), unpadded(pages.get(2)));
        assertEquals(4, pages.size());
    }

    /** A page without the spaces (and the one line break among them) that pad it to a full page's count. */
    static String unpadded(String page) {
        // The pattern must start with a space, then allows one optional newline and any spaces up
        // to the end.
        return page.replaceAll(" \n? *$", "");
    }

    @Test
    public void chapterFileNamesAndNumbers() {
        JUtils utils = new JUtils();
        // Book file: bi_id_classId_words_isFull_chapterCount.txt. Chapter file:
        // bci_id_order_words_chapter_id.txt, the pattern readABook counts among the downloads.
        assertEquals("15_21_58822_1_25.txt", utils.getChapterFileName(new Gson().fromJson("{bi_id:15,bi_classId:21,bi_words:58822,bi_isFull:1,bi_chapterCount:25}", BookInfoModel.class)));
        assertEquals("244_1_2655_15001.txt", utils.getChapterInfoName(new Gson().fromJson("{bci_id:244,chapter_order:1,chapter_words:2655,chapter_id:15001}", BookChapterInfoModel.class)));
        // Words divided by 10000, two decimals, rounded: 58822 gives 5.88, 123456 gives 12.35, 500
        // gives 0.05.
        assertEquals("5.88", utils.formatNumberToWan(58822));
        assertEquals("12.35", utils.formatNumberToWan(123456));
        assertEquals("0.05", utils.formatNumberToWan(500));
        // Only a range is checked for id 15 and only the two-decimal format for id 1034, so an
        // exact value is never asserted.
        double hot = Double.parseDouble(utils.getHotNum(15));
        assertTrue(hot > 60 && hot < 65);
        assertTrue(utils.getHotNum(1034).matches("\\d+\\.\\d{2}"));
        // the part that grows with time and id keeps growing for large ids
        assertTrue(Double.parseDouble(utils.getHotNum(5034)) > Double.parseDouble(utils.getHotNum(1034)));
    }
}
