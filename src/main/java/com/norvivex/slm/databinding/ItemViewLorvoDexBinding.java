/*
 * Gives typed access to the views of item_view_lorvo_dex under a ShadowLayout root. inflate
 * creates the tree and calls bind, which resolves twenty-five distinct ids with required in the
 * constructor's parameter order. The constructor then copies each view into a final field.
 * Parameter names such as flowLayout or textView1 differ from the fields they fill, so bind's
 * order and the assignments together decide where each view ends up.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewLorvoDexBinding implements ViewBinding {
    @NonNull public final ShadowLayout root;
    /**
     * It comes from layout_first and is passed in as flowLayout.
     */
    @NonNull public final LinearLayout layoutFirst;
    /**
     * They come from image_first and image_second, passed as imageView and imageView1.
     */
    @NonNull public final ImageView imageFirst, imageSecond;
    @NonNull public final FillFrameLabel fillLabel;
    /**
     * They come from divider_first and divider_second; because they are typed as View, any view
     * class at those ids passes.
     */
    @NonNull public final View dividerFirst, dividerSecond;
    /**
     * layoutSecond, layoutThird and layoutFourth come from layout_second, layout_third and
     * layout_fourth through linearLayout, linearLayout1 and linearLayout2.
     */
    @NonNull public final LinearLayout layoutSecond;
    @NonNull public final LinearLayout layoutThird;
    @NonNull public final LinearLayout layoutFourth;
    /**
     * textFirst through textFourth come from text_first through text_fourth via textView to
     * textView3.
     */
    @NonNull public final TextView textFirst;
    @NonNull public final TextView textSecond;
    @NonNull public final TextView textThird;
    @NonNull public final TextView textFourth;
  /**
   * It is typed as ViewGroup, so any container class at detail_view_layout satisfies the cast in
   * bind.
   */
  @NonNull
  public final ViewGroup detailViewLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  /**
   * It must be a TextView at label_state.
   */
  @NonNull
  public final TextView labelState;

  /**
   * layoutBottomLien and layoutTopLien come from the ids layout_bottom_lien and layout_top_lien.
   */
  @NonNull
  public final LinearLayout layoutBottomLien;

  @NonNull
  public final LinearLayout layoutTopLien;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;


    /**
     * Arguments land by position: bind's third argument is image_first's view, which arrives as
     * imageView and is stored as imageFirst. Inserting an argument before it would push that view
     * into imageView1.
     */
    public ItemViewLorvoDexBinding(
            @NonNull ShadowLayout root,
            @NonNull LinearLayout flowLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView1,
            @NonNull FillFrameLabel fillLabel,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout linearLayout2,
            @NonNull TextView textView,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull ViewGroup detailViewLayout,
            @NonNull ImageView ivDelete,
            @NonNull ImageView ivEdit,
            @NonNull TextView labelState,
            @NonNull LinearLayout layoutBottomLien,
            @NonNull LinearLayout layoutTopLien,
            @NonNull LinearLayout llDelete,
            @NonNull LinearLayout llEdit,
            @NonNull TextView tvDelete,
            @NonNull TextView tvEdit,
            @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.layoutFirst = flowLayout;
        this.imageFirst = imageView;
        this.imageSecond = imageView1;
        this.fillLabel = fillLabel;
        this.dividerFirst = divider1;
        this.dividerSecond = divider2;
        this.layoutSecond = linearLayout;
        this.layoutThird = linearLayout1;
        this.layoutFourth = linearLayout2;
        this.textFirst = textView;
        this.textSecond = textView1;
        this.textThird = textView2;
        this.textFourth = textView3;
        this.detailViewLayout = detailViewLayout;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.labelState = labelState;
        this.layoutBottomLien = layoutBottomLien;
        this.layoutTopLien = layoutTopLien;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static ItemViewLorvoDexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, then calls addView only if attachToParent is
   * true, which needs parent to be non-null.
   */
  @NonNull
  public static ItemViewLorvoDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_lorvo_dex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLorvoDexBinding bind(@NonNull View rootView) {
    // Each of the twenty-five ids is looked up once, and two distinct ids cannot return the same
    // view, so no two fields here share a view.
    return new ItemViewLorvoDexBinding(
        (ShadowLayout) rootView,
        required(rootView, R.id.layout_first),
        required(rootView, R.id.image_first),
        required(rootView, R.id.image_second),
        required(rootView, R.id.fill_label),
        required(rootView, R.id.divider_first),
        required(rootView, R.id.divider_second),
        required(rootView, R.id.layout_second),
        required(rootView, R.id.layout_third),
        required(rootView, R.id.layout_fourth),
        required(rootView, R.id.text_first),
        required(rootView, R.id.text_second),
        required(rootView, R.id.text_third),
        required(rootView, R.id.text_fourth),
        required(rootView, R.id.detail_view_layout),
        required(rootView, R.id.iv_delete),
        required(rootView, R.id.iv_edit),
        required(rootView, R.id.label_state),
        required(rootView, R.id.layout_bottom_lien),
        required(rootView, R.id.layout_top_lien),
        required(rootView, R.id.ll_delete),
        required(rootView, R.id.ll_edit),
        required(rootView, R.id.tv_delete),
        required(rootView, R.id.tv_edit),
        required(rootView, R.id.tv_time),
        required(rootView, R.id.tv_title));
  }

  /**
   * T is inferred per call from the parameter type, so a wrong view class fails with
   * ClassCastException in bind.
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
