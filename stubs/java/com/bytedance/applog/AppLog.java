// Stand-in for the analytics SDK: keeps the config, listener and observers, makes a device id once; sends nothing.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.alink.IALinkListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppLog {
    private static InitConfig config;
    private static boolean started;
    private static String did;
    private static IALinkListener aLinkListener;
    private static final List<IDataObserver> observers = new ArrayList<>();
    private static final Map<String, Object> headers = new HashMap<>();

    public static void setEncryptAndCompress(boolean enable) {
    }

    /**
     * This stub only stores the config; the SDK initialises its data collection here.
     */
    public static void init(Context context, InitConfig initConfig, Activity activity) {
        config = initConfig;
    }

    public static void start() {
        started = true;
    }

    public static boolean hasStarted() {
        return started;
    }

    public static void setHeaderInfo(String key, Object value) {
        headers.put(key, value);
    }

    public static void setALinkListener(IALinkListener listener) {
        aLinkListener = listener;
    }

    public static void addDataObserver(IDataObserver observer) {
        observers.add(observer);
    }

    /**
     * Gives a random UUID here, unlike the SDK's registered device id.
     */
    public static String getDid() {
        if (did == null) did = UUID.randomUUID().toString();
        return did;
    }
}
