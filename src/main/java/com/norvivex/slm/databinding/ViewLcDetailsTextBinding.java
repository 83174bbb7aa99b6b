/*
 * Holds the views of the view_lc_details_text layout under a LinearLayout root. bind looks up
 * R.id.ll_content and R.id.tv_title twice each through required, so contentLayout and llContent
 * share one view and textView and tvTitle share another. inflate creates the tree and passes its
 * root to bind.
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

public final class ViewLcDetailsTextBinding implements ViewBinding {
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final TextView textView;

    @NonNull public final LinearLayout rootLayout;
  /**
   * Same view as contentLayout, with the wider ViewGroup type; children added through either field
   * go into one container.
   */
  @NonNull
  public final ViewGroup llContent;

  @NonNull
  public final TextView tvTitle;


    public ViewLcDetailsTextBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextView textView,
            @NonNull ViewGroup llContent,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.llContent = llContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // why bind can cast it; parent is added to only when asked.
    View root = inflater.inflate(R.layout.view_lc_details_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsTextBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout or R.id.ll_content is not one.
    return new ViewLcDetailsTextBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.ll_content),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.ll_content),
        required(rootView, R.id.tv_title));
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
