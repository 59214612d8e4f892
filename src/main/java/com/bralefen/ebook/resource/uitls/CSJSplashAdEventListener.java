/*
 * Callbacks for the splash ad, each given the CSJSplashAd it concerns: one for a skip, one for the
 * countdown ending.
 */
package com.bralefen.ebook.resource.uitls;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public interface CSJSplashAdEventListener {

        //跳过处理
        void CSJSplashClickSkip(CSJSplashAd ad);

        //倒计时结束
        void CSJSplashCountDownOver(CSJSplashAd ad);


    }
