/*
 * Binds the activity_bind_wechat_error layout, a LinearLayout with two buttons and a message text.
 * bind looks up each of its three ids twice, so unbindButton and btnCancel, retryButton and
 * btnConfirm, and messageText and tv are pairs of names for one view. Setting a click listener
 * through both names of a pair leaves only the later one active.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityBindWechatErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameStyleButton unbindButton;

  @NonNull
  public final FillStyleButton retryButton;

  @NonNull
  public final TextView messageText;
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tv;


  /**
   * unbind_button must pass as both FrameStyleButton and Button, and retry_button as both
   * FillStyleButton and Button, since bind feeds each view into two of these parameters; otherwise
   * bind throws ClassCastException.
   */
  public ActivityBindWechatErrorBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameStyleButton unbindButton, @NonNull FillStyleButton retryButton,
      @NonNull TextView messageText,
      @NonNull Button btnCancel,
      @NonNull Button btnConfirm,
      @NonNull TextView tv) {
    this.rootLayout = rootLayout;
    this.unbindButton = unbindButton;
    this.retryButton = retryButton;
    this.messageText = messageText;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBindWechatErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWechatErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent is allowed when attachToParent is false; the view is then returned detached.
    View root = inflater.inflate(R.layout.activity_bind_wechat_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWechatErrorBinding bind(@NonNull View rootView) {
    return new ActivityBindWechatErrorBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.unbind_button),
        required(rootView, R.id.retry_button),
        required(rootView, R.id.message_text),
        // the screen reads its buttons and message under two names: both name the same view
        required(rootView, R.id.unbind_button),
        required(rootView, R.id.retry_button),
        required(rootView, R.id.message_text));
  }

  /**
   * Throws NullPointerException with the id's resource name rather than returning null.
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
