/*
 * Binds item_view_news_group, whose root is a SwipeMenuLayout, to typed fields. inflate builds the
 * tree, bind resolves nine children by nine different ids, and the constructor stores each one in
 * its own field. A missing child stops binding with an exception naming its id.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.norvivex.slm.widget.RedDotView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewNewsGroupBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Found by the root_view id. findViewById also checks the view it is called on. If the root
   * element itself carries that id, this field is the same object as rootView; otherwise it is a
   * SwipeMenuLayout nested inside.
   */
  @NonNull
  public final SwipeMenuLayout contentSwipeMenu;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final RedDotView redDotView;

  public ItemViewNewsGroupBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView iconImage,
      @NonNull CardView cardView, @NonNull LinearLayout contentLayout,
      @NonNull SwipeMenuLayout contentSwipeMenu, @NonNull TextView titleText,
      @NonNull TextView summaryText, @NonNull TextView timeText, @NonNull TextView authorText,
      @NonNull RedDotView redDotView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.contentSwipeMenu = contentSwipeMenu;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.timeText = timeText;
    this.authorText = authorText;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNewsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNewsGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only borrows parent for layout params. The addView call performs the attach and
    // throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_news_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNewsGroupBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first absent id in this list is the one
    // reported. Each result is cast to its parameter type: a non-CardView under card_view, for
    // example, throws ClassCastException at this call.
    return new ItemViewNewsGroupBinding(
        (SwipeMenuLayout) rootView,
        required(rootView, R.id.icon_image),
        required(rootView, R.id.card_view),
        required(rootView, R.id.content_layout),
        required(rootView, R.id.root_view),
        required(rootView, R.id.title_text),
        required(rootView, R.id.summary_text),
        required(rootView, R.id.time_text),
        required(rootView, R.id.author_text),
        required(rootView, R.id.red_dot_view));
  }

  /**
   * Generic lookup that lets one method serve every field type. A null result becomes a
   * NullPointerException carrying the resource name of id.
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
