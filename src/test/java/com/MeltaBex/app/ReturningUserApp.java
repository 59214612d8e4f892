package com.MeltaBex.app;

import com.bralefen.ebook.resource.uitls.MyApplication;
import com.tencent.mmkv.MMKV;

/** The real application, started for a user who agreed on an earlier run (use with @Config(application = ...)). */
public class ReturningUserApp extends MyApplication {
    @Override
    public void onCreate() {
        MMKV.initialize(this);
        MMKV.defaultMMKV().encode("oldUser", true);
        super.onCreate();
    }
}
