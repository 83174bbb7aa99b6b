package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.app.view.text.ThemeEditText;

/**
 * Dialog content for a number range: two ThemeEditText fields and two labels in a LinearLayout.
 */
public final class ViewDialogNumberRangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeEditText firstEditText;

  @NonNull
  public final ThemeEditText secondEditText;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * The two edit fields share a type, so argument order alone decides which is firstEditText and
   * which is secondEditText.
   */
  public ViewDialogNumberRangeBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeEditText firstEditText, @NonNull ThemeEditText secondEditText,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
