/*
 * Wraps R.layout.view_process_node, whose root is a ConstraintLayout holding expand and state
 * icons, two plain Views, a content layout, a RecyclerView and several TextViews. bind fetches
 * each child through required and passes it by position. Several ids fill two parameters, so some
 * fields share one view. tvNodeTime and rvProcessor are set as aliases of time and rv. tvNodeRule
 * is the only field found outside required.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 流程
 */
public final class ViewProcessNodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final View lineBottom;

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
  public final View lineTop;
  @NonNull
  public final ImageView ivNodeState;

  @NonNull
  public final ViewGroup llContent;

  @NonNull
  public final TextView tvNodeTitle;
  @NonNull
  public final TextView tvNodeTime;

  @NonNull
  public final TextView tvNodeRule;

  @NonNull
  public final RecyclerView rvProcessor;



  /**
   * Parameter order differs from field order. icon comes third, followed by the two spacer Views
   * lineBottom and lineTop, so positional calls must follow this list.
   */
  public ViewProcessNodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExpand,
      @NonNull ImageView icon, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull LinearLayout contentView, @NonNull RecyclerView rv, @NonNull TextView state,
      @NonNull TextView time, @NonNull TextView title,
      @NonNull ImageView ivNodeState,
      @NonNull ViewGroup llContent,
      @NonNull TextView tvNodeTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.lineBottom = lineBottom;
    this.contentView = contentView;
    this.icon = icon;
    this.rv = rv;
    this.state = state;
    this.time = time;
    this.title = title;
    this.lineTop = lineTop;
    this.ivNodeState = ivNodeState;
    this.llContent = llContent;
    this.tvNodeTitle = tvNodeTitle;
    // tvNodeTime and rvProcessor copy the references just stored, so they are the same objects as
    // time and rv.
    this.tvNodeTime = this.time;
    // Looked up directly instead of through required, so no exception is raised when tv_node_rule
    // is absent. findViewById then returns null and that null is stored. This lookup runs only
    // after every required lookup in bind has passed.
    this.tvNodeRule = rootView.findViewById(R.id.tv_node_rule);
    this.rvProcessor = this.rv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProcessNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProcessNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_process_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcessNodeBinding bind(@NonNull View rootView) {
    // iv_node_state, ll_content and tv_node_title each appear twice. So icon and ivNodeState,
    // contentView and llContent, and title and tvNodeTitle receive the same view. Arguments
    // evaluate left to right, so the first missing id in this list is reported.
    return new ViewProcessNodeBinding(
        (ConstraintLayout) rootView,
        required(rootView, R.id.iv_expand),
        required(rootView, R.id.iv_node_state),
        required(rootView, R.id.line_bottom),
        required(rootView, R.id.line_top),
        required(rootView, R.id.ll_content),
        required(rootView, R.id.rv),
        required(rootView, R.id.state),
        required(rootView, R.id.time),
        required(rootView, R.id.tv_node_title),
        required(rootView, R.id.iv_node_state),
        required(rootView, R.id.ll_content),
        required(rootView, R.id.tv_node_title));
  }

  /**
   * Generic lookup shared by bind. T comes from the constructor parameter, so a view of another
   * class fails with ClassCastException at the call site. A missing id throws here with the name
   * getResourceName gives, of the form package:id/entry.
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
