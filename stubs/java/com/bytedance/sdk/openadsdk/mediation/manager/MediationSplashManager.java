// Stand-in for the ad SDK's mediation manager of a splash ad: destroy stops the ad's countdown.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationSplashManager {
    private final Runnable onDestroy;

    public MediationSplashManager(Runnable onDestroy) {
        this.onDestroy = onDestroy;
    }

    public void destroy() {
        onDestroy.run();
    }
}
