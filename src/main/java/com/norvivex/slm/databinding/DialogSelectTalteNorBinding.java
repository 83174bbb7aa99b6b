package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;

/**
 * Holds the select relation form dialog's views. The dialog has many same-typed pairs: two
 * FrameLayouts, two content LinearLayouts and two RadioButtons. The field names are the only way
 * to tell them apart.
 */
public final class DialogSelectTalteNorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FillStyleButton fillStyleButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ThemeEditText editText;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final LinearLayout firstContentLayout;

  @NonNull
  public final ImageFilterView filterImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout secondContentLayout;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Only assigns the arguments. Swapping any two same-typed parameters compiles without warning
   * and binds the wrong view, so callers must keep this exact order.
   */
  public DialogSelectTalteNorBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton fillStyleButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull ThemeEditText editText, @NonNull FrameLayout firstFrameLayout,
      @NonNull FrameLayout secondFrameLayout, @NonNull LinearLayout firstContentLayout,
      @NonNull ImageFilterView filterImageView, @NonNull ImageView imageView,
      @NonNull LinearLayout secondContentLayout, @NonNull RadioButton firstRadioButton,
      @NonNull RadioButton secondRadioButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.fillStyleButton = fillStyleButton;
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.firstContentLayout = firstContentLayout;
    this.filterImageView = filterImageView;
    this.imageView = imageView;
    this.secondContentLayout = secondContentLayout;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.fourthTextView = fourthTextView;
  }

  /**
   * Returns the outer LinearLayout, not either content layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
