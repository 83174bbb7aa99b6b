package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the QR code dialog's views: a FrameLayout root, the ImageView for the code and three
 * TextViews.
 */
public final class DialogQrCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Only assigns the arguments. The three TextView parameters share a type, so argument order
   * alone decides which field gets which view.
   */
  public DialogQrCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView qrCodeImageView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.qrCodeImageView = qrCodeImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
