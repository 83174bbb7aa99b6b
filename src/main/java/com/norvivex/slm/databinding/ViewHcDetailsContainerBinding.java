/*
 * Binds view_hc_details_container, a ShadowLayout root, to a checkbox, a HardCodeDetailsLayout and
 * a title. bind resolves check_box and layout_hc once and tv_title twice, so textView and tvTitle
 * are the same TextView. A missing id throws NullPointerException naming it.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.hardCode.details.HardCodeDetailsLayout;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewHcDetailsContainerBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  /**
   * The only field for check_box, cast to CheckBox at the bind call.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final HardCodeDetailsLayout layoutHc;

  /**
   * Same object as tvTitle; both come from R.id.tv_title.
   */
  @NonNull
  public final TextView textView;
  @NonNull
  public final TextView tvTitle;


  public ViewHcDetailsContainerBinding(@NonNull ShadowLayout rootView,
      @NonNull CheckBox checkBox, @NonNull HardCodeDetailsLayout layoutHc,
      @NonNull TextView textView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layoutHc = layoutHc;
    this.textView = textView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHcDetailsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHcDetailsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_hc_details_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHcDetailsContainerBinding bind(@NonNull View rootView) {
    return new ViewHcDetailsContainerBinding(
        (ShadowLayout) rootView,
        required(rootView, R.id.check_box),
        required(rootView, R.id.layout_hc),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.tv_title));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Raised when check_box, layout_hc or tv_title is absent.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
