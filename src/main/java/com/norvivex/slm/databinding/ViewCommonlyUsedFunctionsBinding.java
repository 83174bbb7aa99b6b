/*
 * Binds view_commonly_used_functions, a ShadowLayout root, to a list and three texts. bind
 * resolves four distinct ids; rv_common and tv_tip are fetched twice, so recyclerView and rvCommon
 * are one RecyclerView and secondTextView and tvTip one TextView. first_text_view and tv_null are
 * fetched once each, and a missing id throws NullPointerException naming it.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewCommonlyUsedFunctionsBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  /**
   * Same RecyclerView as rvCommon; setting an adapter through either field affects the one list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The only field for first_text_view, which has no named twin.
   */
  @NonNull
  public final TextView firstTextView;

  /**
   * Resolved from R.id.tv_tip, so it is the same view as tvTip.
   */
  @NonNull
  public final TextView secondTextView;
  @NonNull
  public final RecyclerView rvCommon;

  /**
   * Found under R.id.tv_null and has no generic alias.
   */
  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvTip;


  public ViewCommonlyUsedFunctionsBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView,
      @NonNull RecyclerView rvCommon,
      @NonNull TextView tvNull,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.rvCommon = rvCommon;
    this.tvNull = tvNull;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonlyUsedFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonlyUsedFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the ShadowLayout root instead of the parent, so the
    // cast in bind holds.
    View root = inflater.inflate(R.layout.view_commonly_used_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonlyUsedFunctionsBinding bind(@NonNull View rootView) {
    return new ViewCommonlyUsedFunctionsBinding(
        (ShadowLayout) rootView,
        // recyclerView is the common list; firstTextView the card's title, secondTextView the tip.
        required(rootView, R.id.rv_common),
        required(rootView, R.id.first_text_view),
        required(rootView, R.id.tv_tip),
        required(rootView, R.id.rv_common),
        required(rootView, R.id.tv_null),
        required(rootView, R.id.tv_tip));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Raised for any of the four ids absent from the tree.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
