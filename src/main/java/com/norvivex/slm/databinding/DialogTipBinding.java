/*
 * Inflates or wraps the dialog_tip layout and keeps typed references to its FrameLayout root and
 * its children. The inflate overloads build the tree and pass its root to bind. bind fetches each
 * child by ID through required and hands the views to the constructor by position, and getRoot
 * returns the root. Some fields are two names for one view, so a change made through one name is
 * seen through the other.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class DialogTipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout btnFrame;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewGroup flBtnCancel;

    @NonNull
    public final ViewGroup flBtnConfirm;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;


    /**
     * Arguments are matched by position only. The TextView pairs and the ViewGroup pair share
     * types, so swapping two of them still compiles but exchanges what the fields hold.
     */
    public DialogTipBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
                            @NonNull FrameLayout btnFrame, @NonNull FrameLayout contentFrame,
                            @NonNull FrameLayout frame2, @NonNull TextView titleText,
                            @NonNull TextView tipText,
                            @NonNull ViewGroup flBtnCancel,
                            @NonNull ViewGroup flBtnConfirm,
                            @NonNull TextView tvText,
                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnFrame = btnFrame;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.tipText = tipText;
        this.flBtnCancel = flBtnCancel;
        this.flBtnConfirm = flBtnConfirm;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build fitting layout parameters and never attaches the root
     * itself. When attachToParent is true the root is added afterwards, so parent must then be
     * non-null.
     */
    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, or the cast throws ClassCastException. tv_title feeds
        // both titleText and tvTitle, and tv_text feeds both tipText and tvText.
        return new DialogTipBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.card),
                required(rootView, R.id.fl_btn_cancel),
                required(rootView, R.id.fl_btn_confirm),
                required(rootView, R.id.fl_btn_confirm),
                required(rootView, R.id.tv_title),
                required(rootView, R.id.tv_text),
                required(rootView, R.id.fl_btn_cancel),
                required(rootView, R.id.fl_btn_confirm),
                required(rootView, R.id.tv_text),
                required(rootView, R.id.tv_title));
    }

    /**
     * T is inferred at the call site, so a child of the wrong class fails there with
     * ClassCastException. A missing ID throws NullPointerException whose message ends with the
     * resource name in package:id/name form.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
