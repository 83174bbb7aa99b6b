/*
 * Gives typed handles on the dialog_daq_access layout, rooted at a FrameLayout. inflate creates it
 * and calls bind, which fetches thirteen distinct ids and passes them on. The constructor keeps
 * the root and ten of those views and drops cardView, frameLayout and txtOK. Those three views
 * must still exist with the right class for bind to succeed. The five views from access_layout
 * through confirm_text arrive under argument names that differ from the fields they fill.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * DAQ接入对话框视图绑定类
 * ViewBinding generated from XML: dialog_daq_access.xml
 */
public final class DialogDaqAccessBinding implements ViewBinding {

    /**
     * 根布局（FrameLayout）
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The access_layout view, received as ibtAiet. footerLayout is the footer_layout view,
     * received as ibtDone.
     */
    @NonNull
    public final FrameLayout accessLayout;

    @NonNull
    public final FrameLayout footerLayout;

    /**
     * titleText, messageText and confirmText come in as txtNullError, txtTitle and txtText. All
     * are TextView, so the compiler cannot catch a swap among them.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmText;
    /**
     * flBtnCancel and flBtnConfirm are typed ViewGroup, so fl_btn_cancel and fl_btn_confirm may be
     * any layout class.
     */
    @NonNull
    public final ViewGroup flBtnCancel;

    @NonNull
    public final ViewGroup flBtnConfirm;

    @NonNull
    public final TextView tvEdgeType;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvSerialNumber;


    /**
     * The lookups for card_view, frame_layout and txt_ok still throw if those ids are absent, even
     * though nothing keeps the views. Removing one from the layout means removing its argument
     * here and its lookup in bind.
     */
    public DialogDaqAccessBinding(
            @NonNull FrameLayout root,
            @NonNull CardView cardView,
            @NonNull FrameLayout frameLayout,
            @NonNull FrameLayout ibtAiet,
            @NonNull FrameLayout ibtDone,
            @NonNull TextView txtNullError,
            @NonNull TextView txtTitle,
            @NonNull TextView txtText,
            @NonNull TextView txtOK,
            @NonNull ViewGroup flBtnCancel,
            @NonNull ViewGroup flBtnConfirm,
            @NonNull TextView tvEdgeType,
            @NonNull TextView tvHint,
            @NonNull TextView tvSerialNumber) {
        this.rootLayout = root;
        this.accessLayout = ibtAiet;
        this.footerLayout = ibtDone;
        this.titleText = txtNullError;
        this.messageText = txtTitle;
        this.confirmText = txtText;
        this.flBtnCancel = flBtnCancel;
        this.flBtnConfirm = flBtnConfirm;
        this.tvEdgeType = tvEdgeType;
        this.tvHint = tvHint;
        this.tvSerialNumber = tvSerialNumber;
    }

    /**
     * 获取根视图
     *
     * @return 根布局FrameLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogDaqAccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater generates no layout params for the FrameLayout root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDaqAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the FrameLayout root, not the parent, so bind's cast holds.
        View root = inflater.inflate(R.layout.dialog_daq_access, parent, false);
        // parent must be non-null whenever this is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDaqAccessBinding bind(@NonNull View rootView) {
        // Thirteen lookups follow the root, one per constructor position, and each uses a
        // different id, so no two fields alias.
        return new DialogDaqAccessBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.card_view),
                required(rootView, R.id.frame_layout),
                required(rootView, R.id.access_layout),
                required(rootView, R.id.footer_layout),
                required(rootView, R.id.title_text),
                required(rootView, R.id.message_text),
                required(rootView, R.id.confirm_text),
                required(rootView, R.id.txt_ok),
                required(rootView, R.id.fl_btn_cancel),
                required(rootView, R.id.fl_btn_confirm),
                required(rootView, R.id.tv_edge_type),
                required(rootView, R.id.tv_hint),
                required(rootView, R.id.tv_serial_number));
    }

    /**
     * The first absent id in bind's order raises the exception, with its resource name in the
     * message.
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
