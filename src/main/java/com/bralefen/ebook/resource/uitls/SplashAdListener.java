/*
 * Turns the ad SDK's splash-close event into a call on the hosting activity, chosen by close type.
 * Show and click events are ignored, and any other close type is dropped.
 */
package com.bralefen.ebook.resource.uitls;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Passes the splash ad's close on to the activity: a skip to CSJSplashClickSkip, an ended
 * countdown to CSJSplashCountDownOver.
 */
public class SplashAdListener implements CSJSplashAd.SplashAdListener {
    private final CSJSplashAdEventListener eventListener;

    public SplashAdListener(Activity activity, boolean flag) {
        // The activity must implement CSJSplashAdEventListener; otherwise this cast throws
        // ClassCastException as soon as the listener is built.
        this.eventListener = (CSJSplashAdEventListener) activity;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        if (closeType == CSJSplashAd.CLOSE_TYPE_CLICK_SKIP) {
            eventListener.CSJSplashClickSkip(ad);
        } else if (closeType == CSJSplashAd.CLOSE_TYPE_COUNT_DOWN_OVER) {
            eventListener.CSJSplashCountDownOver(ad);
        }
    }
}
