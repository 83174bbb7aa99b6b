// Stand-in for Toaster's ToastStrategy: shows a text as an android.widget.Toast on the main thread, in
// the style's view (or the layout set by Toaster.setView), its text in the view's TextView
// (android:id/message, else the first one); long texts stay longer.
package com.hjq.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public class ToastStrategy {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application application;
    private ActivityStack activityStack;
    private IToastStyle<?> style;
    private int layoutId;
    private int gravity = -1;
    private Toast current;

    public void registerStrategy(Application application) {
        this.application = application;
        activityStack = new ActivityStack();
        application.registerActivityLifecycleCallbacks(activityStack);
    }

    public void bindStyle(IToastStyle<?> style) {
        this.style = style;
    }

    void setLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void showToast(CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text);
        } else {
            handler.post(() -> show(text));
        }
    }

    private void show(CharSequence text) {
        Activity activity = activityStack.getForegroundActivity();
        Context context = activity != null ? activity : application;
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (current != null) {
            current.cancel();
        }
        Toast toast = Toast.makeText(application, text, duration);
        View view = layoutId != 0 ? LayoutInflater.from(context).inflate(layoutId, null) : style.createView(context);
        TextView message = findMessage(view);
        if (message != null) {
            message.setText(text);
        }
        toast.setView(view);
        toast.setGravity(gravity != -1 ? gravity : style.getGravity(), 0, 0);
        current = toast;
        toast.show();
    }

    private static TextView findMessage(View view) {
        View byId = view.findViewById(android.R.id.message);
        if (byId instanceof TextView) {
            return (TextView) byId;
        }
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findMessage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
