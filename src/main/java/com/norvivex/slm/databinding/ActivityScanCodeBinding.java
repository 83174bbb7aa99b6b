/*
 * Binds the activity_scan_code layout: a ConstraintLayout root with a flashlight ImageView, a
 * camera FrameLayout, a second FrameLayout, a scan-line ImageView and a TextView. Unlike the other
 * bindings here, bind checks ids one at a time inside a labelled block and leaves it on the first
 * missing view. The code after the block turns the id last tried into the exception. inflate
 * creates the tree and calls bind.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ActivityScanCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFlashLight;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final ImageView scanLine;
  /**
   * Second name for flCamera, assigned from that field in the constructor.
   */
  @NonNull
  public final FrameLayout cameraLayout;

  /**
   * Second name for btnFlashLight, so listeners set through either field affect the same view.
   */
  @NonNull
  public final ImageView flashLightButton;


  public ActivityScanCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFlashLight, @NonNull FrameLayout flCamera,
      @NonNull ConstraintLayout floatingPanel, @NonNull FrameLayout frameLayout2,
      @NonNull ImageView scanLine, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.btnFlashLight = btnFlashLight;
    this.flCamera = flCamera;
    this.scanLine = scanLine;
    // Reads the final fields just assigned. Java rejects reading a blank final field through this
    // before it is assigned, so these two lines must stay after the assignments they copy.
    this.cameraLayout = this.flCamera;
    this.flashLightButton = this.btnFlashLight;
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. For example,
    // if frameLayout2 is absent, the flashlight and camera lookups succeed, id is
    // R.id.frameLayout2 when control leaves the block, and the exception names frameLayout2.
    missingId: {
      id = R.id.btn_flash_light;
      // The explicit cast runs before the null check, so a view of another class throws
      // ClassCastException here instead of breaking out.
      ImageView btnFlashLight = (ImageView) rootView.findViewById(R.id.btn_flash_light);
      if (btnFlashLight == null) {
        break missingId;
      }

      id = R.id.fl_camera;
      FrameLayout flCamera = (FrameLayout) rootView.findViewById(R.id.fl_camera);
      if (flCamera == null) {
        break missingId;
      }

      // The root itself serves as the floating panel. No lookup is done, so this step cannot break
      // out of the block, but a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout floatingPanel = (ConstraintLayout) rootView;

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = (FrameLayout) rootView.findViewById(R.id.frameLayout2);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.scan_line;
      ImageView scanLine = (ImageView) rootView.findViewById(R.id.scan_line);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = (TextView) rootView.findViewById(R.id.textView16);
      if (textView16 == null) {
        break missingId;
      }

      // floatingPanel is passed twice, as the root and as the panel argument.
      return new ActivityScanCodeBinding(floatingPanel, btnFlashLight, flCamera,
          floatingPanel, frameLayout2, scanLine, textView16);
    }
    // Reached only through a break; each successful path has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeping attachToRoot false makes the result the layout's root, which bind casts to
    // ConstraintLayout. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
