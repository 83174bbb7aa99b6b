/*
 * Binds view_hc_details_label_container, a ShadowLayout root, to a FillFrameLabel, a
 * HardCodeDetailsLayout and three text views. bind resolves five distinct ids, one per field, so
 * no two fields share a view. A missing id throws NullPointerException naming it, and a view of
 * the wrong class throws ClassCastException at the bind call.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.hardCode.details.HardCodeDetailsLayout;
import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewHcDetailsLabelContainerBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  /**
   * From R.id.fill_frame_label; fillLabel is a separate view under fill_label.
   */
  @NonNull
  public final FillFrameLabel fillFrameLabel;

  @NonNull
  public final HardCodeDetailsLayout layoutHc;

  /**
   * From R.id.text_view, distinct from tvTitle.
   */
  @NonNull
  public final TextView textView;
  /**
   * Typed TextView and resolved from fill_label, so that view must be a TextView.
   */
  @NonNull
  public final TextView fillLabel;

  @NonNull
  public final TextView tvTitle;


  public ViewHcDetailsLabelContainerBinding(@NonNull ShadowLayout rootView,
      @NonNull FillFrameLabel fillFrameLabel, @NonNull HardCodeDetailsLayout layoutHc,
      @NonNull TextView textView,
      @NonNull TextView fillLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fillFrameLabel = fillFrameLabel;
    this.layoutHc = layoutHc;
    this.textView = textView;
    this.fillLabel = fillLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHcDetailsLabelContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHcDetailsLabelContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the ShadowLayout root rather than the parent.
    View root = inflater.inflate(R.layout.view_hc_details_label_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHcDetailsLabelContainerBinding bind(@NonNull View rootView) {
    return new ViewHcDetailsLabelContainerBinding(
        (ShadowLayout) rootView,
        required(rootView, R.id.fill_frame_label),
        required(rootView, R.id.layout_hc),
        required(rootView, R.id.text_view),
        required(rootView, R.id.fill_label),
        required(rootView, R.id.tv_title));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Raised for any of the five ids absent from the tree.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
