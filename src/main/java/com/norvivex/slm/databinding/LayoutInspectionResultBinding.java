package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;

/**
 * The root is a ScrollView, so the whole inspection result content scrolls as one unit.
 */
public final class LayoutInspectionResultBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final View divider;

  /**
   * Many parameters share the TextView type, so a call with its arguments out of order still
   * compiles and silently binds the wrong views; order must follow the layout.
   */
  public LayoutInspectionResultBinding(@NonNull ScrollView rootView, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView, @NonNull View divider) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.divider = divider;
  }

  /**
   * Returns the ScrollView; the two Groups only control the visibility of the views they reference
   * and cannot act as the root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
