package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;

public final class ActivityAbsFlowFormOperateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final FillStyleButton fillButton;

  @NonNull
  public final FrameStyleButton frameButton;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Four parameters are LinearLayout. Passing them out of order compiles but binds the wrong
   * layouts.
   */
  public ActivityAbsFlowFormOperateBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout topLayout, @NonNull FillStyleButton fillButton,
      @NonNull FrameStyleButton frameButton, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout) {
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.fillButton = fillButton;
    this.frameButton = frameButton;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
