/*
 * Wraps R.layout.view_rate_ext, a LinearLayout root with a ThemeEditText, a FlexboxLayout and a
 * TextView. bind looks up three ids and passes each twice, so the six view fields form three pairs
 * that hold the same objects.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 评分
 */
public final class ViewRateExtBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flTag;

  @NonNull
  public final ThemeEditText inputScore;

  @NonNull
  public final TextView tvLabel;
  @NonNull
  public final ThemeEditText edit;

  @NonNull
  public final ViewGroup flexboxLayout;

  @NonNull
  public final TextView tvRateExplain;


  public ViewRateExtBinding(@NonNull LinearLayout rootView, @NonNull ThemeEditText inputScore,
      @NonNull FlexboxLayout flTag, @NonNull TextView tvLabel,
      @NonNull ThemeEditText edit,
      @NonNull ViewGroup flexboxLayout,
      @NonNull TextView tvRateExplain) {
    // No field is copied from another here; the pairing comes only from the arguments bind
    // supplies.
    this.rootView = rootView;
    this.flTag = flTag;
    this.inputScore = inputScore;
    this.tvLabel = tvLabel;
    this.edit = edit;
    this.flexboxLayout = flexboxLayout;
    this.tvRateExplain = tvRateExplain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRateExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRateExtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rate_ext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRateExtBinding bind(@NonNull View rootView) {
    // edit fills inputScore and edit, flexbox_layout fills flTag and flexboxLayout, and
    // tv_rate_explain fills tvLabel and tvRateExplain. flTag is typed FlexboxLayout, so the
    // flexbox_layout view has to be one, even though flexboxLayout only asks for a ViewGroup.
    return new ViewRateExtBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.edit),
        required(rootView, R.id.flexbox_layout),
        required(rootView, R.id.tv_rate_explain),
        required(rootView, R.id.edit),
        required(rootView, R.id.flexbox_layout),
        required(rootView, R.id.tv_rate_explain));
  }

  /**
   * A missing id throws NullPointerException with the resource name. Each id is passed twice in
   * bind, so the same lookup runs again for the second parameter.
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
