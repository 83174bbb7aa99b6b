package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;

public final class ActivityBindWechatErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameStyleButton unbindButton;

  @NonNull
  public final FillStyleButton retryButton;

  @NonNull
  public final TextView messageText;

  /**
   * unbindButton is a FrameStyleButton and retryButton a FillStyleButton, so the compiler rejects
   * them swapped. messageText is the only text view.
   */
  public ActivityBindWechatErrorBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameStyleButton unbindButton, @NonNull FillStyleButton retryButton,
      @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.unbindButton = unbindButton;
    this.retryButton = retryButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
