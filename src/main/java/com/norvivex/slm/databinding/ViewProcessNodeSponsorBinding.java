/*
 * Wraps R.layout.view_process_node_sponsor and keeps only its LinearLayout root, so bind performs
 * no child lookups and has no missing-id path.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 流程发起人
 */
public final class ViewProcessNodeSponsorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewProcessNodeSponsorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProcessNodeSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, so the
    // caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProcessNodeSponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the layout's root is returned. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_process_node_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcessNodeSponsorBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ViewProcessNodeSponsorBinding((LinearLayout) rootView);
  }
}
