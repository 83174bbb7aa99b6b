/*
 * Binds the DAQ manager list item. Either inflate overload builds the layout and passes its root
 * to bind. bind calls required for twenty-five ids in argument order and passes the views to the
 * constructor. The constructor fills ordinally named fields and id-named fields. Several ids
 * appear twice in bind, so an ordinal field and an id-named field can hold the same view:
 * firstLabel and tvDeviceState both refer to the tv_device_state view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemDaqManagerBinding implements ViewBinding {

    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final FillFrameLabel firstLabel;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final FillFrameLabel secondLabel;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;
    /**
     * gpSerial to tvType are bound to the ids matching their names.
     */
    @NonNull
    public final Group gpSerial;

    @NonNull
    public final Group gpSn;

    @NonNull
    public final TextView tvAccessProtocol;

    @NonNull
    public final TextView tvAuthorize;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvDeviceState;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSerialNumber;

    @NonNull
    public final TextView tvSn;

    @NonNull
    public final TextView tvType;


    /**
     * Parameters are positional and most are TextView, so bind must pass ids in exactly this
     * order. Each ordinal field takes its view from the id at the same position in bind; for
     * example, firstLabel gets tv_device_state and fifthText gets tv_access_protocol.
     */
    public ItemDaqManagerBinding(@NonNull ShadowLayout rootView,
                                  @NonNull Group firstGroup,
                                  @NonNull Group secondGroup,
                                  @NonNull TextView name,
                                  @NonNull TextView nameContent,
                                  @NonNull TextView type,
                                  @NonNull TextView typeContent,
                                  @NonNull TextView date,
                                  @NonNull TextView firstText,
                                  @NonNull FillFrameLabel firstLabel,
                                  @NonNull TextView secondText,
                                  @NonNull FillFrameLabel secondLabel,
                                  @NonNull TextView thirdText,
                                  @NonNull TextView fourthText,
                                  @NonNull TextView fifthText,
                                  @NonNull TextView sixthText,
                                  @NonNull Group gpSerial,
                                  @NonNull Group gpSn,
                                  @NonNull TextView tvAccessProtocol,
                                  @NonNull TextView tvAuthorize,
                                  @NonNull TextView tvCustomerName,
                                  @NonNull TextView tvDeviceState,
                                  @NonNull TextView tvName,
                                  @NonNull TextView tvSerialNumber,
                                  @NonNull TextView tvSn,
                                  @NonNull TextView tvType) {
        this.rootView = rootView;

        // firstGroup receives the gp_sn view and secondGroup the gp_serial view, so firstGroup and
        // gpSn name one Group, as do secondGroup and gpSerial.
        this.firstGroup = firstGroup;

        this.secondGroup = secondGroup;
        this.firstText = firstText;
        // firstLabel and secondLabel are FillFrameLabels bound to tv_device_state and
        // tv_authorize. The views under those ids must be of that class, or bind throws
        // ClassCastException.
        this.firstLabel = firstLabel;
        this.secondText = secondText;
        this.secondLabel = secondLabel;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        // fifthText and sixthText are the tv_access_protocol and tv_customer_name views, shared
        // with tvAccessProtocol and tvCustomerName.
        this.fifthText = fifthText;
        this.sixthText = sixthText;

        this.gpSerial = gpSerial;
        this.gpSn = gpSn;
        this.tvAccessProtocol = tvAccessProtocol;
        this.tvAuthorize = tvAuthorize;
        this.tvCustomerName = tvCustomerName;
        this.tvDeviceState = tvDeviceState;
        this.tvName = tvName;
        this.tvSerialNumber = tvSerialNumber;
        this.tvSn = tvSn;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ShadowLayout cast in bind.
        return rootView;
    }

    @NonNull
    public static ItemDaqManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDaqManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that bind gets the item root; parent, if given, only
        // shapes the layout params.
        View root = inflater.inflate(R.layout.item_daq_manager, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDaqManagerBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the cast to ShadowLayout runs first, and each
        // repeated id is looked up again every time it appears. The first absent id in this list
        // is the one reported; gp_sn is checked before any text view.
        return new ItemDaqManagerBinding(
                (ShadowLayout) rootView,
                required(rootView, R.id.gp_sn),
                required(rootView, R.id.gp_serial),
                required(rootView, R.id.tv_name),
                required(rootView, R.id.tv_name),
                required(rootView, R.id.type),
                required(rootView, R.id.tv_type),
                required(rootView, R.id.tv_sn),
                required(rootView, R.id.first_text),
                required(rootView, R.id.tv_device_state),
                required(rootView, R.id.second_text),
                required(rootView, R.id.tv_authorize),
                required(rootView, R.id.third_text),
                required(rootView, R.id.fourth_text),
                required(rootView, R.id.tv_access_protocol),
                required(rootView, R.id.tv_customer_name),
                required(rootView, R.id.gp_serial),
                required(rootView, R.id.gp_sn),
                required(rootView, R.id.tv_access_protocol),
                required(rootView, R.id.tv_authorize),
                required(rootView, R.id.tv_customer_name),
                required(rootView, R.id.tv_device_state),
                required(rootView, R.id.tv_name),
                required(rootView, R.id.tv_serial_number),
                required(rootView, R.id.tv_sn),
                required(rootView, R.id.tv_type));
    }

    /**
     * Throws NullPointerException naming the resource when the id has no view. Otherwise it
     * returns the view cast to the type of the slot the call fills.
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
