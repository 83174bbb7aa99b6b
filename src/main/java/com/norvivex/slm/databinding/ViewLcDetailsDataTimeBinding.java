package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLcDetailsDataTimeBinding implements ViewBinding {
    @NonNull public final TextView dateText;
    @NonNull public final TextView timeText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * dateText comes before timeText. Both are TextViews, so a swapped call compiles and shows
     * date and time in each other's place.
     */
    public ViewLcDetailsDataTimeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView dateText,
            @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
