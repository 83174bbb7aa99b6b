package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.member.MemberView;
import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;

/**
 * Holds direct references to the views of one daily paper details item, so callers reach them
 * without repeated lookups. Every field is final and set once in the constructor.
 */
public final class ItemViewLorvoDexDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameStyleButton frameStyleButton;

  @NonNull
  public final FillStyleButton fillStyleButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final MemberView memberView;

  /**
   * The constructor only stores what it is given and does no lookup or null check; each argument
   * must already be a child of rootView.
   */
  public ItemViewLorvoDexDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameStyleButton frameStyleButton, @NonNull FillStyleButton fillStyleButton,
      @NonNull CheckBox checkBox, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout fourthLayout, @NonNull MemberView memberView) {
    this.rootView = rootView;
    this.frameStyleButton = frameStyleButton;
    this.fillStyleButton = fillStyleButton;
    this.checkBox = checkBox;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.memberView = memberView;
  }

  /**
   * Returns the outer LinearLayout, which is the view that represents the whole item.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
