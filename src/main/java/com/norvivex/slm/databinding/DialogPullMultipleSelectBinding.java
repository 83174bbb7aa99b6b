/*
 * Gives typed access to the views of the dialog_pull_multiple_select layout: a pair of radio
 * buttons in a radio group, a RecyclerView, and cancel, confirm, title and top texts. bind looks
 * up each id in turn inside a labeled block, returns the binding when all are found, and otherwise
 * throws naming the id that failed. inflate builds the tree and delegates to bind. Several fields
 * are second names for the same views.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * The root must be a LinearLayout; it is also exposed as linearLayout and contentLayout.
 */
public final class DialogPullMultipleSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioButton selectRadioButton;

  @NonNull
  public final RadioButton selectedRadioButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup selectRadioGroup;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView thirdTextView;
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final TextView topText;


  /**
   * contentLayout, rgSelect and topText have no parameters; they are derived from other fields
   * below.
   */
  public DialogPullMultipleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RadioButton selectRadioButton,
      @NonNull RadioButton selectedRadioButton, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup selectRadioGroup, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView titleText, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.selectRadioButton = selectRadioButton;
    this.selectedRadioButton = selectedRadioButton;
    this.recyclerView = recyclerView;
    this.selectRadioGroup = selectRadioGroup;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
    this.thirdTextView = thirdTextView;
    // contentLayout, rgSelect and topText alias linearLayout, selectRadioGroup and thirdTextView,
    // so both names reach the same objects; since linearLayout is the root, contentLayout is the
    // whole dialog view.
    this.contentLayout = this.linearLayout;
    this.rgSelect = this.selectRadioGroup;
    this.topText = this.thirdTextView;
  }

  @NonNull
  public static DialogPullMultipleSelectBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root itself is used as linearLayout and no child is looked up for it; the cast fails
      // with ClassCastException if the layout root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.rb_select;
      RadioButton selectRadioButton = rootView.findViewById(id);
      if (selectRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_selected;
      RadioButton selectedRadioButton = rootView.findViewById(id);
      if (selectedRadioButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // For example, if rg_select is absent, the first three lookups pass, id stays at
      // R.id.rg_select, and the exception below names that entry.
      id = R.id.rg_select;
      RadioGroup selectRadioGroup = rootView.findViewById(id);
      if (selectRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The view with id viewTop is stored as thirdTextView and later as topText, so it must be a
      // TextView for this assignment to succeed.
      id = R.id.viewTop;
      TextView thirdTextView = rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root is cast again here; both the first argument and linearLayout are the same object.
      return new DialogPullMultipleSelectBinding((LinearLayout) rootView, linearLayout,
          selectRadioButton, selectedRadioButton, recyclerView, selectRadioGroup, cancelText,
          confirmText, titleText, thirdTextView);
    }
    // Reached only through a break, since success returns inside the block; the message uses
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPullMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPullMultipleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root that bind needs; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_pull_multiple_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
