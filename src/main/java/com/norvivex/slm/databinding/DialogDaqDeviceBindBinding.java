/*
 * Gives typed access to the views of the dialog_daq_device_bind layout: its two dialog buttons,
 * fill-frame labels, close and other images, numbered text views, cancel and confirm buttons,
 * sales and warranty state labels and device detail texts. The two inflate overloads build the
 * view tree from the layout resource, attach it to a parent only when asked, and then pass the
 * root to bind. bind resolves the layout ids through required and passes the results to the
 * constructor by position. Instances only keep final references to views of one inflated tree, so
 * each new tree needs its own binding.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.DialogFillStyleButton;
import com.norvivex.slm.widget.bottom.DialogFrameStyleButton;
import com.norvivex.slm.widget.label.FillFrameLabel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * Holds view references only and changes nothing on the views; getRoot hands back the FrameLayout
 * that bind requires as the layout root.
 */
public final class DialogDaqDeviceBindBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DialogFrameStyleButton frameStyleButton;

  @NonNull
  public final DialogFillStyleButton fillStyleButton;

  @NonNull
  public final FillFrameLabel firstFillFrameLabel;

  @NonNull
  public final FillFrameLabel secondFillFrameLabel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView fillLabelSalesState;

  @NonNull
  public final TextView fillLabelWarrantyState;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView tvDeviceCode;

  @NonNull
  public final TextView tvDeviceLineName;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;


  /**
   * Parameters are matched to bind's arguments by position, and required takes its return type
   * from each parameter, so reordering one side without the other casts a found view to the wrong
   * class.
   */
  public DialogDaqDeviceBindBinding(@NonNull FrameLayout rootView,
      @NonNull DialogFrameStyleButton frameStyleButton,
      @NonNull DialogFillStyleButton fillStyleButton, @NonNull CardView cardView,
      @NonNull FillFrameLabel firstFillFrameLabel, @NonNull FillFrameLabel secondFillFrameLabel,
      @NonNull ImageView ivClose, @NonNull ImageView secondImageView,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView,
      @NonNull Button btnCancel,
      @NonNull Button btnConfirm,
      @NonNull TextView fillLabelSalesState,
      @NonNull TextView fillLabelWarrantyState,
      @NonNull ImageView imageView4,
      @NonNull TextView tvDeviceCode,
      @NonNull TextView tvDeviceLineName,
      @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceName) {
    // Assignments only store references; no text, listener or visibility is set here, so callers
    // configure the views after construction.
    this.rootView = rootView;
    this.frameStyleButton = frameStyleButton;
    this.fillStyleButton = fillStyleButton;
    this.firstFillFrameLabel = firstFillFrameLabel;
    this.secondFillFrameLabel = secondFillFrameLabel;
    this.ivClose = ivClose;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.fillLabelSalesState = fillLabelSalesState;
    this.fillLabelWarrantyState = fillLabelWarrantyState;
    this.imageView4 = imageView4;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceLineName = tvDeviceLineName;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaqDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaqDeviceBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root and not the
    // parent, which is the view bind has to receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_daq_device_bind, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaqDeviceBindBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so the FrameLayout cast runs first and throws
    // ClassCastException before any child lookup if the layout root is another type.
    return new DialogDaqDeviceBindBinding(
        (FrameLayout) rootView,
        required(rootView, R.id.frame_style_button),
        required(rootView, R.id.fill_style_button),
        required(rootView, R.id.card_view),
        required(rootView, R.id.first_fill_frame_label),
        required(rootView, R.id.second_fill_frame_label),
        required(rootView, R.id.iv_close),
        required(rootView, R.id.second_image_view),
        required(rootView, R.id.text_view1),
        required(rootView, R.id.text_view2),
        required(rootView, R.id.text_view3),
        required(rootView, R.id.first_text_view),
        required(rootView, R.id.second_text_view),
        required(rootView, R.id.third_text_view),
        required(rootView, R.id.fourth_text_view),
        required(rootView, R.id.btn_cancel),
        required(rootView, R.id.btn_confirm),
        required(rootView, R.id.fill_label_sales_state),
        required(rootView, R.id.fill_label_warranty_state),
        required(rootView, R.id.image_view4),
        required(rootView, R.id.tv_device_code),
        required(rootView, R.id.tv_device_line_name),
        required(rootView, R.id.tv_device_model),
        required(rootView, R.id.tv_device_name));
  }

  /**
   * Finds a descendant by id. T is inferred from the constructor parameter at the call site, so a
   * view of another class fails there with ClassCastException. A missing id throws
   * NullPointerException whose message ends with the resource name in package:id/entry form, for
   * example ending in id/iv_close when the close icon is absent.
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
