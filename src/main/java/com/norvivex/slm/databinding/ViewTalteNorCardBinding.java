package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;

/**
 * 关联表单
 */
public final class ViewTalteNorCardBinding implements ViewBinding {
  /**
   * Views of the related-form card. Every field is final and is set only in the constructor.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView note;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final FrameStyleButton submitBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final FillStyleButton transBtn;

  /**
   * The buttons come first, transBtn then submitBtn, followed by hint, list, rlFooter, note and
   * title. hint, note and title are all TextViews, so the order matters.
   */
  public ViewTalteNorCardBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton transBtn, @NonNull FrameStyleButton submitBtn,
      @NonNull TextView hint, @NonNull RecyclerView list, @NonNull RelativeLayout rlFooter,
      @NonNull TextView note, @NonNull TextView title) {
    this.rootView = rootView;
    this.hint = hint;
    this.list = list;
    this.note = note;
    this.rlFooter = rlFooter;
    this.submitBtn = submitBtn;
    this.title = title;
    this.transBtn = transBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
