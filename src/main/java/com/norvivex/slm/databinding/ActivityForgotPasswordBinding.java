/*
 * Binds activity_forgot_password, a LinearLayout root with a next button, an edit field and a text
 * view. bind resolves btn_next, edit_text and text_view, and edit_text and text_view each fill two
 * fields: editText and etAccount share one view, and textView and tvSwitchPhoneOrEmail share
 * another.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FillStyleButton btnNext;

    @NonNull
    public final ThemeEditText editText;

    @NonNull
    public final TextView textView;
    @NonNull
    public final EditText etAccount;

    @NonNull
    public final TextView tvSwitchPhoneOrEmail;


    /**
     * editText and etAccount, and textView and tvSwitchPhoneOrEmail, are separate parameters, so a
     * direct caller may pass different views; only bind makes them the same.
     */
    public ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull FillStyleButton btnNext, @NonNull ThemeEditText editText,
            @NonNull TextView textView,
            @NonNull EditText etAccount,
            @NonNull TextView tvSwitchPhoneOrEmail) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.editText = editText;
        this.textView = textView;
        this.etAccount = etAccount;
        this.tvSwitchPhoneOrEmail = tvSwitchPhoneOrEmail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the inflater returns the LinearLayout root; handing it the parent
        // means the root's layout_width and layout_height are applied instead of ignored.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        // edit_text must be both a ThemeEditText and an EditText, and text_view a TextView, for
        // both casts per id to succeed.
        return new ActivityForgotPasswordBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.btn_next),
                required(rootView, R.id.edit_text),
                required(rootView, R.id.text_view),
                required(rootView, R.id.edit_text),
                required(rootView, R.id.text_view));
    }

    private static <T extends View> T required(View rootView, int id) {
        // Each call walks the tree once, so bind walks it five times for three distinct ids.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
