package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.rate.RateExtView;
import com.norvivex.slm.widget.score.ScoreView;
import com.norvivex.slm.widget.table.TableView;

/**
 * Field order differs from constructor order. The constructor takes the three TextViews before
 * rateView, scoreView and tableView.
 */
public final class ViewLcDetailsRateBinding implements ViewBinding {
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final TextView noteText;
    @NonNull public final RateExtView rateView;
    @NonNull public final ScoreView scoreView;
    @NonNull public final TableView tableView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * noteText, titleText and valueText are all TextViews passed in that order. Swapping any two
     * compiles and puts text in the wrong view.
     */
    public ViewLcDetailsRateBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextView noteText, @NonNull TextView titleText, @NonNull TextView valueText,
            @NonNull RateExtView rateView, @NonNull ScoreView scoreView, @NonNull TableView tableView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.noteText = noteText;
        this.rateView = rateView;
        this.scoreView = scoreView;
        this.tableView = tableView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
