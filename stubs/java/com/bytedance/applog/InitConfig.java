// Stand-in for the analytics SDK's configuration: takes app id and channel; the switches are accepted and unused.
package com.bytedance.applog;

public class InitConfig {
    private final String aid;
    private final String channel;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    /**
     * These switches are ignored here; the SDK's InitConfig keeps them.
     */
    public void setUriConfig(int uriConfig) {
    }

    public void setImeiEnable(boolean enable) {
    }

    public void setAutoTrackEnabled(boolean enable) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void setMacEnable(boolean enable) {
    }

    public void setAndroidIdEnabled(boolean enable) {
    }

    public void setIccIdEnabled(boolean enable) {
    }

    public void setGaidEnabled(boolean enable) {
    }

    public void setOperatorInfoEnabled(boolean enable) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setEnablePlay(boolean enable) {
    }

    public void enableDeferredALink() {
    }
}
