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

/**
 * Holds direct references to the views of the map selection screen; every field is final and
 * non-null, so callers use them without further lookups.
 */
public final class ActivityMapSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * commonList is itself a binding for an included layout, so its views are reached through it,
   * not directly from this class.
   */
  @NonNull
  public final IncludeCommonListBinding commonList;

  @NonNull
  public final ThemeEditText editText;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final ImageView imageStatus2;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final RShapeTextView textView4;

  /**
   * Arguments are positional; imageStatus and imageStatus2 share a type, so swapping them compiles
   * but binds each field to the other view.
   */
  public ActivityMapSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCommonListBinding commonList, @NonNull ThemeEditText editText,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView imageStatus, @NonNull ImageView imageStatus2,
      @NonNull LinearLayout layoutMapViewContainer, @NonNull TextureMapView mapView,
      @NonNull TextView textStatus, @NonNull RShapeTextView textView4) {
    this.rootView = rootView;
    this.commonList = commonList;
    this.editText = editText;
    this.imageStatus = imageStatus;
    this.imageStatus2 = imageStatus2;
    this.mapView = mapView;
    this.textStatus = textStatus;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
