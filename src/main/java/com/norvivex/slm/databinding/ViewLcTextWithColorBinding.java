/*
 * Binds the view_lc_text_with_color layout, whose root is itself a FillFrameLabel. bind casts the
 * root and looks up R.id.second_label through required; the constructor stores both and sets name
 * to the root label, so name and rootLabel are the same view.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLcTextWithColorBinding implements ViewBinding {
    @NonNull public final FillFrameLabel rootLabel;
    @NonNull public final FillFrameLabel secondLabel;
    @NonNull public final FillFrameLabel name;

    public ViewLcTextWithColorBinding(@NonNull FillFrameLabel rootLabel, @NonNull FillFrameLabel secondLabel) {
        this.rootLabel = rootLabel;
        this.secondLabel = secondLabel;
        this.name = rootLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the label itself; no separate container wraps it.
        return rootLabel;
    }

  @NonNull
  public static ViewLcTextWithColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the label is not attached and gets no LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcTextWithColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lc_text_with_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcTextWithColorBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a FillFrameLabel; secondLabel is the root
    // itself when the root carries R.id.second_label, since findViewById checks it first.
    return new ViewLcTextWithColorBinding(
        (FillFrameLabel) rootView,
        required(rootView, R.id.second_label));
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
