package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 流程
 */
public final class ViewProcessNodeBinding implements ViewBinding {
  /**
   * Views of one process node. All ten references are final and fixed at construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView;

  /**
   * Parameter order differs from field order. icon comes third, followed by the two spacer Views
   * bottomView and topView, so positional calls must follow this list.
   */
  public ViewProcessNodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView icon, @NonNull View bottomView, @NonNull View topView,
      @NonNull LinearLayout contentView, @NonNull RecyclerView rv, @NonNull TextView state,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomView = bottomView;
    this.contentView = contentView;
    this.icon = icon;
    this.rv = rv;
    this.state = state;
    this.time = time;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
