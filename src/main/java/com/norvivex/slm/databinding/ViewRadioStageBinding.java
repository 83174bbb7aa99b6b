/*
 * Wraps R.layout.view_radio_stage, a LinearLayout root with two StageProgressView widgets and four
 * TextViews. bind fetches every child through required in constructor-parameter order. The
 * constructor stores each one under the matching field, with no aliases between them.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.progress.StageProgressView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 单选阶段
 */
public final class ViewRadioStageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView endRemark;

  @NonNull
  public final TextView startRemark;

  @NonNull
  public final StageProgressView stageView;
  @NonNull
  public final StageProgressView spv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvError;


  public ViewRadioStageBinding(@NonNull LinearLayout rootView,
      @NonNull StageProgressView stageView, @NonNull TextView endRemark,
      @NonNull TextView startRemark,
      @NonNull StageProgressView spv,
      @NonNull TextView tvTitle, @NonNull TextView tvError) {
    // Assignments go by name, so their order differs from the parameter order without effect.
    // stageView and spv are separate views found under separate ids.
    this.rootView = rootView;
    this.endRemark = endRemark;
    this.startRemark = startRemark;
    this.stageView = stageView;
    this.spv = spv;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_radio_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioStageBinding bind(@NonNull View rootView) {
    // stage_view and spv both fill StageProgressView parameters, and the four remaining ids fill
    // TextViews. Swapping two ids of the same type would still compile.
    return new ViewRadioStageBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.stage_view),
        required(rootView, R.id.end_remark),
        required(rootView, R.id.start_remark),
        required(rootView, R.id.spv),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.tv_error));
  }

  /**
   * A missing id throws NullPointerException naming the resource. A view of a different class
   * fails with ClassCastException at the call site in bind.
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
