/*
 * Gives typed access to the view_lc_details_talte_nor_card layout under a LinearLayout root. bind
 * looks up card_layout, title_text and value_text through required and passes them to a
 * constructor that takes only these three views. The constructor then copies them into a second
 * set of fields, so tvTitle, tvEmpty and linearLayout are the same objects as titleText, valueText
 * and cardLayout.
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

public final class ViewLcDetailsTalteNorCardBinding implements ViewBinding {
    @NonNull public final LinearLayout cardLayout;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final LinearLayout linearLayout;


    public ViewLcDetailsTalteNorCardBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout cardLayout,
            @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        // The aliases are assigned after the originals, from the fields just set, so each pair
        // always refers to one view.
        this.tvTitle = this.titleText;
        this.tvEmpty = this.valueText;
        this.linearLayout = this.cardLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsTalteNorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsTalteNorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for LayoutParams; addView
    // attaches. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_lc_details_talte_nor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsTalteNorCardBinding bind(@NonNull View rootView) {
    // Three lookups fill six fields; throws ClassCastException if the root is not a LinearLayout.
    return new ViewLcDetailsTalteNorCardBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.card_layout),
        required(rootView, R.id.title_text),
        required(rootView, R.id.value_text));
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
