package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.app.view.text.ThemeEditText;

/**
 * 普通数字编辑器
 */
public final class ViewNumberTextBinding implements ViewBinding {
  /**
   * Views of the plain number editor. Every field is final and is set only by the constructor.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeEditText edit;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvUnit;

  /**
   * Arguments are positional: edit, then tvLabel, then tvUnit. The last two are both TextViews, so
   * swapping them still compiles.
   */
  public ViewNumberTextBinding(@NonNull LinearLayout rootView, @NonNull ThemeEditText edit,
      @NonNull TextView tvLabel, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.edit = edit;
    this.tvLabel = tvLabel;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
