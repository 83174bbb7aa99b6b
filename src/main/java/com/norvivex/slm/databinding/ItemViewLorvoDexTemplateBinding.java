/*
 * Binds item_view_lorvo_dex_template to typed fields. Beyond the root and content_layout, the
 * layout is read through four ids, tv_title, tv, tv1 and tv2, each fetched twice. The eight
 * TextView fields therefore form four pairs: titleText and tvTitle, subtitleText and tv, valueText
 * and tv1, footerText and tv2.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewLorvoDexTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTitle;


  public ItemViewLorvoDexTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView footerText,
      @NonNull TextView tv,
      @NonNull TextView tv1,
      @NonNull TextView tv2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLorvoDexTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLorvoDexTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated view is attached only through the addView below, so a null parent is fine
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_lorvo_dex_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLorvoDexTemplateBinding bind(@NonNull View rootView) {
    // Positions decide the pairing. The second to fifth lookups fill titleText, subtitleText,
    // valueText and footerText. The last four fill tv, tv1, tv2 and tvTitle from the same ids in a
    // rotated order. Reordering either group silently changes which field shares which view.
    return new ItemViewLorvoDexTemplateBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.content_layout),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.tv),
        required(rootView, R.id.tv1),
        required(rootView, R.id.tv2),
        required(rootView, R.id.tv),
        required(rootView, R.id.tv1),
        required(rootView, R.id.tv2),
        required(rootView, R.id.tv_title));
  }

  /**
   * Looks up one child by id for bind and returns it as the caller's type. A missing child throws
   * NullPointerException naming the resource, before any binding object exists.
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
