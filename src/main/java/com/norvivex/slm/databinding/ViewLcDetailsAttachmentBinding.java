/*
 * Gives typed access to the view_lc_details_attachment layout, whose root is a LinearLayout. bind
 * looks up each id through required and passes the results to the constructor; the inflate
 * overloads create the tree and call bind. Only two ids are looked up, so linearLayout and llFiles
 * both hold the R.id.ll_files view, and titleText and tvTitle both hold the R.id.tv_title view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLcDetailsAttachmentBinding implements ViewBinding {
    @NonNull public final LinearLayout linearLayout;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final TextView tvTitle;


    /**
     * Three LinearLayout arguments come in a row. The first is the root and the third becomes
     * linearLayout, and a swapped call still compiles.
     */
    public ViewLcDetailsAttachmentBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout nullLayout,
            @NonNull LinearLayout linearLayout, @NonNull TextView titleText,
            @NonNull LinearLayout llFiles,
            @NonNull TextView tvTitle) {
        // The nullLayout argument is not stored in any field; bind still requires R.id.ll_files
        // for it, so a layout without that id fails on this argument first.
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.llFiles = llFiles;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_lc_details_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsAttachmentBinding bind(@NonNull View rootView) {
    // Five lookups for two ids: R.id.ll_files is found three times and R.id.tv_title twice, each
    // time returning the same view.
    return new ViewLcDetailsAttachmentBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.ll_files),
        required(rootView, R.id.ll_files),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.ll_files),
        required(rootView, R.id.tv_title));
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
