package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the loading dialog's views: a FrameLayout root, an ImageView and the TextView used for the
 * message.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  public DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
