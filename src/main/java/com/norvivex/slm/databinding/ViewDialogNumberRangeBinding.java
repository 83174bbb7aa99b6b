/*
 * Binds view_dialog_number_range, a LinearLayout root, to two ThemeEditText fields, an error text
 * and a title, each from its own id with no aliases. inflate builds the tree, bind checks each id
 * through required, and a missing id ends with NullPointerException naming it.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewDialogNumberRangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.endEdit; startEdit comes from R.id.startEdit, so each edit field is a
   * distinct view.
   */
  @NonNull
  public final ThemeEditText endEdit;

  @NonNull
  public final ThemeEditText startEdit;

  /**
   * The only field for tv_error, looked up once.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two edit fields share a type, so argument order alone decides which is endEdit and
   * which is startEdit.
   */
  public ViewDialogNumberRangeBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeEditText endEdit, @NonNull ThemeEditText startEdit,
      @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.endEdit = endEdit;
    this.startEdit = startEdit;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogNumberRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogNumberRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the LinearLayout root for bind's cast.
    View root = inflater.inflate(R.layout.view_dialog_number_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogNumberRangeBinding bind(@NonNull View rootView) {
    // Ids go in constructor order, endEdit before startEdit; swapping these two lines would still
    // compile and swap the fields.
    return new ViewDialogNumberRangeBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.endEdit),
        required(rootView, R.id.startEdit),
        required(rootView, R.id.tv_error),
        required(rootView, R.id.tv_title));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Raised for whichever of the four ids is absent.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
