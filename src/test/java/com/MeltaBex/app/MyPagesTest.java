/*
 * Drives the main screen's second footer tab and the pages reached from it under Robolectric, with
 * ReturningUserApp as the application so the stored user counts as one who agreed earlier. Each UI
 * test builds an AppHost through openMyPage and moves between screens with open and back. open
 * taps the parent of a labelled text view, and back taps the page's back button; both assert which
 * activity ends up on top. The settings tests also read the switches' stored values through
 * AppFacade's listStorage, so a switch turned on by a tap shows as checked again when the page is
 * reopened.
 */
package com.MeltaBex.app;

import static com.MeltaBex.app.AppHost.findText;
import static com.MeltaBex.app.StartAndMainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import com.bralefen.ebook.resource.activity.AboutActivity;
import com.bralefen.ebook.resource.activity.CustomerServiceActivity;
import com.bralefen.ebook.resource.activity.ReadingInterestActivity;
import com.bralefen.ebook.resource.activity.SettingActivity;
import com.bralefen.ebook.resource.activity.WebActivity;
import com.bralefen.ebook.resource.uitls.AppFacade;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** My page, settings, about and web pages, customer service and reading interest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReturningUserApp.class)
public class MyPagesTest {

    /**
     * Launches with the true flag, goes through StartAndMainTest.toMain, then taps footerItem2;
     * callers expect MainActivity to stay on top afterwards, which back() checks when it returns
     * there.
     */
    static AppHost openMyPage() {
        AppHost host = AppHost.launch(true);
        StartAndMainTest.toMain(host);
        host.click(host.top().findViewById(R.id.footerItem2));
        return host;
    }

    static void open(AppHost host, String link, Class<?> page) {
        // The view holding the label is tapped, not the label itself, and then the expected page
        // class must be on top.
        host.click((View) findText(host.screen(), link).getParent());
        assertTrue(page.isInstance(host.top()));
    }

    static void back(AppHost host, Class<?> to) {
        // Each page used here has a view with id back; the assertion confirms which activity is
        // uncovered once it is tapped.
        host.click(host.top().findViewById(R.id.back));
        assertTrue(to.isInstance(host.top()));
    }

    @Test
    public void myPage() {
        AppHost host = openMyPage();
        // The page must already show the account id line before any navigation.
        assertNotNull(findText(host.screen(), "ID: 0"));
        View setting = host.top().findViewById(R.id.setting);
        // Scrolls the settings row into view and checks it is really on screen before it is
        // tapped.
        setting.requestRectangleOnScreen(new Rect(0, 0, setting.getWidth(), setting.getHeight()), true);
        assertTrue(setting.getGlobalVisibleRect(new Rect()));
        open(host, "设置", SettingActivity.class);
        back(host, MainActivity.class);
        open(host, "关于我们", AboutActivity.class);
        back(host, MainActivity.class);
    }

    @Test
    public void settings() {
        AppHost host = openMyPage();
        open(host, "设置", SettingActivity.class);
        assertEquals("1.0.0", text(host.top(), R.id.version_name));
        // Parallel arrays: ids[i] is tapped once and toasts[i] is the toast that tap must produce,
        // each the message for turning that switch on.
        int[] ids = {R.id.ad_recommend, R.id.content_recommend, R.id.unlock_manager};
        String[] toasts = {"个性化广告推荐已开启", "个性化内容推荐已开启", "自动解锁已开启"};
        for (int i = 0; i < 3; i++) {
            host.click(host.top().findViewById(ids[i]));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // A second tap on the last switch turns it off again, which is why the check after
        // reopening expects only the first two (i < 2) to be checked.
        host.click(host.top().findViewById(R.id.unlock_manager));
        assertEquals("自动解锁已关闭", ShadowToast.getTextOfLatestToast());
        back(host, MainActivity.class);
        open(host, "设置", SettingActivity.class);
        // Reopening builds a new SettingActivity, so these checked states come from what the taps
        // stored, not from the old views.
        for (int i = 0; i < 3; i++) assertEquals(i < 2, ((CompoundButton) host.top().findViewById(ids[i])).isChecked());
    }

    @Test
    public void aboutAndWebPages() {
        AppHost host = openMyPage();
        open(host, "关于我们", AboutActivity.class);
        // titles[i] is both the link text on the about page and the web page's title; urls[i]
        // names the asset file that page loads.
        String[] titles = {"用户协议", "隐私政策"};
        String[] urls = {"user_agreement.html", "privacy_policy_ebook.html"};
        for (int i = 0; i < 2; i++) {
            host.click(findText(host.screen(), titles[i]));
            assertTrue(host.top() instanceof WebActivity);
            assertEquals(titles[i], text(host.top(), R.id.title_tv));
            // Nothing is rendered, so the loaded URL is read from Robolectric's WebView shadow.
            assertEquals("file:///android_asset/" + urls[i], shadowOf((WebView) host.top().findViewById(R.id.web_view)).getLastLoadedUrl());
            back(host, AboutActivity.class);
        }
        // Indexed by loop position: position 0 is sent as type 0 and expects an empty title and an
        // empty URL; positions 1 to 3 are sent as types 3 to 5, so position 2 sends 4 and expects
        // about_4.html.
        String[] more = {"", "收集个人信息明示清单", "儿童个人信息保护规则", "青少年文明公约"};
        for (int type = 0; type < 4; type++) {
            // Started directly by intent; back still lands on AboutActivity because it stays below
            // on the stack.
            host.start(new Intent(host.app, WebActivity.class).putExtra("type", type == 0 ? 0 : type + 2));
            assertEquals(more[type], text(host.top(), R.id.title_tv));
            assertEquals(type == 0 ? "" : "file:///android_asset/about_" + (type + 2) + ".html",
                    shadowOf((WebView) host.top().findViewById(R.id.web_view)).getLastLoadedUrl());
            back(host, AboutActivity.class);
        }
    }

    @Test
    public void customerServiceAndReadingInterest() {
        AppHost host = openMyPage();
        open(host, "联系客服", CustomerServiceActivity.class);
        back(host, MainActivity.class);
        open(host, "阅读偏好", ReadingInterestActivity.class);
        back(host, MainActivity.class);
        assertNotNull(findText(host.screen(), "ID: 0"));
    }

    @Test
    public void settingRestore() {
        // A plain AppHost is used instead of launch, and both values are stored before
        // SettingActivity starts so the page reads them while it is created.
        AppHost host = new AppHost();
        // The two stored strings lead to different states: TRUE leaves ad_recommend checked, yes
        // leaves content_recommend unchecked, and unlockManager, never stored, stays unchecked.
        AppFacade.getInstance().listStorage.saveSharedPreferences(host.app, "adRecommend", "TRUE");
        AppFacade.getInstance().listStorage.saveSharedPreferences(host.app, "contentRecommend", "yes");
        host.start(new Intent(host.app, SettingActivity.class));
        host.run(100);
        assertTrue(((CompoundButton) host.top().findViewById(R.id.ad_recommend)).isChecked());
        assertFalse(((CompoundButton) host.top().findViewById(R.id.content_recommend)).isChecked());
        assertFalse(((CompoundButton) host.top().findViewById(R.id.unlock_manager)).isChecked());
        // Restoring the switches shows no toast and writes nothing back: yes is kept as it was and
        // no unlockManager key appears.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("yes", AppFacade.getInstance().listStorage.getSharedPreferences(host.app, "contentRecommend"));
        assertNull(AppFacade.getInstance().listStorage.getSharedPreferences(host.app, "unlockManager"));
    }
}
