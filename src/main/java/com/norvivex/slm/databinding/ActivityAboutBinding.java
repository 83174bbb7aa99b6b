package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeTextView;

/**
 * Holds the views of the about screen. Every field is final and set once in the constructor, so a
 * binding never points at a different view later.
 */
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
  public final TextView versionText;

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

  /**
   * Six parameters are TextView, so swapping two of them still compiles but shows text in the
   * wrong place. Keep call sites in this order.
   */
  public ActivityAboutBinding(@NonNull ScrollView scrollRoot, @NonNull ImageView logoImage,
      @NonNull LinearLayout spacerLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView versionText, @NonNull TextView copyrightText,
      @NonNull TextView websiteText, @NonNull RShapeTextView actionButton,
      @NonNull TextView phoneText, @NonNull TextView emailText) {
    this.scrollRoot = scrollRoot;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.versionText = versionText;
    this.copyrightText = copyrightText;
    this.websiteText = websiteText;
    this.actionButton = actionButton;
    this.phoneText = phoneText;
    this.emailText = emailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same scrollRoot instance on every call.
    return scrollRoot;
  }

}
