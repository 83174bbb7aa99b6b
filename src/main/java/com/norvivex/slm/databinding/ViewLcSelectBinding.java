package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.select.StateSelectView;
import com.mitara.app.view.text.ThemeEditText;

/**
 * All six child views are held at once. Which of them is shown is not decided here.
 */
public final class ViewLcSelectBinding implements ViewBinding {
    @NonNull public final ThemeEditText editText;
    @NonNull public final ImageView firstIcon;
    @NonNull public final ImageView secondIcon;
    @NonNull public final StateSelectView stateSelect;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * firstIcon comes before secondIcon and titleText before valueText. Each pair shares a type,
     * so a swapped call compiles and wires the wrong view.
     */
    public ViewLcSelectBinding(@NonNull LinearLayout rootLayout, @NonNull ThemeEditText editText,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull StateSelectView stateSelect,
            @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.stateSelect = stateSelect;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
