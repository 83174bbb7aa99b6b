/*
 * Process-wide singleton that tracks whether the app is in the foreground or background and tells
 * registered listeners about each change. init registers the single INSTANCE for activity
 * lifecycle and memory callbacks, at most once. An activity being created or resumed flips the
 * state to foreground, and a UI-hidden trim signal flips it to background. Compare-and-set makes
 * each flip notify listeners once, and listener iteration holds the INSTANCE lock, the same lock
 * init uses.
 */
package app.signin.client;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ForegroundTracker
        implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * Starts false, becomes true on the UI-hidden trim signal, and returns to false on the next
     * activity creation or resume.
     */
    public final AtomicBoolean inBackground = new AtomicBoolean();
    /**
     * Becomes true the first time an activity is created or resumed or the UI is hidden, and is
     * never reset in this class.
     */
    public final AtomicBoolean stateKnown = new AtomicBoolean();
    public final ArrayList<BackgroundStateListener> listeners = new ArrayList<>();
    public boolean initialized = false;
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();

    public static void init(@NonNull Application application) {
        synchronized (INSTANCE) {
            // The check and the flag update both sit under the INSTANCE lock, so concurrent init
            // calls register the callbacks only once.
            if (!INSTANCE.initialized) {
                application.registerActivityLifecycleCallbacks(INSTANCE);
                application.registerComponentCallbacks(INSTANCE);
                INSTANCE.initialized = true;
            }
        }
    }

    public interface BackgroundStateListener {
        void onBackgroundStateChanged(boolean background);
    }

    public boolean isInBackground() {
        return inBackground.get();
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // compareAndSet succeeds only on a true-to-false flip, so creating more activities while
        // already in the foreground sends no notification.
        boolean wasInBackground = inBackground.compareAndSet(true, false);
        stateKnown.set(true);

        if (wasInBackground) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Same transition as onActivityCreated, and it covers activities that come back to the
        // front without being recreated.
        boolean wasInBackground = inBackground.compareAndSet(true, false);
        stateKnown.set(true);

        if (wasInBackground) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(
            @NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Only TRIM_MEMORY_UI_HIDDEN counts; other trim levels, and a second hide while already in the
     * background, are ignored.
     */
    @Override
    public final void onTrimMemory(int level) {
        // The UI was hidden, so the app has moved to the background.
        if (level == TRIM_MEMORY_UI_HIDDEN && inBackground.compareAndSet(false, true)) {
            stateKnown.set(true);
            notifyListeners(true);
        }
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration configuration) {
    }

    @Override
    public final void onLowMemory() {
    }

    /**
     * Runs the listeners synchronously on whichever thread delivered the callback and holds the
     * INSTANCE lock throughout; true means background and false means foreground.
     */
    public final void notifyListeners(boolean backgroundEvent) {
        synchronized (INSTANCE) {
            for (BackgroundStateListener listener : listeners) {
                listener.onBackgroundStateChanged(backgroundEvent);
            }
        }
    }
}
