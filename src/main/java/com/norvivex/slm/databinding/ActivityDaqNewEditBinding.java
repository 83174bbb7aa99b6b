package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.hardCode.form.HardCodeFormParentLayout;
import com.norvivex.slm.widget.bottom.FillStyleButton;

/**
 * Holds only the submit button and the form layout. Reading form values on submit is left to the
 * caller.
 */
public final class ActivityDaqNewEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FillStyleButton submitButton;

  @NonNull
  public final HardCodeFormParentLayout formLayout;

  /**
   * The three parameters have distinct types, so passing them out of order does not compile.
   */
  public ActivityDaqNewEditBinding(@NonNull LinearLayout rootLayout,
      @NonNull FillStyleButton submitButton, @NonNull HardCodeFormParentLayout formLayout) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
