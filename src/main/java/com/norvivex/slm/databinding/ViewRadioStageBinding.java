package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.progress.StageProgressView;

/**
 * 单选阶段
 */
public final class ViewRadioStageBinding implements ViewBinding {
  /**
   * Views of the single-choice stage picker. Each reference is final.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView endRemark;

  @NonNull
  public final TextView startRemark;

  @NonNull
  public final StageProgressView stageView;

  /**
   * stageView is the second argument, although it is the last field. endRemark comes before
   * startRemark, and both are TextViews.
   */
  public ViewRadioStageBinding(@NonNull LinearLayout rootView,
      @NonNull StageProgressView stageView, @NonNull TextView endRemark,
      @NonNull TextView startRemark) {
    this.rootView = rootView;
    this.endRemark = endRemark;
    this.startRemark = startRemark;
    this.stageView = stageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
