/*
 * Binds the activity_system_rights_management layout, a ScrollView holding four text rows. inflate
 * builds the tree and calls bind. bind finds each row by id and passes it twice, once under a
 * positional name and once under a state name. The nine constructor arguments therefore cover the
 * root and just four child views.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivitySystemRightsManagementBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;
  @NonNull
  public final TextView tvCameraState;

  @NonNull
  public final TextView tvLocationState;

  @NonNull
  public final TextView tvNewsState;

  @NonNull
  public final TextView tvPhotoState;


  /**
   * firstText through fourthText come in numeric order, while the state fields follow camera,
   * location, news, photo. All eight are TextViews, so a swap compiles and shows a state on the
   * wrong row.
   */
  public ActivitySystemRightsManagementBinding(@NonNull ScrollView rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText,
      @NonNull TextView tvCameraState,
      @NonNull TextView tvLocationState,
      @NonNull TextView tvNewsState,
      @NonNull TextView tvPhotoState) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.tvCameraState = tvCameraState;
    this.tvLocationState = tvLocationState;
    this.tvNewsState = tvNewsState;
    this.tvPhotoState = tvPhotoState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemRightsManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemRightsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the ScrollView root itself; any parent still
    // sets its LayoutParams.
    View root = inflater.inflate(R.layout.activity_system_rights_management, parent, false);
    // A null parent with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemRightsManagementBinding bind(@NonNull View rootView) {
    // Each of the four ids is looked up twice, and the second lookup returns the view the first
    // found. A missing row is therefore reported on its first lookup, in the order first, second,
    // third, fourth.
    return new ActivitySystemRightsManagementBinding(
        (ScrollView) rootView,
        required(rootView, R.id.first_text),
        required(rootView, R.id.second_text),
        required(rootView, R.id.third_text),
        required(rootView, R.id.fourth_text),
        // the screen reads the rows under the names of their states: camera (third), location (first), notifications (fourth), photos (second)
        required(rootView, R.id.third_text),
        required(rootView, R.id.first_text),
        required(rootView, R.id.fourth_text),
        required(rootView, R.id.second_text));
  }

  /**
   * Converts a null lookup into a NullPointerException with the resource name. A wrong view class
   * surfaces as ClassCastException in bind.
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
