package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;

/**
 * 关联表单-查询
 */
public final class ViewSylaRiaBinding implements ViewBinding {
  /**
   * Views of the related-form query bar. Each reference is final.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout condition;

  @NonNull
  public final FillStyleButton searchBtn;

  @NonNull
  public final TextView tvLabel;

  /**
   * Arguments run searchBtn, tvLabel, condition, which differs from the field order, so positional
   * calls must follow this list.
   */
  public ViewSylaRiaBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton searchBtn, @NonNull TextView tvLabel,
      @NonNull FrameLayout condition, @NonNull TextView textView) {
    this.rootView = rootView;
    this.condition = condition;
    this.searchBtn = searchBtn;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
