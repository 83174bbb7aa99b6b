package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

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
  @NonNull
  public final FrameStyleButton actionButton;

  @NonNull
  public final LinearLayout firstItem;

  @NonNull
  public final LinearLayout secondItem;

  @NonNull
  public final LinearLayout thirdItem;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;


  /**
   * Three LinearLayouts and two TextViews share types, so only their position keeps them apart.
   * buttonText comes after textNameSecond and before textView6, unlike the field order.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull LinearLayout layoutThirdly, @NonNull TextView textNameFirst,
      @NonNull TextView textNameSecond, @NonNull FrameStyleButton buttonText,
      @NonNull TextView textView6,
      @NonNull FrameStyleButton actionButton,
      @NonNull LinearLayout firstItem,
      @NonNull LinearLayout secondItem,
      @NonNull LinearLayout thirdItem,
      @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThirdly = layoutThirdly;
    this.textNameFirst = textNameFirst;
    this.textNameSecond = textNameSecond;
    this.buttonText = buttonText;
    this.actionButton = actionButton;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    return new ActivitySettingBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.layout_first),
        required(rootView, R.id.layout_second),
        required(rootView, R.id.layout_thirdly),
        required(rootView, R.id.text_name_first),
        required(rootView, R.id.text_name_second),
        required(rootView, R.id.button_text),
        required(rootView, R.id.text_view6),
        required(rootView, R.id.tv_sign_out),
        required(rootView, R.id.ll_accounts_and_security),
        required(rootView, R.id.ll_system_rights_management),
        required(rootView, R.id.ll_theme),
        required(rootView, R.id.tv_about),
        required(rootView, R.id.tv_clear_cache));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
