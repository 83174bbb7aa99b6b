/*
 * Binds the activity_lorvo_dex_update layout, a LinearLayout with a button, a check box, a member
 * area, a form container and text views. bind looks up cb_notice_again for both agreeCheck and
 * cbNoticeAgain, and tv_title for both contentText and tvTitle, so each pair names one view. A
 * check listener or text set through one name of a pair is what the other name reports.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.member.MemberView;
import com.norvivex.slm.widget.bottom.FillStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityLorvoDexUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FillStyleButton btn;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final TextView tvNoticeAgain;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final MemberView viewMember;
  @NonNull
  public final CompoundButton cbNoticeAgain;

  /**
   * formViewLayout is typed only as ViewGroup, so any container class in the layout binds.
   */
  @NonNull
  public final ViewGroup formViewLayout;

  @NonNull
  public final TextView tvTitle;


  /**
   * rootLayout and memberLayout are both LinearLayout, and tvNoticeAgain and contentText are both
   * TextView. Swapping either pair compiles but binds the wrong view.
   */
  public ActivityLorvoDexUpdateBinding(@NonNull LinearLayout rootLayout,
      @NonNull FillStyleButton btn, @NonNull CheckBox agreeCheck,
      @NonNull LinearLayout memberLayout, @NonNull TextView tvNoticeAgain,
      @NonNull TextView contentText, @NonNull MemberView viewMember,
      @NonNull CompoundButton cbNoticeAgain,
      @NonNull ViewGroup formViewLayout,
      @NonNull TextView tvTitle) {
    // Each field takes its argument as is; bind decides which id reaches which field.
    this.rootLayout = rootLayout;
    this.btn = btn;
    this.agreeCheck = agreeCheck;
    this.memberLayout = memberLayout;
    this.tvNoticeAgain = tvNoticeAgain;
    this.contentText = contentText;
    this.viewMember = viewMember;
    this.cbNoticeAgain = cbNoticeAgain;
    this.formViewLayout = formViewLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLorvoDexUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLorvoDexUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_lorvo_dex_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLorvoDexUpdateBinding bind(@NonNull View rootView) {
    // cb_notice_again must pass as both CheckBox and CompoundButton, and tv_title as TextView
    // under both names, else bind throws ClassCastException; form_view_layout only needs to be
    // some ViewGroup.
    return new ActivityLorvoDexUpdateBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn),
        required(rootView, R.id.cb_notice_again),
        required(rootView, R.id.member_layout),
        required(rootView, R.id.tv_notice_again),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.view_member),
        required(rootView, R.id.cb_notice_again),
        required(rootView, R.id.form_view_layout),
        required(rootView, R.id.tv_title));
  }

  /**
   * Never returns null; the first missing id in the argument order of bind is the one named in the
   * NullPointerException.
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
