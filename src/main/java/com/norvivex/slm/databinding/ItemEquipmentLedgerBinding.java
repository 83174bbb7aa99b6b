/*
 * Gives typed, final references to the views of the item_equipment_ledger layout, so code that
 * fills a row does not have to search the view tree again. Both inflate methods build the tree and
 * pass its root to bind. bind casts that root to ShadowLayout, resolves each id through required
 * and passes the results to the constructor by position only. Because matching is positional,
 * moving one required call shifts every later view into the wrong field or into a
 * ClassCastException. Several ids are looked up twice, so some views can be reached under two
 * field names.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * The binding holds no state beyond these view references, which are all final and set once, so an
 * instance stays tied to the one view tree it was built from.
 */
public final class ItemEquipmentLedgerBinding implements ViewBinding {
    /**
     * bind casts the layout's top view to this type, so a layout whose top element is not a
     * ShadowLayout fails with ClassCastException before any child is looked up.
     */
    @NonNull
    public final ShadowLayout root;

    /**
     * This is the same TextView as textNine and tvEquipmentName, because bind resolves all three
     * from tv_equipment_name; text set through any of them appears in one place.
     */
    @NonNull
    public final TextView textOne;

    /**
     * This is one Group instance shared with gpMonitor, both taken from gp_monitor;
     * ConstraintLayout applies visibility set on a Group to every view that group references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView ivDelete;

    /**
     * This is the same view as ivEquipmentIcon; both are read from iv_equipment_icon.
     */
    @NonNull
    public final ImageView imageSecond;

    /**
     * These are aliases for tvEquipmentCode and tvEquipmentModel, in that order.
     */
    @NonNull
    public final TextView textSix, textSeven;
    /**
     * It is read from tv_equipment_online, the view also kept as tvEquipmentOnline; since both
     * casts apply to one object, that view must be a FillFrameLabel or bind throws
     * ClassCastException.
     */
    @NonNull
    public final FillFrameLabel fillLabel;

    /**
     * These are aliases for tvEquipmentCustomerName and tvEquipmentName, respectively.
     */
    @NonNull
    public final TextView textEight, textNine;
    /**
     * They are taken from tv_equipment_inventory and tv_equipment_quality_state, which also fill
     * tvEquipmentInventory and tvEquipmentQualityState, so those two views must be FillFrameLabel
     * instances.
     */
    @NonNull
    public final FillFrameLabel fillLabelSecond, fillLabelThird;

    @NonNull
    public final View dividerView;
    @NonNull
    public final Button btnMonitor;

    @NonNull
    public final Group gpMonitor;

    @NonNull
    public final ImageView ivEquipmentIcon;

    @NonNull
    public final TextView tvEquipmentCode;

    @NonNull
    public final TextView tvEquipmentCustomerName;

    @NonNull
    public final TextView tvEquipmentInventory;

    @NonNull
    public final TextView tvEquipmentModel;

    @NonNull
    public final TextView tvEquipmentName;

    @NonNull
    public final TextView tvEquipmentOnline;

    @NonNull
    public final TextView tvEquipmentQualityState;


