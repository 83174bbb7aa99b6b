/*
 * Binds the activity_corporate_info_list layout, whose root is a RecyclerView. bind stores that
 * root under both corporateList and memberList and looks up recycler_view for the third field. An
 * adapter set through corporateList or memberList lands on the same list, and the later call
 * replaces the earlier one.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityCorporateInfoListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView corporateList;

  @NonNull
  public final RecyclerView memberList;
  @NonNull
  public final RecyclerView recyclerView;


  public ActivityCorporateInfoListBinding(@NonNull RecyclerView corporateList,
      @NonNull RecyclerView memberList,
      @NonNull RecyclerView recyclerView) {
    this.corporateList = corporateList;
    this.memberList = memberList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns corporateList, which is the root RecyclerView itself.
    return corporateList;
  }

  @NonNull
  public static ActivityCorporateInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorporateInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_corporate_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById on a view also checks the view itself, so recycler_view may be the root or any
   * descendant; if it is absent, required throws.
   */
  @NonNull
  public static ActivityCorporateInfoListBinding bind(@NonNull View rootView) {
    // the layout is the one list: the root is the list under each name
    return new ActivityCorporateInfoListBinding(
        (RecyclerView) rootView,
        (RecyclerView) rootView,
        required(rootView, R.id.recycler_view));
  }

  /**
   * Throws NullPointerException naming the id when the lookup fails.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
