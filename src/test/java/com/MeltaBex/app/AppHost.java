package com.MeltaBex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Does the host's part under Robolectric: starts the launcher, runs the main looper, brings started activities to the front. */
public final class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the manifest's launcher activity on a device that reports a Wi-Fi network (offline: none). */
    public static AppHost launch(boolean online) {
        AppHost host = new AppHost();
        ShadowChoreographer.setPaused(true); // frames and animations follow the looper's clock, as on a device
        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        return host;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).windowFocusChanged(false).pause().stop();
            ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); // its first frame
            controller.windowFocusChanged(true);
            stack.add(controller);
            System.out.println("front: " + c.getSimpleName());
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the app run for the given time, the main looper's clock kept with the real one as on a device, following activity starts and finishes. */
    public AppHost run(long millis) {
        long last = System.currentTimeMillis(), end = last + millis;
        while (last < end) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new IllegalStateException(e); }
            long now = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(now - last, java.util.concurrent.TimeUnit.MILLISECONDS);
            last = now;
            follow();
        }
        return this;
    }

    /** Runs until the condition holds, at most the given time. */
    public boolean runUntil(long millis, java.util.function.BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; run(50)) {
            if (condition.getAsBoolean()) return true;
        }
        return condition.getAsBoolean();
    }

    void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) start(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            ActivityController<? extends Activity> gone = stack.remove(i);
            (wasTop ? gone.pause().stop() : gone).destroy();
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).restart().resume().windowFocusChanged(true);
                System.out.println("front: " + top().getClass().getSimpleName());
            }
        }
    }

    /** Presses the view and lets the app answer. */
    public AppHost click(View view) {
        view.performClick();
        return run(200);
    }

    /** The first view under root whose text equals the given text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public View screen() {
        return top().getWindow().getDecorView();
    }

    /** The activity as the system brings it back after ending the process: a new one from its intent and its parcelled saved state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> restore(ActivityController<T> controller) {
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        Bundle saved = parcel.readBundle(AppHost.class.getClassLoader());
        parcel.recycle();
        T activity = controller.get();
        return Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).setup(saved);
    }

    /** Keeps the uncaught exceptions of every thread from now on; on a device each would end the app. */
    public static List<Throwable> crashes() {
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        return crashes;
    }
}
