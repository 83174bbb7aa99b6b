/*
 * Holds typed references to the views of the alarm record list item, so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up twelve child views by id, stops at the first one that is absent, and passes all twelve
 * to the constructor. The constructor also fills a second set of fields that point at the same
 * view objects under other names, so writing through either name changes the same view. Nothing is
 * cached between calls, and each bind call repeats every lookup.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.R;
import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ItemAlarmRecordBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final FrameLayout flBtnEnd;

    @NonNull
    public final FrameLayout flBtnNewWorkOrder;

    @NonNull
    public final FillFrameLabel label;

    @NonNull
    public final FillFrameLabel level;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final FillFrameLabel qualityGuarantee;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tvTitle;
    /**
     * rootLayout, titleText, labelView and firstText to fourthText are aliases set in the
     * constructor and hold no views of their own. firstText to fourthText map in order to tv, tv1,
     * tv2 and tv3, so tv4 is reachable only by its own name.
     */
    @NonNull
    public final ShadowLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FillFrameLabel labelView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;


    public ItemAlarmRecordBinding(@NonNull ShadowLayout rootView, @NonNull FrameLayout flBtnEnd,
                                   @NonNull FrameLayout flBtnNewWorkOrder, @NonNull FillFrameLabel label,
                                   @NonNull FillFrameLabel level, @NonNull LinearLayout llItem,
                                   @NonNull FillFrameLabel qualityGuarantee, @NonNull TextView tv,
                                   @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
                                   @NonNull TextView tv4, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flBtnEnd = flBtnEnd;
        this.flBtnNewWorkOrder = flBtnNewWorkOrder;
        this.label = label;
        this.level = level;
        this.llItem = llItem;
        this.qualityGuarantee = qualityGuarantee;
        this.tv = tv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvTitle = tvTitle;
        // These alias assignments read fields set just above, so they must stay after those
        // assignments; moved earlier, they would read blank final fields before assignment and
        // would not compile.
        this.rootLayout = this.rootView;
        this.titleText = this.tvTitle;
        this.labelView = this.label;
        this.firstText = this.tv;
        this.secondText = this.tv1;
        this.thirdText = this.tv2;
        this.fourthText = this.tv3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // id is reassigned before each lookup so that after a break it still names the view
            // that was not found. For example, if only ll_item is absent, the first four lookups
            // pass and the message names ll_item.
            id = R.id.fl_btn_end;
            FrameLayout flBtnEnd = rootView.findViewById(id);
            if (flBtnEnd == null) {
                break missingId;
            }

            id = R.id.fl_btn_new_work_order;
            FrameLayout flBtnNewWorkOrder = rootView.findViewById(id);
            if (flBtnNewWorkOrder == null) {
                break missingId;
            }

            id = R.id.label;
            FillFrameLabel label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.level;
            FillFrameLabel level = rootView.findViewById(id);
            if (level == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = rootView.findViewById(id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.quality_guarantee;
            FillFrameLabel qualityGuarantee = rootView.findViewById(id);
            if (qualityGuarantee == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every one of the twelve lookups returned a view.
            return new ItemAlarmRecordBinding((ShadowLayout) rootView, flBtnEnd, flBtnNewWorkOrder,
                    label, level, llItem, qualityGuarantee, tv, tv1, tv2, tv3, tv4, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params from
        // parent without adding the view. Attaching separately means bind always receives the item
        // root rather than the parent.
        View root = inflater.inflate(R.layout.item_alarm_record, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
