/*
 * Wraps R.layout.view_sign_select, a LinearLayout root with two ImageViews, an RShapeFrameLayout,
 * a StateSelectView and four TextViews. bind fetches each child through required and hands them to
 * the constructor in parameter order. The constructor stores each under its own field with no
 * shared views.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeFrameLayout;
import com.norvivex.slm.widget.select.StateSelectView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 签到-签到选择
 */
public final class ViewSignSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView check;

  @NonNull
  public final StateSelectView detail;

  @NonNull
  public final RShapeFrameLayout frame;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvError;

  public ViewSignSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView arrow, @NonNull ImageView check, @NonNull RShapeFrameLayout frame,
      @NonNull StateSelectView detail, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView tvError) {
    // Assignments go by name, so their order differs from the parameters without effect.
    this.rootView = rootView;
    this.arrow = arrow;
    this.check = check;
    this.detail = detail;
    this.frame = frame;
    this.name = name;
    this.subtitle = subtitle;
    this.title = title;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so bind gets the layout root. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_sign_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignSelectBinding bind(@NonNull View rootView) {
    // Arguments are positional. name comes right after the root and before the images, and
    // subtitle, title and tv_error fill three TextView parameters in a row, so a swap among
    // TextView ids would still compile.
    return new ViewSignSelectBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.name),
        required(rootView, R.id.arrow),
        required(rootView, R.id.check),
        required(rootView, R.id.frame),
        required(rootView, R.id.detail),
        required(rootView, R.id.subtitle),
        required(rootView, R.id.title),
        required(rootView, R.id.tv_error));
  }

  /**
   * A missing id throws NullPointerException with its resource name. A frame or detail view of
   * another class fails with ClassCastException at the call site.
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
