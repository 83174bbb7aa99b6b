package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.member.MemberView;
import com.norvivex.slm.widget.bottom.FillStyleButton;

/**
 * Holds the report update form: the texts, the agreement check, the member picker and the submit
 * button.
 */
public final class ActivityLorvoDexUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FillStyleButton submitButton;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final MemberView memberView;

  /**
   * rootLayout and memberLayout are both LinearLayout, and titleText and contentText are both
   * TextView. Swapping either pair compiles but binds the wrong view.
   */
  public ActivityLorvoDexUpdateBinding(@NonNull LinearLayout rootLayout,
      @NonNull FillStyleButton submitButton, @NonNull CheckBox agreeCheck,
      @NonNull LinearLayout memberLayout, @NonNull TextView titleText,
      @NonNull TextView contentText, @NonNull MemberView memberView) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.agreeCheck = agreeCheck;
    this.memberLayout = memberLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.memberView = memberView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
