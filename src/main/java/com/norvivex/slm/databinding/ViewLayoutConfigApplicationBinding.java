/*
 * Binds the view_layout_config_application layout, whose root is a ShadowLayout, to typed fields.
 * Either inflate overload builds the tree and hands its root to bind, which looks up every child
 * id with required and passes the results in constructor order. Five ids fill the eight child
 * fields, and the constructor stores each argument unchanged.
 */
package com.norvivex.slm.databinding;

import android.widget.TextView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLayoutConfigApplicationBinding implements ViewBinding {
    /**
     * Same view as cbTitle, typed as the narrower CheckBox; bind's cast for this argument fails
     * unless the R.id.cb_title view is a CheckBox.
     */
    @NonNull public final CheckBox checkBox;
    @NonNull public final LinearLayout containerLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View divider;

    /**
     * The root is a ShadowLayout rather than a LinearLayout, so bind casts the inflated root to
     * that type.
     */
    @NonNull public final ShadowLayout rootLayout;
  @NonNull
  public final CompoundButton cbTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final View vBottom;

  @NonNull
  public final TextView tvTitle;


    public ViewLayoutConfigApplicationBinding(@NonNull ShadowLayout rootLayout, @NonNull CheckBox checkBox,
            @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView, @NonNull View divider,
            @NonNull CompoundButton cbTitle,
            @NonNull LinearLayout ll,
            @NonNull View vBottom,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.cbTitle = cbTitle;
        this.ll = ll;
        this.vBottom = vBottom;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLayoutConfigApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutConfigApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // why bind can cast it; parent is added to only when asked, and must then be non-null.
    View root = inflater.inflate(R.layout.view_layout_config_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutConfigApplicationBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the root is a ShadowLayout. required runs twice each for
    // cb_title, ll and v_bottom, and each pair of calls returns one view.
    return new ViewLayoutConfigApplicationBinding(
        (ShadowLayout) rootView,
        // checkBox, containerLayout and divider are the views of cbTitle, ll and vBottom.
        required(rootView, R.id.cb_title),
        required(rootView, R.id.ll),
        required(rootView, R.id.recycler_view),
        required(rootView, R.id.v_bottom),
        required(rootView, R.id.cb_title),
        required(rootView, R.id.ll),
        required(rootView, R.id.v_bottom),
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
