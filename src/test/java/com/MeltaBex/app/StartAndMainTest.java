/*
 * Robolectric tests that start the app through its launcher intent on an AppHost and check the
 * consent dialog, the splash with its ad, and the main screen's tabs and notification prompt. Each
 * test advances the main looper with run and runUntil, and relaunches with
 * host.start(launcher(host)) within the same test, so MMKV flags and the activity stack carry over
 * between rounds. The mains helper counts main screens across those rounds. toMain and clickSpan
 * are shared steps for reaching the main screen and for following consent links.
 */
package com.MeltaBex.app;

import static com.MeltaBex.app.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.bralefen.ebook.resource.activity.WebActivity;
import com.bralefen.ebook.resource.uitls.GlobalExceptionHandler;
import com.bytedance.applog.AppLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Consent, splash ad, main screen tabs, each from the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMainTest {

    static Intent launcher(AppHost host) {
        return host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
    }

    /**
     * Counts stack entries whose get() is a MainActivity, so asserts made after several starts see
     * how many main screens remain.
     */
    static int mains(AppHost host) {
        int n = 0;
        for (int i = 0; i < host.stack.size(); i++) if (host.stack.get(i).get() instanceof MainActivity) n++;
        return n;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Goes from the splash to the main screen, skipping the ad if it shows before the progress ends. */
    static MainActivity toMain(AppHost host) {
        // Waits for the main screen or the ad's skip control; its result is ignored because the
        // assert below fails if neither came.
        host.runUntil(4000, () -> host.top() instanceof MainActivity || findText(host.screen(), "跳过") != null);
        View skip = findText(host.screen(), "跳过");
        if (skip != null) host.click(skip);
        assertTrue(host.runUntil(2000, () -> host.top() instanceof MainActivity));
        return (MainActivity) host.top();
    }

    /**
     * Calls onClick directly on the ClickableSpan over the first character of target, without a
     * touch, then runs 200 so the new screen comes up.
     */
    static void clickSpan(AppHost host, String target) {
        TextView content = host.screen().findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf(target);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        host.run(200);
    }

    @Test
    public void firstLaunchConsent() throws Exception {
        AppHost host = AppHost.launch(true).run(300);
        assertNotNull(findText(host.screen(), "用户协议与隐私政策"));
        clickSpan(host, "《用户协议》");
        assertTrue(host.top() instanceof WebActivity);
        assertEquals("用户协议", text(host.top(), R.id.title_tv));
        host.click(host.top().findViewById(R.id.back));
        clickSpan(host, "《隐私政策》");
        assertEquals("隐私政策", text(host.top(), R.id.title_tv));
        host.click(host.top().findViewById(R.id.back));
        // Declining shows a warning dialog; declining there too leaves no activity on top and
        // oldUser unset.
        host.click(findText(host.screen(), "不同意"));
        assertNotNull(findText(host.screen(), "不同意将无法使用我们的产品和服务并会退出App"));
        host.click(findText(host.screen(), "不同意并退出"));
        assertNull(host.top());
        assertFalse(MMKV.defaultMMKV().decodeBool("oldUser", false));

        // Relaunch, decline once, then agree on the warning: oldUser is stored, and the splash
        // shows its ad and then the main screen.
        host.start(launcher(host));
        host.run(300);
        host.click(findText(host.screen(), "不同意"));
        host.click(findText(host.screen(), "同意并使用"));
        assertTrue(MMKV.defaultMMKV().decodeBool("oldUser", false));
        assertTrue(host.runUntil(4000, () -> findText(host.screen(), "广告") != null));
        assertTrue(host.runUntil(12000, () -> host.top() instanceof MainActivity));

        // agreeing again after the data was cleared, on a host too slow to show the ad before the progress ends
        MMKV.defaultMMKV().encode("oldUser", false);
        host.start(launcher(host));
        host.run(300);
        // Registered before agreeing; the list must end as exactly one true.
        List<Boolean> init = new ArrayList<>();
        LiveEventBus.<Boolean>get("init").observeForever(init::add);
        host.click(findText(host.screen(), "同意"));
        assertEquals(List.of(true), init);
        // Sleeping lets real time pass while no looper work runs, mimicking the slow host named
        // above.
        Thread.sleep(6500);
        host.run(3000);
        assertEquals(2, mains(host));
    }

    @Test
    public void anUncaughtExceptionStillEndsTheApp() {
        // Put back in finally so that any default handler set during the test does not leak into
        // later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> crashes = AppHost.crashes();
        try {
            Throwable crash = new IllegalStateException("crash");
            new GlobalExceptionHandler(RuntimeEnvironment.getApplication()).uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    @Config(application = ReturningUserApp.class)
    public void splashAdThenMain() throws Exception {
        // With ReturningUserApp the splash is on top right after launch.
        AppHost host = AppHost.launch(true);
        assertEquals("花椒小说 1.0.0", text(host.top(), R.id.logo_min_text));
        ProgressBar bar = host.top().findViewById(R.id.splash_ad_progressBar);
        ViewGroup frame = host.top().findViewById(R.id.splash_ad_frameLayout);
        // After a 6500 ms sleep, the main screen follows within 200 with the bar full, and the ad
        // frame stays empty.
        Thread.sleep(6500);
        assertTrue(host.runUntil(200, () -> host.top() instanceof MainActivity));
        assertEquals(100, bar.getProgress());
        host.run(2500);
        assertEquals(0, frame.getChildCount());
        assertEquals(1, mains(host));

        host.start(launcher(host));
        ViewGroup adFrame = host.top().findViewById(R.id.splash_ad_frameLayout);
        assertTrue(host.runUntil(4000, () -> findText(adFrame, "广告") != null));
        assertTrue(host.runUntil(7000, () -> adFrame.getChildCount() == 2));
        // Clicks the first child of the frame's second child; this must open MainActivity.
        host.click(((ViewGroup) adFrame.getChildAt(1)).getChildAt(0));
        assertTrue(host.top() instanceof MainActivity);

        host.start(launcher(host));
        assertTrue(host.runUntil(4000, () -> findText(host.screen(), "跳过") != null));
        host.click(findText(host.screen(), "跳过"));
        assertTrue(host.top() instanceof MainActivity);
        host.run(4000);
        // Three MainActivity entries after three starts; the run of 4000 after skipping lets any
        // pending splash work finish first.
        assertEquals(3, mains(host));
    }

    @Test
    @Config(application = ReturningUserApp.class)
    public void mainTabs() {
        AppHost host = AppHost.launch(true);
        MainActivity main = toMain(host);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        View[] items = {main.findViewById(R.id.footerItem0), main.findViewById(R.id.footerItem1), main.findViewById(R.id.footerItem2)};
        assertTrue(items[0].isSelected());
        host.run(1200);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));
        // A new int[n] is all zeros, which is PERMISSION_GRANTED for each permission, so the
        // request is answered as granted and requestNotification is stored.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertTrue(MMKV.defaultMMKV().decodeBool("requestNotification", false));
        assertTrue(AppLog.hasStarted());
        // The order 2, 1, 1, 0 covers jumping between tabs, clicking the current tab again and
        // returning to the first; only the clicked item may be selected.
        for (int i : new int[] {2, 1, 1, 0}) {
            host.click(items[i]);
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < 3; j++) assertEquals(i == j, items[j].isSelected());
        }
        host.click(items[2]);
        // Pressing back on tab 2 must not finish the activity.
        main.onBackPressed();
        host.run(200);
        assertFalse(main.isFinishing());

        // With notifications off in the shadow manager, a new main screen prompts, and cancelling
        // the prompt is recorded.
        NotificationManager nm = main.getSystemService(NotificationManager.class);
        shadowOf(nm).setNotificationsEnabled(false);
        host.start(launcher(host));
        toMain(host);
        host.run(1200);
        assertNotNull(findText(host.screen(), "还未开启通知权限"));
        host.click(findText(host.screen(), "取消"));
        // The default here is true, so reading false proves that cancelling stored it.
        assertFalse(MMKV.defaultMMKV().decodeBool("requestNotification", true));
    }
}
