/*
 * Binds layout_inspection_result, whose root is a ScrollView, to four constraint Groups, a
 * RecyclerView, five text views and a divider. bind resolves sixteen child ids through required;
 * the shadow layout and the four textView-numbered views must be present but the constructor drops
 * them. inflate only builds the tree and hands its root to bind, so every id check happens in one
 * place. A missing id raises NullPointerException naming the resource, and a view of the wrong
 * class raises ClassCastException at the bind call.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class LayoutInspectionResultBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding
   * firstGroup hides that set together; the same holds for secondGroup, gpConfigError and
   * gpNoData.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Typed as plain View, so the divider's widget class in the layout can change without breaking
   * the cast in bind.
   */
  @NonNull
  public final View divider;
  @NonNull
  public final Group gpConfigError;

  @NonNull
  public final Group gpNoData;


  /**
   * shadowLayout and textView through textView4 are accepted for bind's presence check only; no
   * field keeps them.
   */
  public LayoutInspectionResultBinding(@NonNull ScrollView rootView, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull RecyclerView rv,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView, @NonNull View divider,
      @NonNull Group gpConfigError,
      @NonNull Group gpNoData) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.rv = rv;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.divider = divider;
    this.gpConfigError = gpConfigError;
    this.gpNoData = gpNoData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspectionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspectionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the ScrollView root instead of the parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.layout_inspection_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspectionResultBinding bind(@NonNull View rootView) {
    // Arguments must line up one for one with the constructor parameters; the five first_text_view
    // to fifth_text_view ids all feed TextView parameters, so reordering them would compile yet
    // mislabel the fields.
    return new LayoutInspectionResultBinding(
        (ScrollView) rootView,
        required(rootView, R.id.first_group),
        required(rootView, R.id.second_group),
        required(rootView, R.id.rv),
        required(rootView, R.id.shadow_layout),
        required(rootView, R.id.text_view),
        required(rootView, R.id.text_view2),
        required(rootView, R.id.text_view3),
        required(rootView, R.id.text_view4),
        required(rootView, R.id.first_text_view),
        required(rootView, R.id.second_text_view),
        required(rootView, R.id.third_text_view),
        required(rootView, R.id.fourth_text_view),
        required(rootView, R.id.fifth_text_view),
        required(rootView, R.id.divider),
        required(rootView, R.id.gp_config_error),
        required(rootView, R.id.gp_no_data));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // A missing child throws here, so a layout edit that removes any of the sixteen ids fails at
      // bind time.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
