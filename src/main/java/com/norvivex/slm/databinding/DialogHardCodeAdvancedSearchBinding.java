package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.mitara.lowcode.LowCodeLayout;

/**
 * Holds the hard-code advanced search dialog's views. These include the LowCodeLayout and the
 * MultiTypeLayout next to the plain LinearLayout content area.
 */
public final class DialogHardCodeAdvancedSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LowCodeLayout lowCodeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MultiTypeLayout multiTypeLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Only assigns the arguments. Several TextView parameters are adjacent and share a type, so
   * argument order alone decides which field gets which view.
   */
  public DialogHardCodeAdvancedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LowCodeLayout lowCodeLayout, @NonNull LinearLayout contentLayout,
      @NonNull MultiTypeLayout multiTypeLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.lowCodeLayout = lowCodeLayout;
    this.contentLayout = contentLayout;
    this.multiTypeLayout = multiTypeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = fourthTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
