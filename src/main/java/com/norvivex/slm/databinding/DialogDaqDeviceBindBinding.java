package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.DialogFillStyleButton;
import com.norvivex.slm.widget.bottom.DialogFrameStyleButton;
import com.norvivex.slm.widget.label.FillFrameLabel;

/**
 * Holds the DAQ device bind dialog's views as final references, so callers never repeat the
 * lookups. Fields are set once and cannot be swapped out later.
 */
public final class DialogDaqDeviceBindBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DialogFrameStyleButton frameStyleButton;

  @NonNull
  public final DialogFillStyleButton fillStyleButton;

  @NonNull
  public final FillFrameLabel firstFillFrameLabel;

  @NonNull
  public final FillFrameLabel secondFillFrameLabel;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Only assigns the arguments. Several parameters share a type, so passing two FillFrameLabels,
   * ImageViews or TextViews in the wrong order still compiles and binds the wrong view.
   */
  public DialogDaqDeviceBindBinding(@NonNull FrameLayout rootView,
      @NonNull DialogFrameStyleButton frameStyleButton,
      @NonNull DialogFillStyleButton fillStyleButton, @NonNull CardView cardView,
      @NonNull FillFrameLabel firstFillFrameLabel, @NonNull FillFrameLabel secondFillFrameLabel,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.frameStyleButton = frameStyleButton;
    this.fillStyleButton = fillStyleButton;
    this.firstFillFrameLabel = firstFillFrameLabel;
    this.secondFillFrameLabel = secondFillFrameLabel;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  /**
   * Returns the FrameLayout passed as rootView, typed as View as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
