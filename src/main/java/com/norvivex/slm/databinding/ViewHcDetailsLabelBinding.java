/*
 * Binds view_hc_details_label, a LinearLayout root, to a label container and a title. bind looks
 * up linear_layout and tv_title, each twice, so labelLayout and linearLayout are one view and
 * textView and tvTitle another. A missing id throws NullPointerException naming it.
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

public final class ViewHcDetailsLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same view as linearLayout; this field's cast requires linear_layout to be a LinearLayout,
   * while linearLayout exposes it only as ViewGroup.
   */
  @NonNull
  public final LinearLayout labelLayout;

  /**
   * Same object as tvTitle, from R.id.tv_title.
   */
  @NonNull
  public final TextView textView;
  @NonNull
  public final ViewGroup linearLayout;

  @NonNull
  public final TextView tvTitle;


  public ViewHcDetailsLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout labelLayout, @NonNull TextView textView,
      @NonNull ViewGroup linearLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.labelLayout = labelLayout;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHcDetailsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHcDetailsLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the LinearLayout root for bind's cast.
    View root = inflater.inflate(R.layout.view_hc_details_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHcDetailsLabelBinding bind(@NonNull View rootView) {
    return new ViewHcDetailsLabelBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.linear_layout),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.linear_layout),
        required(rootView, R.id.tv_title));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Thrown for either missing id.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
