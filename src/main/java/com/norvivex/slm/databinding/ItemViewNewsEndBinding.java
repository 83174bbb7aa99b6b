/*
 * Binds item_view_news_end, a layout whose root is itself a TextView. The binding works with that
 * single view rather than with a tree of children.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewNewsEndBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView leftText;
  @NonNull
  public final TextView rightText;


  public ItemViewNewsEndBinding(@NonNull TextView rootView, @NonNull TextView leftText,
      @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNewsEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNewsEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false. addView attaches the view only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_view_news_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * leftText receives the root with no lookup. rightText goes through required, and a TextView has
   * no children, so findViewById there can only match the root itself. bind therefore succeeds
   * only when the root carries the right_text id, and then both fields are the root.
   */
  @NonNull
  public static ItemViewNewsEndBinding bind(@NonNull View rootView) {
    // the layout is the one TextView: the root is the text on both sides
    return new ItemViewNewsEndBinding(
        (TextView) rootView,
        (TextView) rootView,
        required(rootView, R.id.right_text));
  }

  /**
   * Returns the view with the given id as the caller's type, or throws NullPointerException naming
   * the resource when nothing matches.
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
