/*
 * Binds item_view_select_talte_nor_dialog, rooted at a ShadowLayout. Instead of a lookup helper,
 * bind checks each child inline inside a labeled block and breaks out on the first null. The
 * constructor stores the five found views and then derives four alias fields from them, so nine
 * child fields refer to five views.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.R;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ItemViewSelectTalteNorDialogBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout contentTitleLayout;

  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout linearLayoutTitle;
  @NonNull
  public final CheckBox cbSelect;



  public ItemViewSelectTalteNorDialogBinding(@NonNull ShadowLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout listLayout,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout contentTitleLayout,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.listLayout = listLayout;
    this.titleLayout = titleLayout;
    this.contentTitleLayout = contentTitleLayout;
    this.contentLayout = contentLayout;
    // These are aliases, not lookups: layoutList is listLayout, layoutTitle is titleLayout,
    // linearLayoutTitle is contentLayout, and cbSelect is checkBox.
    this.layoutList = this.listLayout;
    this.layoutTitle = this.titleLayout;
    this.linearLayoutTitle = this.contentLayout;
    this.cbSelect = this.checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSelectTalteNorDialogBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // Each step stores its id before the lookup, so after a break id names the view that was
    // missing. For example, if layoutList exists but layoutTitle does not, id holds
    // R.id.layoutTitle and the message names that resource. The casts are explicit and throw
    // ClassCastException for a view of another class.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.layoutList;
      LinearLayout listLayout = (LinearLayout) rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The names cross here. The linearLayout id fills contentTitleLayout, and the
      // linearLayoutTitle id fills contentLayout, which the constructor then also exposes as
      // linearLayoutTitle.
      id = R.id.linearLayout;
      LinearLayout contentTitleLayout = (LinearLayout) rootView.findViewById(id);
      if (contentTitleLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutTitle;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // This return is reached only when all five lookups succeed. It is the only path out of the
      // block that skips the throw below.
      return new ItemViewSelectTalteNorDialogBinding((ShadowLayout) rootView, checkBox,
          listLayout, titleLayout, contentTitleLayout, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewSelectTalteNorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSelectTalteNorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached, and addView attaches it only for attachToParent. A null
    // parent with that flag set throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_select_talte_nor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
