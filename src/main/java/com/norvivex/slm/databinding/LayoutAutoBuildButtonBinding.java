/*
 * Binds the layout_auto_build_button layout to typed button fields. inflate builds the tree and
 * passes its root to bind, which casts it to LinearLayout and resolves children by id through
 * required. Only five ids are looked up, btn, btn1, btn2, btn_more and ll_btn, and four of them
 * are fetched twice. The typed buttons and the plain Button fields are therefore pairs of
 * references to the same views.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class LayoutAutoBuildButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fetched with R.id.btn, the same id as btn, so text or listeners set through either field reach
   * one view; secondButton pairs with btn1, thirdButton with btn2 and frameButton with btn_more in
   * the same way.
   */
  @NonNull
  public final FillStyleButton firstButton;

  @NonNull
  public final FillStyleButton secondButton;

  @NonNull
  public final FillStyleButton thirdButton;

  @NonNull
  public final FrameStyleButton frameButton;

  /**
   * llBtn is the only field resolved from ll_btn, and it is a child found by id, distinct from
   * rootView.
   */
  @NonNull
  public final LinearLayout llBtn;
  @NonNull
  public final Button btn;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btnMore;


  public LayoutAutoBuildButtonBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton firstButton, @NonNull FillStyleButton secondButton,
      @NonNull FillStyleButton thirdButton, @NonNull FrameStyleButton frameButton,
      @NonNull LinearLayout llBtn,
      @NonNull Button btn,
      @NonNull Button btn1,
      @NonNull Button btn2,
      @NonNull Button btnMore) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.frameButton = frameButton;
    this.llBtn = llBtn;
    this.btn = btn;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnMore = btnMore;
  }

  /**
   * Returns the LinearLayout passed as rootView, not llBtn, though both share a type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoBuildButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoBuildButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_auto_build_button, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoBuildButtonBinding bind(@NonNull View rootView) {
    // Each lookup is cast to its constructor parameter type at this call, so the view with id btn
    // must be a FillStyleButton and btn_more a FrameStyleButton, or bind throws ClassCastException
    // before any field is set.
    return new LayoutAutoBuildButtonBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn),
        required(rootView, R.id.btn1),
        required(rootView, R.id.btn2),
        required(rootView, R.id.btn_more),
        required(rootView, R.id.ll_btn),
        required(rootView, R.id.btn),
        required(rootView, R.id.btn1),
        required(rootView, R.id.btn2),
        required(rootView, R.id.btn_more));
  }

  private static <T extends View> T required(View rootView, int id) {
    // Returns the first view with the id found in rootView's subtree, rootView included; the
    // generic type lets the caller's parameter decide the cast.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
