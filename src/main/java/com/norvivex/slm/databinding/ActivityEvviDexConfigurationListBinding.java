package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;

public final class ActivityEvviDexConfigurationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KeywordSearchText searchText;

  /**
   * Arguments follow the sequence searchContainer, searchText, imageView, recyclerView, not the
   * field declaration order; call sites must keep this sequence.
   */
  public ActivityEvviDexConfigurationListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout searchContainer, @NonNull KeywordSearchText searchText,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
