// Stand-in for RxPermissions 0.8.x, RxJava 1 (com.tbruyelle.rxpermissions): asks for runtime permissions and emits whether all are granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /**
     * Emits true at once when all are granted. Otherwise an Activity asks the user, and the
     * permissions are checked again when the Activity is resumed after the system's question.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.unsafeCreate((final Subscriber<? super Boolean> subscriber) -> {
            // With a context that is not an Activity, nothing is asked and the current state is
            // emitted; the library asks from its own activity, which any context can start.
            if (granted(permissions) || !(context instanceof Activity)) {
                emit(subscriber, granted(permissions));
                return;
            }
            final Activity activity = (Activity) context;
            activity.getApplication().registerActivityLifecycleCallbacks(new Callbacks() {
                @Override
                public void onActivityResumed(Activity resumed) {
                    if (resumed != activity) return;
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    emit(subscriber, granted(permissions));
                }
            });
            ActivityCompat.requestPermissions(activity, permissions, 42);
        });
    }

    private boolean granted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private static void emit(Subscriber<? super Boolean> subscriber, boolean value) {
        subscriber.onNext(value);
        subscriber.onCompleted();
    }

    private abstract static class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity a, Bundle b) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }
}
