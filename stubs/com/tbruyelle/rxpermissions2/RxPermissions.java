package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Stand-in for RxPermissions 2 (RxJava 2; not served). Permissions already granted are answered at
 * once; the others are asked of Android through the activity's result registry (the runtime
 * permission prompt) and reported when Android answers.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;
    private boolean logging;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean enabled) {
        logging = enabled;
    }

    /** One true when every permission is granted, else one false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission permission : list) if (!permission.granted) return false;
            return true;
        }).toObservable();
    }

    /** One Permission per name, in the order asked, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.<List<Permission>>create(emitter -> ask(permissions, answers -> {
            emitter.onNext(answers);
            emitter.onComplete();
        })).concatMapIterable(list -> list);
    }

    private interface Answer {
        void accept(List<Permission> permissions);
    }

    private void ask(String[] permissions, Answer answer) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        // With no names at all, this stub answers at once with an empty list, so requestEach emits
        // nothing before completing and request emits true; RxPermissions 2 instead throws
        // IllegalArgumentException when asked for no permission.
        if (missing.isEmpty()) {
            answer.accept(collect(permissions, null));
            return;
        }
        if (logging) Log.d(TAG, "Requesting permissions " + missing);
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("rxpermissions2#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    answer.accept(collect(permissions, result));
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private List<Permission> collect(String[] permissions, Map<String, Boolean> result) {
        List<Permission> list = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = result != null && result.containsKey(name)
                    ? Boolean.TRUE.equals(result.get(name))
                    : ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
            if (logging) Log.d(TAG, name + " granted=" + granted);
            list.add(new Permission(name, granted, rationale));
        }
        return list;
    }
}
