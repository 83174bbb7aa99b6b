/*
 * View binding for the single-text details row layout: a LinearLayout root and its two text views.
 * Both inflate overloads end in bind, which looks each child up by id.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLcDetailsSingleTextBinding implements ViewBinding {
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView textView;

    @NonNull public final LinearLayout rootLayout;

    /** The field's title, then its value. */
    public ViewLcDetailsSingleTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvTitle,
            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsSingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the root still takes its layout params from parent. It
    // is added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.view_lc_details_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsSingleTextBinding bind(@NonNull View rootView) {
    // The layout root must itself be a LinearLayout, or this cast throws.
    return new ViewLcDetailsSingleTextBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.tv_title),
        required(rootView, R.id.text_view));
  }

  /**
   * findViewById searches the root and all its descendants. A missing id throws with the resource
   * name, so a layout that lacks a view fails at binding time.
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
