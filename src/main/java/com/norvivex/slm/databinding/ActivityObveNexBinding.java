package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FrameStyleButton;

/**
 * Holds the account screen views. Fields are final and assigned only in the constructor.
 */
public final class ActivityObveNexBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final FrameStyleButton passwordButton;

  @NonNull
  public final FrameStyleButton phoneButton;

  @NonNull
  public final FrameStyleButton emailButton;

  @NonNull
  public final FrameStyleButton wechatButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView wechatText;

  /**
   * Four FrameStyleButton and three TextView parameters are positional. Swapping two of the same
   * type compiles without error, so keep the order matching the fields.
   */
  public ActivityObveNexBinding(@NonNull ScrollView scrollRoot,
      @NonNull FrameStyleButton passwordButton, @NonNull FrameStyleButton phoneButton,
      @NonNull FrameStyleButton emailButton, @NonNull FrameStyleButton wechatButton,
      @NonNull TextView phoneText, @NonNull TextView emailText, @NonNull TextView wechatText) {
    this.scrollRoot = scrollRoot;
    this.passwordButton = passwordButton;
    this.phoneButton = phoneButton;
    this.emailButton = emailButton;
    this.wechatButton = wechatButton;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same scrollRoot instance on every call.
    return scrollRoot;
  }

}
