/*
 * Binds the activity_evvi_dex_configuration_list layout to typed fields. The one-argument inflate
 * calls the three-argument inflate, which builds the view tree and hands its root to bind. bind
 * finds each child by id under a LinearLayout root and passes the results, in order, to the
 * constructor, which stores them in public final fields.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityEvviDexConfigurationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as etKey, because bind fills both from the et_key lookup. Text set through one
   * field shows through the other.
   */
  @NonNull
  public final KeywordSearchText searchText;
  @NonNull
  public final KeywordSearchText etKey;


  /**
   * Arguments follow the sequence searchContainer, searchText, ivSearch, recyclerView, not the
   * field declaration order; call sites must keep this sequence.
   */
  public ActivityEvviDexConfigurationListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout searchContainer, @NonNull KeywordSearchText searchText,
      @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull KeywordSearchText etKey) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
    this.etKey = etKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvviDexConfigurationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's own
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvviDexConfigurationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // The parent is still used to build the root's LayoutParams, and attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_evvi_dex_configuration_list, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvviDexConfigurationListBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first id that is absent is the one reported.
    // All five ids, search_container included, must exist under the root for bind to return.
    return new ActivityEvviDexConfigurationListBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.search_container),
        required(rootView, R.id.et_key),
        required(rootView, R.id.iv_search),
        required(rootView, R.id.recycler_view),
        required(rootView, R.id.et_key));
  }

  /**
   * T is inferred from the constructor parameter at each call, so a view of the wrong class fails
   * with ClassCastException in bind, not here. A null result becomes a NullPointerException whose
   * message holds the id's full resource name in package:id/name form.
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
