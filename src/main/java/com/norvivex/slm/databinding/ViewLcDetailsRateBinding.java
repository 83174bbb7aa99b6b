/*
 * Binds the view_lc_details_rate layout, rooted in a LinearLayout, to typed fields that include a
 * RateExtView, a ScoreView and a TableView. inflate builds the tree, then bind looks up each id
 * through required and passes the views to the constructor. Seven ids fill eleven child fields, so
 * several fields hold one view: contentLayout and layoutScore share R.id.layout_score, noteText
 * and tvComment share R.id.tv_comment, titleText and tvTitle share R.id.tv_title, and valueText
 * and tvScore share R.id.tv_score.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.rate.RateExtView;
import com.norvivex.slm.widget.score.ScoreView;
import com.norvivex.slm.widget.table.TableView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * Field order differs from constructor order. The constructor takes the three TextViews before
 * viewRateExt, viewScore and viewTable.
 */
public final class ViewLcDetailsRateBinding implements ViewBinding {
    /**
     * Holds the R.id.layout_score view typed as LinearLayout, while layoutScore holds the same
     * view as a ViewGroup; bind's cast for this argument fails if that view is a different
     * ViewGroup.
     */
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final TextView noteText;
    @NonNull public final RateExtView viewRateExt;
    @NonNull public final ScoreView viewScore;
    @NonNull public final TableView viewTable;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;
  @NonNull
  public final ViewGroup layoutScore;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;


    public ViewLcDetailsRateBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextView noteText, @NonNull TextView titleText, @NonNull TextView valueText,
            @NonNull RateExtView viewRateExt, @NonNull ScoreView viewScore, @NonNull TableView viewTable,
            @NonNull ViewGroup layoutScore,
            @NonNull TextView tvComment,
            @NonNull TextView tvScore,
            @NonNull TextView tvTitle) {
        // Assignments go by name, so the order mismatch does not mix up values here; only bind has
        // to follow the parameter order.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.noteText = noteText;
        this.viewRateExt = viewRateExt;
        this.viewScore = viewScore;
        this.viewTable = viewTable;
        this.titleText = titleText;
        this.valueText = valueText;
        this.layoutScore = layoutScore;
        this.tvComment = tvComment;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // why bind can cast it; parent is added to only when asked.
    View root = inflater.inflate(R.layout.view_lc_details_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsRateBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout or any found view does not fit
    // its parameter type, such as view_score not being a ScoreView.
    return new ViewLcDetailsRateBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.layout_score),
        required(rootView, R.id.tv_comment),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.tv_score),
        required(rootView, R.id.view_rate_ext),
        required(rootView, R.id.view_score),
        required(rootView, R.id.view_table),
        required(rootView, R.id.layout_score),
        required(rootView, R.id.tv_comment),
        required(rootView, R.id.tv_score),
        required(rootView, R.id.tv_title));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
