// Stand-in for Toaster's ActivityStack: follows the activity in front, whose context a toast is built in.
package com.hjq.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private WeakReference<Activity> foreground;

    public Activity getForegroundActivity() {
        Activity activity = foreground != null ? foreground.get() : null;
        return activity != null && !activity.isFinishing() ? activity : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        foreground = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foreground = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getForegroundActivity() == activity) {
            foreground = null;
        }
    }
}
