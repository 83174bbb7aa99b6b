package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;

/**
 * Holds the search input, the filter icon and a divider. Fields are final and set once.
 */
public final class ActivityDaqManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final KeywordSearchText searchInput;

  @NonNull
  public final ImageFilterView filterIcon;

  @NonNull
  public final View divider;

  /**
   * divider is typed as a plain View, so any view fits that argument. Keep the order matching the
   * fields, since getRoot returns rootLayout.
   */
  public ActivityDaqManagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull KeywordSearchText searchInput, @NonNull ImageFilterView filterIcon,
      @NonNull ImageView filterImage, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.filterIcon = filterIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
