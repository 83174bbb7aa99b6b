package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.mitara.app.view.text.ThemeEditText;

/**
 * 评分
 */
public final class ViewRateExtBinding implements ViewBinding {
  /**
   * Views of the rating extension. Each reference is final.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flTag;

  @NonNull
  public final ThemeEditText inputScore;

  @NonNull
  public final TextView tvLabel;

  /**
   * inputScore is passed before flTag, the reverse of the field order. tvLabel comes last.
   */
  public ViewRateExtBinding(@NonNull LinearLayout rootView, @NonNull ThemeEditText inputScore,
      @NonNull FlexboxLayout flTag, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.inputScore = inputScore;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
