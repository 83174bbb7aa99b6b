/*
 * Binds the view_lc_search_choice_time layout, a LinearLayout root with DialogStateSelectView
 * pickers and TextViews. bind looks up seven child ids through required and passes them to the
 * constructor, which keeps six of them. Each stored field has its own id, so startTimeSelect and
 * selectStartTime, found by R.id.start_time_select and R.id.select_start_time, are distinct views,
 * as are endTimeSelect and selectEndTime.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.select.DialogStateSelectView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLcSearchChoiceTimeBinding implements ViewBinding {
    @NonNull public final DialogStateSelectView startTimeSelect;
    @NonNull public final DialogStateSelectView endTimeSelect;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;
  @NonNull
  public final DialogStateSelectView selectEndTime;

  @NonNull
  public final DialogStateSelectView selectStartTime;

  @NonNull
  public final TextView tvTitle;


    /**
     * labelText is required by bind through R.id.label_text but is not stored, so the layout must
     * still contain that id.
     */
    public ViewLcSearchChoiceTimeBinding(@NonNull LinearLayout rootLayout,
            @NonNull DialogStateSelectView startTimeSelect, @NonNull DialogStateSelectView endTimeSelect,
            @NonNull TextView labelText, @NonNull TextView titleText,
            @NonNull DialogStateSelectView selectEndTime,
            @NonNull DialogStateSelectView selectStartTime,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.startTimeSelect = startTimeSelect;
        this.endTimeSelect = endTimeSelect;
        this.titleText = titleText;
        // selectEndTime comes before selectStartTime in the parameters, and bind passes
        // select_end_time then select_start_time to match.
        this.selectEndTime = selectEndTime;
        this.selectStartTime = selectStartTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcSearchChoiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcSearchChoiceTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for LayoutParams; addView
    // attaches. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_lc_search_choice_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcSearchChoiceTimeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout, and NullPointerException for
    // the first of the seven ids that is missing.
    return new ViewLcSearchChoiceTimeBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.start_time_select),
        required(rootView, R.id.end_time_select),
        required(rootView, R.id.label_text),
        required(rootView, R.id.title_text),
        required(rootView, R.id.select_end_time),
        required(rootView, R.id.select_start_time),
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
