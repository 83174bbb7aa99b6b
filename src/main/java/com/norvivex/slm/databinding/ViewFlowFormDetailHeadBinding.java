/*
 * Binds view_flow_form_detail_head, a LinearLayout root, to fourteen TextView fields drawn from
 * seven ids. bind fetches each id twice, first for the generic firstTextView to seventhTextView
 * fields and then for the fields named after the ids, so every field has exactly one twin pointing
 * at the same view. Because every parameter is a TextView, a reordering in bind would compile yet
 * silently change which view a field refers to.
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

public final class ViewFlowFormDetailHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * By bind order: firstTextView is tv_node_name, secondTextView tv_originator, thirdTextView
   * tv_start_time, fourthTextView tv_sponsor_title, fifthTextView tv_sponsor, sixthTextView
   * tv_co_organiser_title and seventhTextView tv_co_organiser.
   */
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

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;
  /**
   * Same view as seventhTextView.
   */
  @NonNull
  public final TextView tvCoOrganiser;

  @NonNull
  public final TextView tvCoOrganiserTitle;

  /**
   * Same view as firstTextView, from tv_node_name.
   */
  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvOriginator;

  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvSponsorTitle;

  /**
   * Same view as thirdTextView, from tv_start_time.
   */
  @NonNull
  public final TextView tvStartTime;


  /**
   * Fourteen same-typed parameters mean only position separates them; bind must pass ids in
   * exactly this order.
   */
  public ViewFlowFormDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView,
      @NonNull TextView tvCoOrganiser,
      @NonNull TextView tvCoOrganiserTitle,
      @NonNull TextView tvNodeName,
      @NonNull TextView tvOriginator,
      @NonNull TextView tvSponsor,
      @NonNull TextView tvSponsorTitle,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.tvCoOrganiser = tvCoOrganiser;
    this.tvCoOrganiserTitle = tvCoOrganiserTitle;
    this.tvNodeName = tvNodeName;
    this.tvOriginator = tvOriginator;
    this.tvSponsor = tvSponsor;
    this.tvSponsorTitle = tvSponsorTitle;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowFormDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlowFormDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_flow_form_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlowFormDetailHeadBinding bind(@NonNull View rootView) {
    return new ViewFlowFormDetailHeadBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.tv_node_name),
        required(rootView, R.id.tv_originator),
        required(rootView, R.id.tv_start_time),
        required(rootView, R.id.tv_sponsor_title),
        required(rootView, R.id.tv_sponsor),
        required(rootView, R.id.tv_co_organiser_title),
        required(rootView, R.id.tv_co_organiser),
        required(rootView, R.id.tv_co_organiser),
        required(rootView, R.id.tv_co_organiser_title),
        required(rootView, R.id.tv_node_name),
        required(rootView, R.id.tv_originator),
        required(rootView, R.id.tv_sponsor),
        required(rootView, R.id.tv_sponsor_title),
        required(rootView, R.id.tv_start_time));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Raised when any of the seven ids is absent; each missing id would otherwise fail on both
      // of its lookups.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
