/*
 * Wraps R.layout.view_rate_star, a LinearLayout root holding a RateExtView, a ScoreView, a
 * LinearLayout llTip and many TextViews. bind fetches the children through required in
 * constructor-parameter order, and the constructor stores each under a field. tv_score is fetched
 * twice, so score and tvScore are one view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.rate.RateExtView;
import com.norvivex.slm.widget.score.ScoreView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 评级
 */
public final class ViewRateStarBinding implements ViewBinding {
  /**
   * Views of the star rating. viewRateExt and viewScore are custom widgets held next to plain text and
   * layout views.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RateExtView viewRateExt;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView score;

  @NonNull
  public final ScoreView viewScore;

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
  @NonNull
  public final TextView tvCenterRateTip;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLeftRateTip;

  @NonNull
  public final TextView tvRightRateTip;

  @NonNull
  public final TextView tvScore;


  public ViewRateStarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTip, @NonNull TextView scoreword, @NonNull TextView score,
      @NonNull TextView tvComment, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvValue1, @NonNull RateExtView viewRateExt, @NonNull ScoreView viewScore,
      @NonNull TextView tvCenterRateTip,
      @NonNull TextView tvError,
      @NonNull TextView tvLeftRateTip,
      @NonNull TextView tvRightRateTip,
      @NonNull TextView tvScore) {
    // Fields are assigned by name in an order unrelated to the parameters, so reordering these
    // lines changes nothing. The parameter list is what bind must match.
    this.rootView = rootView;
    this.viewRateExt = viewRateExt;
    this.llTip = llTip;
    // score here and tvScore below receive the same view from bind, so text set on one appears on
    // the other.
    this.score = score;
    this.viewScore = viewScore;
    this.scoreword = scoreword;
    this.tvComment = tvComment;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
    this.tvCenterRateTip = tvCenterRateTip;
    this.tvError = tvError;
    this.tvLeftRateTip = tvLeftRateTip;
    this.tvRightRateTip = tvRightRateTip;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRateStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRateStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's root. With attachToParent true the parent
    // must not be null, since addView is called on it afterwards.
    View root = inflater.inflate(R.layout.view_rate_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRateStarBinding bind(@NonNull View rootView) {
    // Arguments evaluate left to right, so the first id missing in this list is the one reported.
    // tv_score is requested both for score and for tvScore.
    return new ViewRateStarBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.ll_title),
        required(rootView, R.id.ll_tip),
        required(rootView, R.id.scoreword),
        required(rootView, R.id.tv_score),
        required(rootView, R.id.tv_comment),
        required(rootView, R.id.tv_time),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.tv_value1),
        required(rootView, R.id.view_rate_ext),
        required(rootView, R.id.view_score),
        required(rootView, R.id.tv_center_rate_tip),
        required(rootView, R.id.tv_error),
        required(rootView, R.id.tv_left_rate_tip),
        required(rootView, R.id.tv_right_rate_tip),
        required(rootView, R.id.tv_score));
  }

  /**
   * T follows the parameter each result fills. A view of the wrong class, such as a view_score
   * that is not a ScoreView, fails with ClassCastException in bind rather than here.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
