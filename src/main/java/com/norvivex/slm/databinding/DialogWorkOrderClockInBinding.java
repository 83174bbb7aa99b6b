/*
 * Inflates or wraps the dialog_work_order_clock_in layout and keeps typed references to its
 * FrameLayout root, two FrameLayouts and three TextViews. bind fetches the children by ID through
 * required and passes them to the constructor. The constructor also sets a second name for four of
 * them and looks up fl_btn_cancel itself. getRoot returns the root.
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

public final class DialogWorkOrderClockInBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout fillBtnFrame;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout flBtnConfirm;

    @NonNull
    public final FrameLayout flBtnCancel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView hint;


    public DialogWorkOrderClockInBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
                                         @NonNull FrameLayout frame,
                                         @NonNull FrameLayout contentFrame,
                                         @NonNull FrameLayout fillBtnFrame,
                                         @NonNull TextView timeText, @NonNull TextView textView,
                                         @NonNull TextView timeText2) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.fillBtnFrame = fillBtnFrame;
        // Parameter and field names differ here: the timeText argument fills statusText, textView
        // fills titleText, and timeText2 fills timeText.
        this.statusText = timeText;
        this.titleText = textView;
        this.timeText = timeText2;
        // These second names copy fields set above, and they must stay after those assignments
        // because Java rejects reading a final field before it is assigned. flBtnConfirm is
        // fill_btn_frame, tvTitle is titleText, tvText is statusText and hint is timeText.
        this.flBtnConfirm = this.fillBtnFrame;
        // This lookup goes through findViewById directly rather than through required. No
        // exception is thrown here when fl_btn_cancel is absent; the field is then null.
        this.flBtnCancel = rootView.findViewById(R.id.fl_btn_cancel);
        this.tvTitle = this.titleText;
        this.tvText = this.statusText;
        this.hint = this.timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWorkOrderClockInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters to the inflater. The root is attached here when
     * attachToParent is true, so parent must be non-null then.
     */
    @NonNull
    public static DialogWorkOrderClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_work_order_clock_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWorkOrderClockInBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout. card and frame are checked like the other children, so
        // bind fails if either is missing.
        return new DialogWorkOrderClockInBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.card),
                required(rootView, R.id.frame),
                required(rootView, R.id.content_frame),
                required(rootView, R.id.fill_btn_frame),
                required(rootView, R.id.status_text),
                required(rootView, R.id.title_text),
                required(rootView, R.id.time_text2));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
