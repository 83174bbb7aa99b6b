/*
 * Binds the activity_clock_in_map layout. It is a LinearLayout holding top and bottom panels, an
 * address input, and a map container with a TextureMapView. It also holds text views for address,
 * time, distance, status, date and week, a photo, and clock-in and refresh buttons. bind looks up
 * each id once, in the order the constructor declares, and the constructor stores each view in its
 * own field. The binding keeps only references and does not drive the map view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.dorvovio.shape.RShapeLinearLayout;
import com.dorvovio.shape.RShapeTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityClockInMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RShapeTextView clockInButton;

  @NonNull
  public final RShapeLinearLayout topPanel;

  @NonNull
  public final RShapeLinearLayout bottomPanel;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RShapeTextView refreshButton;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final ImageView photoImage;

  /**
   * There are sixteen positional parameters. The six TextView, two RShapeTextView and two
   * RShapeLinearLayout parameters share types, so a swap among them compiles silently. Keep call
   * sites in this exact order.
   */
  public ActivityClockInMapBinding(@NonNull LinearLayout rootLayout,
      @NonNull RShapeTextView clockInButton, @NonNull RShapeLinearLayout topPanel,
      @NonNull RShapeLinearLayout bottomPanel, @NonNull EditText addressInput,
      @NonNull FrameLayout mapContainer, @NonNull ImageView locationIcon,
      @NonNull TextureMapView mapView, @NonNull TextView addressText, @NonNull TextView timeText,
      @NonNull RShapeTextView refreshButton, @NonNull TextView distanceText,
      @NonNull TextView statusText, @NonNull TextView dateText, @NonNull TextView weekText,
      @NonNull ImageView photoImage) {
    this.rootLayout = rootLayout;
    this.clockInButton = clockInButton;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.addressInput = addressInput;
    this.mapContainer = mapContainer;
    this.locationIcon = locationIcon;
    this.mapView = mapView;
    this.addressText = addressText;
    this.timeText = timeText;
    this.refreshButton = refreshButton;
    this.distanceText = distanceText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.weekText = weekText;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout root; the map and panels are reached through their own fields, not
    // through this view.
    return rootLayout;
  }

  @NonNull
  public static ActivityClockInMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, sets the root's layout parameters. Inflation never attaches here; the
    // next lines add the root only when attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_clock_in_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInMapBinding bind(@NonNull View rootView) {
    // The lookup order here is the only thing that routes, for example, time_text to timeText and
    // not to dateText, since both are TextView.
    return new ActivityClockInMapBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.clock_in_button),
        required(rootView, R.id.top_panel),
        required(rootView, R.id.bottom_panel),
        required(rootView, R.id.address_input),
        required(rootView, R.id.map_container),
        required(rootView, R.id.location_icon),
        required(rootView, R.id.map_view),
        required(rootView, R.id.address_text),
        required(rootView, R.id.time_text),
        required(rootView, R.id.refresh_button),
        required(rootView, R.id.distance_text),
        required(rootView, R.id.status_text),
        required(rootView, R.id.date_text),
        required(rootView, R.id.week_text),
        required(rootView, R.id.photo_image));
  }

  /**
   * The found view is cast to the parameter type at the call in bind, so a map_view that is not a
   * TextureMapView fails there with ClassCastException. A missing id fails here with
   * NullPointerException naming the resource.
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