    /**
     * The constructor only stores references and looks nothing up, so a caller that builds a
     * binding directly must pass views from one inflated tree; bind is the usual way in.
     */
    public ItemEquipmentLedgerBinding(
            @NonNull ShadowLayout root,
            @NonNull TextView textOne,
            @NonNull Group group,
            @NonNull ImageView ivDelete,
            @NonNull ImageView imageSecond,
            @NonNull LinearLayout textLayout,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFour,
            @NonNull TextView textSix,
            @NonNull TextView textSeven,
            @NonNull FillFrameLabel fillLabel,
            @NonNull TextView textEight,
            @NonNull TextView textNine,
            @NonNull FillFrameLabel fillLabelSecond,
            @NonNull FillFrameLabel fillLabelThird,
            @NonNull View dividerView,
            @NonNull Button btnMonitor,
            @NonNull Group gpMonitor,
            @NonNull ImageView ivEquipmentIcon,
            @NonNull TextView tvEquipmentCode,
            @NonNull TextView tvEquipmentCustomerName,
            @NonNull TextView tvEquipmentInventory,
            @NonNull TextView tvEquipmentModel,
            @NonNull TextView tvEquipmentName,
            @NonNull TextView tvEquipmentOnline,
            @NonNull TextView tvEquipmentQualityState) {
        this.root = root;
        this.textOne = textOne;
        this.group = group;
        this.ivDelete = ivDelete;
        this.imageSecond = imageSecond;

        this.textSix = textSix;
        this.textSeven = textSeven;
        this.fillLabel = fillLabel;

        this.textEight = textEight;
        this.textNine = textNine;
        this.fillLabelSecond = fillLabelSecond;
        this.fillLabelThird = fillLabelThird;

        this.dividerView = dividerView;

        this.btnMonitor = btnMonitor;

        this.gpMonitor = gpMonitor;

        this.ivEquipmentIcon = ivEquipmentIcon;

        this.tvEquipmentCode = tvEquipmentCode;

        this.tvEquipmentCustomerName = tvEquipmentCustomerName;

        this.tvEquipmentInventory = tvEquipmentInventory;

        this.tvEquipmentModel = tvEquipmentModel;

        this.tvEquipmentName = tvEquipmentName;

        this.tvEquipmentOnline = tvEquipmentOnline;

        this.tvEquipmentQualityState = tvEquipmentQualityState;
    }

    /**
     * Meets the ViewBinding contract by returning the ShadowLayout that inflate created or that
     * bind received.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no layout params from a container and stays detached until the
     * caller adds it somewhere.
     */
    @NonNull
    public static ItemEquipmentLedgerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so that the root's layout params are generated from it,
     * while attachToRoot stays false; attaching is done separately with addView. Passing true for
     * attachToParent with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ItemEquipmentLedgerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_equipment_ledger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a lookup fails, the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Arguments are evaluated left to right and every lookup runs before the constructor, so the
     * first missing id aborts with no binding made. For example, a layout without btn_monitor
     * passes the sixteen lookups before it and then throws naming that id. text_layout, text_two,
     * text_three and text_four are resolved like the rest, so they must exist too.
     */
    @NonNull
    public static ItemEquipmentLedgerBinding bind(@NonNull View rootView) {
        return new ItemEquipmentLedgerBinding(
                (ShadowLayout) rootView,
                required(rootView, R.id.tv_equipment_name),
                required(rootView, R.id.gp_monitor),
                required(rootView, R.id.iv_delete),
                required(rootView, R.id.iv_equipment_icon),
                required(rootView, R.id.text_layout),
                required(rootView, R.id.text_two),
                required(rootView, R.id.text_three),
                required(rootView, R.id.text_four),
                required(rootView, R.id.tv_equipment_code),
                required(rootView, R.id.tv_equipment_model),
                required(rootView, R.id.tv_equipment_online),
                required(rootView, R.id.tv_equipment_customer_name),
                required(rootView, R.id.tv_equipment_name),
                required(rootView, R.id.tv_equipment_inventory),
                required(rootView, R.id.tv_equipment_quality_state),
                required(rootView, R.id.divider_view),
                required(rootView, R.id.btn_monitor),
                required(rootView, R.id.gp_monitor),
                required(rootView, R.id.iv_equipment_icon),
                required(rootView, R.id.tv_equipment_code),
                required(rootView, R.id.tv_equipment_customer_name),
                required(rootView, R.id.tv_equipment_inventory),
                required(rootView, R.id.tv_equipment_model),
                required(rootView, R.id.tv_equipment_name),
                required(rootView, R.id.tv_equipment_online),
                required(rootView, R.id.tv_equipment_quality_state));
    }

    /**
     * The generic return lets one helper serve every field type, with T inferred from the
     * constructor parameter each call feeds. Because of erasure, a view of the wrong class fails
     * with ClassCastException in bind, not inside this method.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        // The message carries the resource name rather than the raw int, so the missing entry can
        // be found in the layout file.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
