/*
 * Wraps the views of R.layout.view_number_text, a LinearLayout root with an edit field and two
 * TextViews, so callers reach them as fields. Both inflate overloads end in bind, which finds each
 * child through required and passes it to the constructor. edit and editText hold the same object.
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

/**
 * 普通数字编辑器
 */
public final class ViewNumberTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeEditText edit;

  /** The same input as edit, under the name the number binder reads. */
  @NonNull
  public final ThemeEditText editText;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional: edit, then tvError, then tvTitle. The last two are both TextViews, so
   * swapping them still compiles.
   */
  public ViewNumberTextBinding(@NonNull LinearLayout rootView, @NonNull ThemeEditText edit,
      @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edit = edit;
    this.editText = edit;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root for bind. A non-null parent
    // still lends its layout params to the XML.
    View root = inflater.inflate(R.layout.view_number_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberTextBinding bind(@NonNull View rootView) {
    return new ViewNumberTextBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.edit),
        required(rootView, R.id.tv_error),
        required(rootView, R.id.tv_title));
  }

  /**
   * T is inferred from the constructor parameter, so a view of the wrong class fails with
   * ClassCastException at the call site. A missing id throws here with its resource name.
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
