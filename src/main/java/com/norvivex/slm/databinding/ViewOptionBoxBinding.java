/*
 * Wraps R.layout.view_option_box: a LinearLayout root with an edit field, a FlexboxLayout and two
 * TextViews. inflate ends in bind, which checks the four children one by one before building the
 * binding. errorView, optionLayout and titleView are second names for tvError, fblOption and
 * tvTitle and point to the same views.
 */
package com.norvivex.slm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.norvivex.slm.R;
import com.mitara.app.view.text.ThemeEditText;

/**
 * 选项框
 */
public final class ViewOptionBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeEditText edit;

  @NonNull
  public final FlexboxLayout fblOption;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView errorView;

  @NonNull
  public final FlexboxLayout optionLayout;

  @NonNull
  public final TextView titleView;


  public ViewOptionBoxBinding(@NonNull LinearLayout rootView, @NonNull ThemeEditText edit,
      @NonNull FlexboxLayout fblOption, @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edit = edit;
    this.fblOption = fblOption;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.errorView = this.tvError;
    this.optionLayout = this.fblOption;
    this.titleView = this.tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_option_box, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it. The
    // view was inflated unattached, so it is added to the parent only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionBoxBinding bind(@NonNull View root) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found. The success path returns inside the block, so falling out of it only reaches the
    // throw.
    missingId: {
      id = R.id.edit;
      ThemeEditText edit = root.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.fbl_option;
      FlexboxLayout fblOption = root.findViewById(id);
      if (fblOption == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = root.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = root.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed. A wrong root type
      // therefore surfaces as ClassCastException, not as a missing id.
      return new ViewOptionBoxBinding((LinearLayout) root, edit, fblOption, tvError, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
