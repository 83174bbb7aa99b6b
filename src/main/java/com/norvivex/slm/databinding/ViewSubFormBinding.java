/*
 * Wraps R.layout.view_sub_form, a LinearLayout root with two FillStyleButtons, a FrameStyleButton,
 * a header LinearLayout, a ViewGroup and TextViews. bind fetches each child through required in
 * parameter order. tv_error and tv_title are each passed twice, so hint shares a view with tvError
 * and title with tvTitle.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 子表单
 */
public final class ViewSubFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FillStyleButton btnAdd;

  @NonNull
  public final FillStyleButton btnSelect;

  @NonNull
  public final FrameStyleButton deleteBtn;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;
  @NonNull
  public final ViewGroup linearLayout;

  /** The rows' container under the name the sub-form delegate reads; the same view as linearLayout. */
  @NonNull
  public final ViewGroup container;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;


  public ViewSubFormBinding(@NonNull LinearLayout rootView, @NonNull FillStyleButton btnAdd, @NonNull FillStyleButton btnSelect,
      @NonNull FrameStyleButton deleteBtn, @NonNull LinearLayout header, @NonNull TextView hint,
      @NonNull TextView title,
      @NonNull ViewGroup linearLayout,
      @NonNull TextView tvError,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSelect = btnSelect;
    this.deleteBtn = deleteBtn;
    this.header = header;
    this.hint = hint;
    // title here and tvTitle below are the same TextView when built by bind, as are hint and
    // tvError.
    this.title = title;
    // linearLayout and container hold one object, so children added through either go into the
    // same layout.
    this.linearLayout = linearLayout;
    this.container = linearLayout;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so bind gets the layout root. attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_sub_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubFormBinding bind(@NonNull View rootView) {
    // Arguments evaluate left to right, so the first missing id in this list throws. The button
    // ids must be the matching widget classes, or the cast at this call fails with
    // ClassCastException.
    return new ViewSubFormBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn_add),
        required(rootView, R.id.btn_select),
        required(rootView, R.id.delete_btn),
        required(rootView, R.id.header),
        required(rootView, R.id.tv_error),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.linear_layout),
        required(rootView, R.id.tv_error),
        required(rootView, R.id.tv_title));
  }

  /**
   * A missing id throws NullPointerException naming the resource through getResourceName.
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
