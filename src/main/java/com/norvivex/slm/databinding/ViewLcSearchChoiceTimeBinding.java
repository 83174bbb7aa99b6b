package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.select.DialogStateSelectView;

public final class ViewLcSearchChoiceTimeBinding implements ViewBinding {
    @NonNull public final DialogStateSelectView startTimeSelect;
    @NonNull public final DialogStateSelectView endTimeSelect;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * startTimeSelect comes before endTimeSelect. Both share a type, so a swap compiles and
     * reverses the range. Of the two TextView arguments, the second becomes titleText.
     */
    public ViewLcSearchChoiceTimeBinding(@NonNull LinearLayout rootLayout,
            @NonNull DialogStateSelectView startTimeSelect, @NonNull DialogStateSelectView endTimeSelect,
            @NonNull TextView labelText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.startTimeSelect = startTimeSelect;
        this.endTimeSelect = endTimeSelect;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
