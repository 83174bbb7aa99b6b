/*
 * Builds a holder of direct references to the about screen's views from the activity_about layout,
 * so callers skip repeated id lookups. Both inflate overloads create the view tree and pass its
 * root to bind. bind casts the root to ScrollView, fetches each child by id through required, and
 * hands them to the constructor in a fixed order. A missing id, or a view of another class, makes
 * bind throw rather than return a partly filled binding.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvIsLastVersion;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final RShapeTextView actionButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;
  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLicensePolicy;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUpdateTipRedPoint;

  @NonNull
  public final TextView tvVersions;

  @NonNull
  public final TextView tvWebsite;


  /**
   * spacerLayout is received, so bind still demands a spacer_layout view, but no field keeps it.
   * Parameter order must follow the required calls in bind; most parameters are TextView, so a
   * swap still compiles.
   */
  public ActivityAboutBinding(@NonNull ScrollView scrollRoot, @NonNull ImageView logoImage,
      @NonNull LinearLayout spacerLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView tvIsLastVersion, @NonNull TextView copyrightText,
      @NonNull TextView websiteText, @NonNull RShapeTextView actionButton,
      @NonNull TextView phoneText, @NonNull TextView emailText,
      @NonNull LinearLayout llScore,
      @NonNull LinearLayout llVersion,
      @NonNull TextView tvEmail,
      @NonNull TextView tvLicensePolicy,
      @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUpdateTipRedPoint,
      @NonNull TextView tvVersions,
      @NonNull TextView tvWebsite) {
    this.scrollRoot = scrollRoot;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.tvIsLastVersion = tvIsLastVersion;
    this.copyrightText = copyrightText;
    this.websiteText = websiteText;
    this.actionButton = actionButton;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.llScore = llScore;
    this.llVersion = llVersion;
    this.tvEmail = tvEmail;
    this.tvLicensePolicy = tvLicensePolicy;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUpdateTipRedPoint = tvUpdateTipRedPoint;
    this.tvVersions = tvVersions;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollRoot;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching is wanted, so the parent only supplies layout parameters
    // while inflating, and the view is attached below. A null parent with attachToParent true
    // fails at parent.addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first missing id stops binding and only that
    // id appears in the message.
    return new ActivityAboutBinding(
        (ScrollView) rootView,
        required(rootView, R.id.logo_image),
        required(rootView, R.id.spacer_layout),
        required(rootView, R.id.content_layout),
        required(rootView, R.id.title_text),
        required(rootView, R.id.tv_is_last_version),
        required(rootView, R.id.copyright_text),
        required(rootView, R.id.website_text),
        required(rootView, R.id.action_button),
        required(rootView, R.id.phone_text),
        required(rootView, R.id.email_text),
        required(rootView, R.id.ll_score),
        required(rootView, R.id.ll_version),
        required(rootView, R.id.tv_email),
        required(rootView, R.id.tv_license_policy),
        required(rootView, R.id.tv_privacy_policy),
        required(rootView, R.id.tv_update_tip_red_point),
        required(rootView, R.id.tv_versions),
        required(rootView, R.id.tv_website));
  }

  /**
   * The result type is inferred from the constructor parameter it feeds, and the cast is checked
   * at that call site, so a view of the wrong class fails in bind with ClassCastException. A
   * missing id throws NullPointerException naming the resource in package:type/entry form.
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
