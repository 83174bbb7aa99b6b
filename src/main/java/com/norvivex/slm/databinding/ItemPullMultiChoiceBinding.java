package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root itself is a CheckBox. The second CheckBox argument is kept as secondCheckBox alongside
 * it.
 */
public final class ItemPullMultiChoiceBinding implements ViewBinding {
    @NonNull
    public final CheckBox root;

    @NonNull
    public final CheckBox secondCheckBox;

    public ItemPullMultiChoiceBinding(@NonNull CheckBox root, @NonNull CheckBox checkBox) {
        this.root = root;
        this.secondCheckBox = checkBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
