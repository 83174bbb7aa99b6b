/*
 * Exposes the fourteen child views of item_view_lorvo_dex_details, a LinearLayout root, as typed
 * final fields. inflate builds the tree without attaching it, optionally adds it to parent, then
 * calls bind. bind resolves every child through required in the order of the constructor's
 * parameters, and the constructor only stores them. Each field maps to its own id, so no two
 * fields share a view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.member.MemberView;
import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewLorvoDexDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameStyleButton frameStyleButton;

  @NonNull
  public final FillStyleButton fillStyleButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final MemberView viewMember;
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final TextView cbTitle;

  /**
   * detailViewLayout, linearLayout and ll are typed as ViewGroup. The layout may use any container
   * for detail_view_layout, linear_layout and ll, and callers that need container-specific methods
   * must cast.
   */
  @NonNull
  public final ViewGroup detailViewLayout;

  @NonNull
  public final ViewGroup linearLayout;

  @NonNull
  public final ViewGroup ll;


  public ItemViewLorvoDexDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameStyleButton frameStyleButton, @NonNull FillStyleButton fillStyleButton,
      @NonNull CheckBox checkBox, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout fourthLayout, @NonNull MemberView viewMember,
      @NonNull Button btnDelete,
      @NonNull Button btnEdit,
      @NonNull TextView cbTitle,
      @NonNull ViewGroup detailViewLayout,
      @NonNull ViewGroup linearLayout,
      @NonNull ViewGroup ll) {
    this.rootView = rootView;
    this.frameStyleButton = frameStyleButton;
    this.fillStyleButton = fillStyleButton;
    this.checkBox = checkBox;
    this.llBtn = llBtn;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.viewMember = viewMember;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.cbTitle = cbTitle;
    this.detailViewLayout = detailViewLayout;
    this.linearLayout = linearLayout;
    this.ll = ll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLorvoDexDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLorvoDexDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent for layout params but attachToRoot false. The explicit addView then
    // attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_lorvo_dex_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLorvoDexDetailsBinding bind(@NonNull View rootView) {
    // The root cast runs first, then the lookups from top to bottom, stopping at the first
    // failure. For example, a layout missing both view_member and btn_edit reports view_member,
    // because it comes earlier. A child of the wrong class, such as a plain Button under
    // frame_style_button, fails with ClassCastException rather than the missing-view error.
    return new ItemViewLorvoDexDetailsBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.frame_style_button),
        required(rootView, R.id.fill_style_button),
        required(rootView, R.id.check_box),
        required(rootView, R.id.ll_btn),
        required(rootView, R.id.second_layout),
        required(rootView, R.id.third_layout),
        required(rootView, R.id.fourth_layout),
        required(rootView, R.id.view_member),
        required(rootView, R.id.btn_delete),
        required(rootView, R.id.btn_edit),
        required(rootView, R.id.cb_title),
        required(rootView, R.id.detail_view_layout),
        required(rootView, R.id.linear_layout),
        required(rootView, R.id.ll));
  }

  /**
   * The unchecked generic return lets one helper feed fields of every type. Type mismatches show
   * up at the call in bind, and absence shows up here as NullPointerException with the resource
   * name.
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
