/*
 * Gives typed access to the views of the view_hc_form_serial_number layout, whose root is a
 * LinearLayout. Either inflate overload builds the tree and passes its root to bind, which
 * resolves each child id through required and hands the views to the constructor. Several fields
 * share one view: serialNumberEdit, edit and valueText are all looked up by R.id.edit, and
 * titleText and tvTitle are both looked up by R.id.tv_title.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewHcFormSerialNumberBinding implements ViewBinding {
    /**
     * Same object as edit once bind has run, so text or listeners set through either field act on
     * one view.
     */
    @NonNull public final ThemeEditText serialNumberEdit;
    @NonNull public final ImageView ivScan;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;
  @NonNull
  public final ThemeEditText edit;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;


    public ViewHcFormSerialNumberBinding(@NonNull LinearLayout rootLayout, @NonNull ThemeEditText serialNumberEdit,
            @NonNull ImageView ivScan, @NonNull TextView titleText, @NonNull TextView valueText,
            @NonNull ThemeEditText edit,
            @NonNull TextView tvError,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.serialNumberEdit = serialNumberEdit;
        this.ivScan = ivScan;
        this.titleText = titleText;
        this.valueText = valueText;
        this.edit = edit;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewHcFormSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHcFormSerialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent to build LayoutParams and the
    // addView below does the attaching. When attachToParent is true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.view_hc_form_serial_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHcFormSerialNumberBinding bind(@NonNull View rootView) {
    return new ViewHcFormSerialNumberBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.edit),
        required(rootView, R.id.iv_scan),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.edit),
        required(rootView, R.id.edit),
        required(rootView, R.id.tv_error),
        required(rootView, R.id.tv_title));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    // A missing id fails at bind time with its resource name in the message, rather than leaving a
    // non-null field null.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
