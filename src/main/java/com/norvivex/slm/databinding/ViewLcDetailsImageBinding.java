/*
 * Holds the views of the view_lc_details_image layout under a LinearLayout root. inflate builds
 * the tree and bind resolves ids through required in constructor order. Three ids serve five child
 * fields: titleText and tvTitle share R.id.tv_title, valueText and tvNull share R.id.tv_null, and
 * recyclerView has its own id.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLcDetailsImageBinding implements ViewBinding {
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView titleText;
    /**
     * Same TextView as tvNull after bind, so setting text or visibility through either field
     * changes one view.
     */
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;
  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvTitle;


    public ViewLcDetailsImageBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView valueText,
            @NonNull TextView tvNull,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.tvNull = tvNull;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lc_details_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsImageBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the root is a LinearLayout; a missing tv_title or tv_null
    // id fails at its first lookup.
    return new ViewLcDetailsImageBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.recycler_view),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.tv_null),
        required(rootView, R.id.tv_null),
        required(rootView, R.id.tv_title));
  }

  private static <T extends View> T required(View rootView, int id) {
    // findViewById returns rootView itself when its id matches, otherwise the first matching
    // descendant; the unchecked cast to T is checked where bind passes the value on.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
