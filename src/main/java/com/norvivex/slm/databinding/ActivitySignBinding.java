package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.signature.SignView;
import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;

/**
 * Both the root and mainContent are MotionLayouts; they are separate constructor arguments, so
 * mainContent need not be the root.
 */
public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final FrameStyleButton buttonText;

  @NonNull
  public final FillStyleButton buttonText2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MotionLayout mainContent;

  @NonNull
  public final SignView signView;

  @NonNull
  public final TextView textView;

  /**
   * buttonText is the FrameStyleButton and buttonText2 the FillStyleButton; their numbering does
   * not follow their position on screen.
   */
  public ActivitySignBinding(@NonNull MotionLayout rootView,
      @NonNull FrameStyleButton buttonText, @NonNull FillStyleButton buttonText2,
      @NonNull Guideline guideline9, @NonNull ImageView imageView,
      @NonNull MotionLayout mainContent, @NonNull SignView signView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buttonText2 = buttonText2;
    this.imageView = imageView;
    this.mainContent = mainContent;
    this.signView = signView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
