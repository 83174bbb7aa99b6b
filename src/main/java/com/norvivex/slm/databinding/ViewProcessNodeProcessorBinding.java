/*
 * Wraps R.layout.view_process_node_processor, a LinearLayout root with an RShapeFrameLayout, an
 * ImageView and a set of TextViews. bind fetches each child through required and passes them to
 * the constructor in parameter order. Four ids are fetched twice, so pairs of fields share one
 * view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeFrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 审批节点
 */
public final class ViewProcessNodeProcessorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RShapeFrameLayout image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;
  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTargetUser;

  @NonNull
  public final TextView tvTime;


  public ViewProcessNodeProcessorBinding(@NonNull LinearLayout rootView,
      @NonNull RShapeFrameLayout image, @NonNull TextView name, @NonNull TextView positionName,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView tvName,
      @NonNull TextView tvTag,
      @NonNull ImageView ivTag,
      @NonNull TextView tvComment,
      @NonNull TextView tvRemark,
      @NonNull TextView tvResult,
      @NonNull TextView tvTargetUser,
      @NonNull TextView tvTime) {
    // Each argument is stored under its own name with no aliasing here. Any sharing between fields
    // comes from the ids bind passes.
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.positionName = positionName;
    this.time = time;
    this.title = title;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.ivTag = ivTag;
    this.tvComment = tvComment;
    this.tvRemark = tvRemark;
    this.tvResult = tvResult;
    this.tvTargetUser = tvTargetUser;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProcessNodeProcessorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProcessNodeProcessorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root that bind casts. With
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_process_node_processor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcessNodeProcessorBinding bind(@NonNull View rootView) {
    // tv_name fills name and tvName, tv_target_user fills positionName and tvTargetUser, tv_time
    // fills time and tvTime, and tv_result fills title and tvResult. Text set through one field of
    // a pair therefore shows in the other. Arguments evaluate left to right, so the first missing
    // id in this order throws.
    return new ViewProcessNodeProcessorBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.image),
        required(rootView, R.id.tv_name),
        required(rootView, R.id.tv_target_user),
        required(rootView, R.id.tv_time),
        required(rootView, R.id.tv_result),
        required(rootView, R.id.tv_name),
        required(rootView, R.id.tv_tag),
        required(rootView, R.id.iv_tag),
        required(rootView, R.id.tv_comment),
        required(rootView, R.id.tv_remark),
        required(rootView, R.id.tv_result),
        required(rootView, R.id.tv_target_user),
        required(rootView, R.id.tv_time));
  }

  /**
   * Generic lookup used by bind. T follows the receiving parameter, so a wrong view class fails at
   * the call site with ClassCastException, while a missing id throws NullPointerException here.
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
