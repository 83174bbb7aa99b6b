package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;

/**
 * 子表单
 */
public final class ViewSubFormBinding implements ViewBinding {
  /**
   * Views of a sub-form block with its add and delete buttons. Each reference is final.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FillStyleButton addBtn;

  @NonNull
  public final FrameStyleButton deleteBtn;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow the field order. hint and title are both TextViews and must not be swapped.
   */
  public ViewSubFormBinding(@NonNull LinearLayout rootView, @NonNull FillStyleButton addBtn,
      @NonNull FrameStyleButton deleteBtn, @NonNull LinearLayout header, @NonNull TextView hint,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.deleteBtn = deleteBtn;
    this.header = header;
    this.hint = hint;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
