// Stand-in for XPopup's BasePopupView (not served): a full-window layer that holds the subclass's
// getImplLayoutId() layout and is shown in a Dialog (AttachPopupView: in a PopupWindow at its atView).
// onCreate() runs once before the first show, onShow() on each show, onDismiss() on each dismiss; a tap
// outside the content closes it when isDismissOnTouchOutside, the back key when isDismissOnBackPressed.
// Its lifecycle is created with the content, resumed while shown and destroyed on dismiss when
// isDestroyOnDismiss.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private View implView;
    private boolean created;
    private boolean showing;
    private Dialog dialog;
    private Runnable closeHost;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    public View getPopupImplView() {
        return implView;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            implView = layoutId != 0 ? LayoutInflater.from(getContext()).inflate(layoutId, this, false) : createDefaultContent();
            if (implView != null) {
                addImplView(implView);
            }
            onContentCreated(implView);
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        } else if (implView != null && implView.getParent() == this) {
            implView.setLayoutParams(implLayoutParams());
        }
        showing = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (!showInHost()) {
            showInDialog();
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    private Runnable afterDismiss;

    /** Dismisses, then runs the task (it replaces a task given earlier). */
    public void dismissWith(Runnable task) {
        afterDismiss = task;
        dismiss();
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        Runnable close = closeHost;
        closeHost = null;
        dialog = null;
        finishDismiss();
        if (close != null) {
            close.run();
        }
    }

    private void finishDismiss() {
        showing = false;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (afterDismiss != null) {
            Runnable after = afterDismiss;
            afterDismiss = null;
            after.run();
        }
        if (PopupInfo.on(popupInfo.isDestroyOnDismiss, false)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    private void showInDialog() {
        final Dialog shown = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog = shown;
        shown.setCancelable(PopupInfo.on(popupInfo.isDismissOnBackPressed, true));
        shown.setCanceledOnTouchOutside(false);
        shown.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = shown.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setBackgroundColor(PopupInfo.on(popupInfo.hasShadowBg, true) ? SHADOW_COLOR : 0);
        shown.setOnDismissListener(d -> {
            if (dialog == shown) {
                dialog = null;
                closeHost = null;
                finishDismiss();
            }
        });
        closeHost = shown::dismiss;
        shown.show();
    }

    /** Shows the popup in a host of its own (a PopupWindow); false to use the Dialog. */
    boolean showInHost() {
        return false;
    }

    /** Called by a host that closed by itself (back key, outside touch). */
    void hostClosed() {
        if (showing) {
            closeHost = null;
            finishDismiss();
        }
    }

    void setCloseHost(Runnable close) {
        closeHost = close;
    }

    /** Puts the content into the full-window layer. */
    void addImplView(View impl) {
        addView(impl, implLayoutParams());
    }

    /** Where the content sits in the full-window layer. */
    FrameLayout.LayoutParams implLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
    }

    /** The content when getImplLayoutId() is 0. */
    protected View createDefaultContent() {
        return null;
    }

    void onContentCreated(View content) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && implView != null) {
            Rect content = new Rect();
            implView.getHitRect(content);
            if (!content.contains((int) event.getX(), (int) event.getY())
                    && PopupInfo.on(popupInfo.isDismissOnTouchOutside, true)) {
                dismiss();
            }
        }
        return true;
    }
}
