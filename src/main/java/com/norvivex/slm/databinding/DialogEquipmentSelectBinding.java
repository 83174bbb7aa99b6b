package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.mitara.app.view.text.ThemeEditText;

/**
 * Holds the equipment select dialog's views. rootView is the outer LinearLayout and contentLayout
 * a separate LinearLayout field.
 */
public final class DialogEquipmentSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeEditText editText;

  @NonNull
  public final ImageFilterView filterImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  public DialogEquipmentSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeEditText editText, @NonNull ImageFilterView filterImageView,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.editText = editText;
    this.filterImageView = filterImageView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
