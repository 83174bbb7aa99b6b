package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.hardCode.details.HardCodeDetailsLayout;
import com.norvivex.slm.widget.bottom.FillStyleButton;

/**
 * Bundles the details layout, list, label and action button under one LinearLayout root.
 */
public final class LayoutDaqDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FillStyleButton fillButton;

  @NonNull
  public final HardCodeDetailsLayout detailsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Arguments match by position; two LinearLayout parameters share a type, so swapping them
   * compiles but binds the wrong view.
   */
  public LayoutDaqDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton fillButton, @NonNull HardCodeDetailsLayout detailsLayout,
      @NonNull LinearLayout layoutRepairs, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.fillButton = fillButton;
    this.detailsLayout = detailsLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
