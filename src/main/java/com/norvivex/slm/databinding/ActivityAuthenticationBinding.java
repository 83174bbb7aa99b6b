package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;

/**
 * Holds the two inputs with their labels and the submit button. Fields are final and set once.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FillStyleButton submitButton;

  @NonNull
  public final ThemeEditText nameInput;

  @NonNull
  public final ThemeEditText idInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView idLabel;

  /**
   * The inputs share ThemeEditText and the labels share TextView. Swapping either pair compiles
   * but wires a label or input to the wrong field.
   */
  public ActivityAuthenticationBinding(@NonNull LinearLayout rootLayout,
      @NonNull FillStyleButton submitButton, @NonNull ThemeEditText nameInput,
      @NonNull ThemeEditText idInput, @NonNull TextView nameLabel, @NonNull TextView idLabel) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.idInput = idInput;
    this.nameLabel = nameLabel;
    this.idLabel = idLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
