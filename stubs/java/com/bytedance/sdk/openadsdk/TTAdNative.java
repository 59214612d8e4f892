// Stand-in for the ad SDK's loader: answers a splash request with a local placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /**
     * Unlike the real SDK, adSlot and timeout are ignored and a local ad is returned without any
     * network request.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                listener.onSplashLoadFail(new CSJAdError(4000, "sdk not ready"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd();
            listener.onSplashLoadSuccess(ad);
            ad.render(context);
            listener.onSplashRenderSuccess(ad);
        });
    }
}
