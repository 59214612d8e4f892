/*
 * Logs an uncaught exception's thread name and stack trace, then passes it on to the handler that
 * was the default when this object was built.
 */
package com.bralefen.ebook.resource.uitls;

import android.content.Context;
import android.util.Log;

public class GlobalExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Context context;
    // The handler installed before this one, which ends the app.
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public GlobalExceptionHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        System.out.println("GlobalExceptionHandler 线程中未捕获的异常："+e);
        Log.e("GlobalException", "线程中未捕获的异常： " + t.getName(), e);
        e.printStackTrace();
        if (defaultHandler != null) defaultHandler.uncaughtException(t, e);
    }
}
