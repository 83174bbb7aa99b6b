package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;

/**
 * Holds the select template dialog's views: a MultiTypeLayout, the RecyclerView and three TextView
 * fields.
 */
public final class DialogSelectTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MultiTypeLayout multiTypeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Only assigns the arguments. Adjacent TextView parameters share a type, so argument order alone
   * decides which field gets which view.
   */
  public DialogSelectTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerLayout, @NonNull MultiTypeLayout multiTypeLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.multiTypeLayout = multiTypeLayout;
    this.recyclerView = recyclerView;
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
