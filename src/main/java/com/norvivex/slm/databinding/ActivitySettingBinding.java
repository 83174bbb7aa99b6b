package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FrameStyleButton;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameStyleButton buttonText;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThirdly;

  @NonNull
  public final TextView textNameFirst;

  @NonNull
  public final TextView textNameSecond;

  /**
   * Three LinearLayouts and two TextViews share types, so only their position keeps them apart.
   * buttonText comes after textNameSecond and before textView6, unlike the field order.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull LinearLayout layoutThirdly, @NonNull TextView textNameFirst,
      @NonNull TextView textNameSecond, @NonNull FrameStyleButton buttonText,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThirdly = layoutThirdly;
    this.textNameFirst = textNameFirst;
    this.textNameSecond = textNameSecond;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
