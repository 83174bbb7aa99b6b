package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.widget.bottom.DialogFillStyleButton;
import com.norvivex.slm.widget.bottom.DialogFrameStyleButton;

/**
 * Holds the low-code advanced search dialog's views. The frame-style and fill-style buttons are
 * distinct types, so they cannot be swapped by mistake.
 */
public final class DialogLowCodeAdvancedSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogFrameStyleButton frameStyleButton;

  @NonNull
  public final DialogFillStyleButton fillStyleButton;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MultiTypeLayout multiTypeLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView secondTextView;

  /**
   * Only assigns the arguments. contentLayout and footerLayout are both LinearLayouts, and several
   * TextViews share a type, so argument order alone decides which field gets which view.
   */
  public DialogLowCodeAdvancedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull DialogFrameStyleButton frameStyleButton,
      @NonNull DialogFillStyleButton fillStyleButton, @NonNull TextView firstTextView,
      @NonNull LinearLayout contentLayout, @NonNull MultiTypeLayout multiTypeLayout,
      @NonNull LinearLayout footerLayout, @NonNull TextView fifthTextView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.frameStyleButton = frameStyleButton;
    this.fillStyleButton = fillStyleButton;
    this.firstTextView = firstTextView;
    this.contentLayout = contentLayout;
    this.multiTypeLayout = multiTypeLayout;
    this.footerLayout = footerLayout;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
