/*
 * Holds typed references to the views of the item_view_evvi_dex_configuration layout, so callers
 * skip repeated id lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by id and passes it to the constructor, which only stores it.
 * bind can also be called on a tree inflated elsewhere. titleText and tvTitle are both looked up
 * by the tv_title id, so they refer to the same TextView.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.SwitchView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewEvviDexConfigurationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchView viewSwitch;
  @NonNull
  public final TextView tvTitle;


  public ItemViewEvviDexConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull SwitchView viewSwitch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.viewSwitch = viewSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewEvviDexConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEvviDexConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // The addView below does the attaching, and with attachToParent true and a null parent it
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_evvi_dex_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEvviDexConfigurationBinding bind(@NonNull View rootView) {
    return new ItemViewEvviDexConfigurationBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.tv_title),
        required(rootView, R.id.view_switch),
        required(rootView, R.id.tv_title));
  }

  /**
   * T is inferred from the constructor parameter at the call site. A child found by id but of
   * another class therefore fails there with ClassCastException. A missing child fails here, with
   * the id's resource name in the message.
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
