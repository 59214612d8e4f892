package com.bralefen.ebook.resource.uitls;

import android.app.Activity;
import android.app.Application;

import com.MeltaBex.app.R;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.mmkv.MMKV;

import java.util.Stack;

/**
 * Application entry: sets up AppFacade, MMKV, the exception handler and, for a returning user,
 * the ad SDK. Activities register themselves in activityStack.
 */
public class MyApplication extends Application {

    public Stack<Activity> activityStack = new Stack<>();

    @Override
    public void onCreate() {
        super.onCreate();
        AppFacade.getInstance().myApp = this;
        AppFacade.getInstance().appContext = getApplicationContext();
        MMKV.initialize(this);
        Thread.setDefaultUncaughtExceptionHandler(new GlobalExceptionHandler(this));
        // A new user gets the ad SDK only after agreeing, in SplashActivity.
        if (MMKV.defaultMMKV().decodeBool("oldUser", false)) {
            initTTAD();
        }
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public boolean isActivityExist(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The last activity added, or null when none is registered.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void initTTAD() {
        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName(getString(R.string.app_name))
                .build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                System.out.println("[...]:TTAdSdk.start.success");
            }

            @Override
            public void fail(int code, String msg) {
                System.out.println("[...]:TTAdSdk.start.fail=" + code + "," + msg);
            }
        });
    }

    /**
     * Releases the splash ad kept in AppFacade, if any.
     */
    public void removeAds() {
        CSJSplashAd splashAd = AppFacade.getInstance().mCsjSplashAd;
        if (splashAd != null) {
            if (splashAd.getMediationManager() != null) {
                splashAd.getMediationManager().destroy();
            }
            AppFacade.getInstance().mCsjSplashAd = null;
        }
    }
}
