/*
 * Binds the activity_map_selection layout, which holds a map view, an edit box, a current-position
 * icon, a search icon, cancel and confirm texts and an included common list. inflate builds the
 * tree and calls bind. bind resolves every child by id and feeds the results positionally into the
 * constructor. The included list's view is handed to IncludeCommonListBinding.bind, so that part
 * of the screen is reached through commonList rather than through fields here. Several ids are
 * read twice, so more than one field can point at the same view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.dorvovio.shape.RShapeTextView;
import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityMapSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by IncludeCommonListBinding.bind from the view at common_list; its own children are
   * reached through that binding.
   */
  @NonNull
  public final IncludeCommonListBinding commonList;

  @NonNull
  public final ThemeEditText editText;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final ImageView imageStatus2;

  /**
   * Fed from the map_view id; it is the only view bound here that is typed as a map.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final RShapeTextView textView4;
  @NonNull
  public final ThemeEditText edit;

  @NonNull
  public final ImageView ivCurrentPosition;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;


  /**
   * The three Guideline arguments and layoutMapViewContainer sit between editText and mapView.
   * Every later argument's position therefore counts them, and a call site that drops or reorders
   * one shifts same-typed views into the wrong fields.
   */
  public ActivityMapSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCommonListBinding commonList, @NonNull ThemeEditText editText,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView imageStatus, @NonNull ImageView imageStatus2,
      @NonNull LinearLayout layoutMapViewContainer, @NonNull TextureMapView mapView,
      @NonNull TextView textStatus, @NonNull RShapeTextView textView4,
      @NonNull ThemeEditText edit,
      @NonNull ImageView ivCurrentPosition,
      @NonNull ImageView ivSearch,
      @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.commonList = commonList;
    this.editText = editText;
    this.imageStatus = imageStatus;
    this.imageStatus2 = imageStatus2;
    this.mapView = mapView;
    this.textStatus = textStatus;
    this.textView4 = textView4;
    this.edit = edit;
    this.ivCurrentPosition = ivCurrentPosition;
    this.ivSearch = ivSearch;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to this layout's root, which bind
    // needs to cast to ConstraintLayout. When a parent is given, it still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_map_selection, parent, false);
    // A true flag needs a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSelectionBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right, so the common_list lookup and its nested bind
    // run first. If map_view is missing, the lookups from common_list through
    // layout_map_view_container succeed and the map_view lookup throws. Repeated ids return the
    // view that the first lookup found.
    return new ActivityMapSelectionBinding(
        (ConstraintLayout) rootView,
        IncludeCommonListBinding.bind(required(rootView, R.id.common_list)),
        // One search box, one current-place button, one search button, one cancel and one
        // confirm: editText, imageStatus, imageStatus2, textStatus and textView4 are those views.
        required(rootView, R.id.edit),
        required(rootView, R.id.guideline1),
        required(rootView, R.id.guideline2),
        required(rootView, R.id.guideline3),
        required(rootView, R.id.iv_current_position),
        required(rootView, R.id.iv_search),
        required(rootView, R.id.layout_map_view_container),
        required(rootView, R.id.map_view),
        required(rootView, R.id.tv_cancel),
        required(rootView, R.id.tv_sure),
        required(rootView, R.id.edit),
        required(rootView, R.id.iv_current_position),
        required(rootView, R.id.iv_search),
        required(rootView, R.id.tv_cancel),
        required(rootView, R.id.tv_sure));
  }

  /**
   * A null lookup becomes a NullPointerException naming the resource. A view of the wrong class
   * passes this method and fails with ClassCastException at the call site in bind, because T is
   * erased here.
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
