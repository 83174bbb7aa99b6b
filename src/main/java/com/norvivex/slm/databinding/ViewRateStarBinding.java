package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.rate.RateExtView;
import com.norvivex.slm.widget.score.ScoreView;

/**
 * 评级
 */
public final class ViewRateStarBinding implements ViewBinding {
  /**
   * Views of the star rating. extView and scoreView are custom widgets held next to plain text and
   * layout views.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RateExtView extView;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final TextView score;

  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final TextView scoreword;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  /**
   * Eleven positional arguments. The six TextViews run scoreword, score, tvComment, tvTime,
   * tvTitle, tvValue1, and a swap among them still compiles.
   */
  public ViewRateStarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llStar, @NonNull TextView scoreword, @NonNull TextView score,
      @NonNull TextView tvComment, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvValue1, @NonNull RateExtView extView, @NonNull ScoreView scoreView) {
    this.rootView = rootView;
    this.extView = extView;
    this.llStar = llStar;
    this.score = score;
    this.scoreView = scoreView;
    this.scoreword = scoreword;
    this.tvComment = tvComment;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
