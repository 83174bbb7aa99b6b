/*
 * Binds the activity_obve_nex layout, a ScrollView with a password button, three account buttons
 * and three account texts. bind looks up each of the email, phone and wechat buttons and texts
 * twice. So btnMail, btnPhone and btnWeChat are the same views as emailButton, phoneButton and
 * wechatButton, and tvMail, tvPhone and tvWeChat are the same as emailText, phoneText and
 * wechatText. btnPassword has a single name.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityObveNexBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final FrameStyleButton btnPassword;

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
  @NonNull
  public final TextView btnMail;

  @NonNull
  public final TextView btnPhone;

  @NonNull
  public final TextView btnWeChat;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWeChat;


  /**
   * The button pairs are typed FrameStyleButton in one slot and TextView in the other, so each of
   * the three button views must pass as both or bind throws ClassCastException. Nine TextView
   * parameters in a row mean a swap in bind still compiles.
   */
  public ActivityObveNexBinding(@NonNull ScrollView scrollRoot,
      @NonNull FrameStyleButton btnPassword, @NonNull FrameStyleButton phoneButton,
      @NonNull FrameStyleButton emailButton, @NonNull FrameStyleButton wechatButton,
      @NonNull TextView phoneText, @NonNull TextView emailText, @NonNull TextView wechatText,
      @NonNull TextView btnMail,
      @NonNull TextView btnPhone,
      @NonNull TextView btnWeChat,
      @NonNull TextView tvMail,
      @NonNull TextView tvPhone,
      @NonNull TextView tvWeChat) {
    this.scrollRoot = scrollRoot;
    this.btnPassword = btnPassword;
    this.phoneButton = phoneButton;
    this.emailButton = emailButton;
    this.wechatButton = wechatButton;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.wechatText = wechatText;
    this.btnMail = btnMail;
    this.btnPhone = btnPhone;
    this.btnWeChat = btnWeChat;
    this.tvMail = tvMail;
    this.tvPhone = tvPhone;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollRoot;
  }

  @NonNull
  public static ActivityObveNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObveNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout parameters only; the root is attached on the next lines when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_obve_nex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObveNexBinding bind(@NonNull View rootView) {
    // The root must be a ScrollView. The button order differs between the two groups, phone then
    // email in the first and email then phone in the second, matching the constructor's parameter
    // order.
    return new ActivityObveNexBinding(
        (ScrollView) rootView,
        required(rootView, R.id.btn_password),
        required(rootView, R.id.phone_button),
        required(rootView, R.id.email_button),
        required(rootView, R.id.wechat_button),
        required(rootView, R.id.phone_text),
        required(rootView, R.id.email_text),
        required(rootView, R.id.wechat_text),
        // the screen reads each button and text under two names: both name the same view
        required(rootView, R.id.email_button),
        required(rootView, R.id.phone_button),
        required(rootView, R.id.wechat_button),
        required(rootView, R.id.email_text),
        required(rootView, R.id.phone_text),
        required(rootView, R.id.wechat_text));
  }

  /**
   * Throws NullPointerException with the id's resource name on a missing view; the first miss
   * stops bind.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
