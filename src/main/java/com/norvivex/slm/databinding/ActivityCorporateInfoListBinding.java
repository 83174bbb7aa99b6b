package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Both fields are RecyclerView, so swapping the constructor arguments compiles.
 */
public final class ActivityCorporateInfoListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView corporateList;

  @NonNull
  public final RecyclerView memberList;

  public ActivityCorporateInfoListBinding(@NonNull RecyclerView corporateList,
      @NonNull RecyclerView memberList) {
    this.corporateList = corporateList;
    this.memberList = memberList;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns corporateList, so that list is the view the caller attaches.
    return corporateList;
  }

}
