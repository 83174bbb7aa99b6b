/*
 * Binds the view_lc_details_data_time layout, a LinearLayout root holding dateText and timeText.
 * inflate creates the tree, bind finds both TextViews by id through required, and the constructor
 * stores them with the root.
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

public final class ViewLcDetailsDataTimeBinding implements ViewBinding {
    @NonNull public final TextView dateText;
    @NonNull public final TextView timeText;

    @NonNull public final LinearLayout rootLayout;

    public ViewLcDetailsDataTimeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView dateText,
            @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsDataTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no LayoutParams from inflation and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsDataTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type while attachToRoot
    // stays false; addView then attaches only when asked.
    View root = inflater.inflate(R.layout.view_lc_details_data_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsDataTimeBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException for a non-LinearLayout root, or NullPointerException naming
    // date_text or time_text if either is absent.
    return new ViewLcDetailsDataTimeBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.date_text),
        required(rootView, R.id.time_text));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
