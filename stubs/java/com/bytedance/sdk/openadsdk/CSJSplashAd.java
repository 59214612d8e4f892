// Stand-in for the ad SDK's splash ad: a placeholder view with a skip control and a 5 s countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    public static final int CLOSE_TYPE_CLICK_SKIP = 1;
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        /**
         * This stub never calls onSplashAdClick, whereas the SDK reports ad clicks here.
         */
        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable countDownOver = () -> close(CLOSE_TYPE_COUNT_DOWN_OVER);
    private final MediationSplashManager mediationManager =
            new MediationSplashManager(() -> handler.removeCallbacks(countDownOver));
    private SplashAdListener listener;
    private FrameLayout splashView;

    /**
     * Builds a local placeholder view; the SDK's splash view shows a loaded ad.
     */
    void render(Context context) {
        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(Color.rgb(255, 152, 0));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextSize(48);
        label.setTextColor(Color.WHITE);
        splashView.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextSize(16);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x66000000);
        skip.setPadding(30, 15, 30, 15);
        skip.setOnClickListener(v -> {
            handler.removeCallbacks(countDownOver);
            close(CLOSE_TYPE_CLICK_SKIP);
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END);
        lp.setMargins(0, 60, 40, 0);
        splashView.addView(skip, lp);
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                handler.postDelayed(countDownOver, 5000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(countDownOver);
            }
        });
    }

    private void close(int closeType) {
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public MediationSplashManager getMediationManager() {
        return mediationManager;
    }
}
