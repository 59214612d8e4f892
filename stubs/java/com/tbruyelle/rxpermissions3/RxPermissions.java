// Stand-in for the RxPermissions library: asks the activity for permissions and emits whether all were granted.
package com.tbruyelle.rxpermissions3;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private static int requestCount;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                    "rxpermissions" + requestCount++, new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        emitter.onNext(!result.containsValue(false));
                        emitter.onComplete();
                    });
            emitter.setCancellable(launcher::unregister);
            launcher.launch(permissions);
        });
    }
}
