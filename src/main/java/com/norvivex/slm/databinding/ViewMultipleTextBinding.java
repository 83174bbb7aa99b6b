/*
 * Gives typed fields for the view_multiple_text layout, a LinearLayout root with a ThemeEditText
 * and several TextViews. bind looks up six ids through required and passes them to the
 * constructor; inflate creates the tree and ends in bind. editText and edit both hold the
 * R.id.edit view, and titleText and tvTitle both hold the R.id.tv_title view, while subtitleText,
 * valueText, rang and tvError each have their own id.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewMultipleTextBinding implements ViewBinding {
    /**
     * Same object as edit after bind; listeners added through either field act on one view.
     */
    @NonNull public final ThemeEditText editText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;
  @NonNull
  public final ThemeEditText edit;

  @NonNull
  public final TextView rang;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;


    public ViewMultipleTextBinding(@NonNull LinearLayout rootLayout, @NonNull ThemeEditText editText,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
            @NonNull ThemeEditText edit,
            @NonNull TextView rang,
            @NonNull TextView tvError,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.edit = edit;
        this.rang = rang;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewMultipleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultipleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root LayoutParams of the parent's type without attaching it;
    // attaching happens only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_multiple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultipleTextBinding bind(@NonNull View rootView) {
    // Eight lookups for six ids, in constructor order; throws ClassCastException if the root is
    // not a LinearLayout or R.id.edit is not a ThemeEditText.
    return new ViewMultipleTextBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.edit),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.subtitle_text),
        required(rootView, R.id.value_text),
        required(rootView, R.id.edit),
        required(rootView, R.id.rang),
        required(rootView, R.id.tv_error),
        required(rootView, R.id.tv_title));
  }

  private static <T extends View> T required(View rootView, int id) {
    // Returns the view typed as the caller's parameter type; that cast is checked in bind, not
    // here.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
