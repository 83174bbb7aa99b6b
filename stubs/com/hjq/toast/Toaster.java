// Stand-in for hjq's Toaster (JitPack only, not served): init(application) sets up the strategy
// (an ActivityStack following the activity in front) and the style (BlackToastStyle unless one was
// set); show(text) shows an android.widget.Toast; setView and setGravity change how later toasts look.
package com.hjq.toast;

import android.app.Application;

import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

public final class Toaster {
    private static Application application;
    private static ToastStrategy strategy;
    private static IToastStyle<?> style;

    private Toaster() {
    }

    public static void init(Application app) {
        init(app, style);
    }

    public static void init(Application app, IToastStyle<?> toastStyle) {
        application = app;
        strategy = new ToastStrategy();
        strategy.registerStrategy(app);
        style = toastStyle != null ? toastStyle : new BlackToastStyle();
        strategy.bindStyle(style);
    }

    public static boolean isInit() {
        return application != null && strategy != null && style != null;
    }

    public static void setStyle(IToastStyle<?> toastStyle) {
        style = toastStyle;
        if (strategy != null) {
            strategy.bindStyle(toastStyle);
        }
    }

    public static IToastStyle<?> getStyle() {
        return style;
    }

    public static void setView(int layoutId) {
        checkInit();
        strategy.setLayout(layoutId);
    }

    public static void setGravity(int gravity) {
        checkInit();
        strategy.setGravity(gravity);
    }

    public static void show(CharSequence text) {
        checkInit();
        if (text == null || text.length() == 0) {
            return;
        }
        strategy.showToast(text);
    }

    private static void checkInit() {
        if (!isInit()) {
            throw new IllegalStateException("Toaster has not been initialized: call Toaster.init(application) first");
        }
    }
}
