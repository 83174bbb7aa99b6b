package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds no view fields, and its constructor takes no arguments.
 */
public final class ItemTreeDefualtBinding implements ViewBinding {

    public ItemTreeDefualtBinding() {
    }

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
