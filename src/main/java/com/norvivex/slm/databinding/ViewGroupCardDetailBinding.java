/*
 * Binds view_group_card_detail, a ShadowLayout root, to a checkbox and two layouts. bind looks up
 * three ids, cb_title, ll and view_layout, each twice, so checkBox and cbTitle are one view,
 * firstLayout and ll one LinearLayout, and secondLayout and viewLayout another. A missing id
 * throws NullPointerException naming it.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewGroupCardDetailBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  /**
   * Same object as cbTitle; this reference requires cb_title to be a CheckBox, while cbTitle
   * exposes it only as CompoundButton.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Resolved from R.id.ll, the same view as ll.
   */
  @NonNull
  public final LinearLayout firstLayout;

  /**
   * Resolved from R.id.view_layout, the same view as viewLayout.
   */
  @NonNull
  public final LinearLayout secondLayout;
  @NonNull
  public final CompoundButton cbTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout viewLayout;


  public ViewGroupCardDetailBinding(@NonNull ShadowLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull CompoundButton cbTitle,
      @NonNull LinearLayout ll,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.cbTitle = cbTitle;
    this.ll = ll;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the ShadowLayout root, which bind casts.
    View root = inflater.inflate(R.layout.view_group_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupCardDetailBinding bind(@NonNull View rootView) {
    return new ViewGroupCardDetailBinding(
        (ShadowLayout) rootView,
        required(rootView, R.id.cb_title),
        required(rootView, R.id.ll),
        required(rootView, R.id.view_layout),
        required(rootView, R.id.cb_title),
        required(rootView, R.id.ll),
        required(rootView, R.id.view_layout));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Thrown for any of the three ids missing from the tree.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
