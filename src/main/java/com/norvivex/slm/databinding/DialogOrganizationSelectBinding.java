/*
 * Gives typed access to the views of the dialog_organization_select layout: a MultiTypeLayout, two
 * RecyclerViews for selectable and already selected personnel, cancel, confirm, page and title
 * texts, and two plain views. bind walks the ids one at a time inside a labeled block and returns
 * the binding only when every lookup succeeds; otherwise it leaves the block and throws with the
 * id that failed. inflate creates the tree and delegates to bind. Three extra fields are second
 * names for the root and the two recycler views.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Holds final references for one inflated tree; the root must be a ConstraintLayout because bind
 * casts it.
 */
public final class DialogOrganizationSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MultiTypeLayout multiTypeLayout;

  @NonNull
  public final RecyclerView personnelCanSelectRecyclerView;

  @NonNull
  public final RecyclerView personnelSelectedRecyclerView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView pageCanSelectText;

  @NonNull
  public final TextView pageHasSelectedText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvPersonnelCanSelect;

  @NonNull
  public final RecyclerView rvPersonnelSelected;


  /**
   * rootLayout, rvPersonnelCanSelect and rvPersonnelSelected take no parameter of their own; they
   * are filled from other fields below.
   */
  public DialogOrganizationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiTypeLayout multiTypeLayout,
      @NonNull RecyclerView personnelCanSelectRecyclerView,
      @NonNull RecyclerView personnelSelectedRecyclerView, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView pageCanSelectText,
      @NonNull TextView pageHasSelectedText, @NonNull TextView titleText, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.multiTypeLayout = multiTypeLayout;
    this.personnelCanSelectRecyclerView = personnelCanSelectRecyclerView;
    this.personnelSelectedRecyclerView = personnelSelectedRecyclerView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.pageCanSelectText = pageCanSelectText;
    this.pageHasSelectedText = pageHasSelectedText;
    this.titleText = titleText;
    this.view3 = view3;
    this.view4 = view4;
    // These assignments make rootLayout, rvPersonnelCanSelect and rvPersonnelSelected aliases:
    // each points at the same object as rootView and the two personnel recycler views, so code may
    // use either name.
    this.rootLayout = this.rootView;
    this.rvPersonnelCanSelect = this.personnelCanSelectRecyclerView;
    this.rvPersonnelSelected = this.personnelSelectedRecyclerView;
  }

  /**
   * Unlike a per-lookup helper, the lookups share one id variable, so the error path needs only
   * the last value written to it.
   */
  @NonNull
  public static DialogOrganizationSelectBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // The success path returns inside the block, so code after it runs only after a break.
    missingId: {
      // The layout uses multiTypeLayout in camel case here, while the other ids use underscores.
      id = R.id.multiTypeLayout;
      MultiTypeLayout multiTypeLayout = rootView.findViewById(id);
      if (multiTypeLayout == null) {
        break missingId;
      }

      id = R.id.rv_personnel_can_select;
      RecyclerView personnelCanSelectRecyclerView = rootView.findViewById(id);
      if (personnelCanSelectRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_personnel_selected;
      RecyclerView personnelSelectedRecyclerView = rootView.findViewById(id);
      if (personnelSelectedRecyclerView == null) {
        break missingId;
      }

      // For example, if tv_cancel is absent, the three earlier lookups succeed, id is left at
      // R.id.tv_cancel, and the exception message names that entry.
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

      id = R.id.tv_page_can_select;
      TextView pageCanSelectText = rootView.findViewById(id);
      if (pageCanSelectText == null) {
        break missingId;
      }

      id = R.id.tv_page_has_selected;
      TextView pageHasSelectedText = rootView.findViewById(id);
      if (pageHasSelectedText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than a missing-view error.
      return new DialogOrganizationSelectBinding((ConstraintLayout) rootView, multiTypeLayout,
          personnelCanSelectRecyclerView, personnelSelectedRecyclerView, cancelText, confirmText,
          pageCanSelectText, pageHasSelectedText, titleText, view3, view4);
    }
    // getResourceName gives the package:id/entry form, so the message identifies the layout entry;
    // concat is used because the name is a non-null String.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrganizationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrganizationSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_organization_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
