/*
 * Binds layout_daq_details to a bind button, two HardCodeDetailsLayout views, a RecyclerView and a
 * text view under a LinearLayout root. inflate creates the tree and defers to bind, which resolves
 * six child ids through required and passes them to the constructor in parameter order. Any
 * missing id ends bind with a NullPointerException that names the resource.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.hardCode.details.HardCodeDetailsLayout;
import com.norvivex.slm.widget.bottom.FillStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class LayoutDaqDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FillStyleButton btnBindDevice;

  /**
   * Resolved from R.id.details_layout; hcCodeDetailsLayout is a different view found under
   * hc_code_details_layout, so the two fields are not interchangeable despite sharing a type.
   */
  @NonNull
  public final HardCodeDetailsLayout detailsLayout;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView textView;
  @NonNull
  public final HardCodeDetailsLayout hcCodeDetailsLayout;


  /**
   * layoutRepairs is checked for presence by bind but is not stored, so no field gives access to
   * it.
   */
  public LayoutDaqDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton btnBindDevice, @NonNull HardCodeDetailsLayout detailsLayout,
      @NonNull LinearLayout layoutRepairs, @NonNull RecyclerView rvDevice,
      @NonNull TextView textView,
      @NonNull HardCodeDetailsLayout hcCodeDetailsLayout) {
    this.rootView = rootView;
    this.btnBindDevice = btnBindDevice;
    this.detailsLayout = detailsLayout;
    this.rvDevice = rvDevice;
    this.textView = textView;
    this.hcCodeDetailsLayout = hcCodeDetailsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaqDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaqDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.layout_daq_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaqDetailsBinding bind(@NonNull View rootView) {
    // The arguments are positional: swapping details_layout and hc_code_details_layout here would
    // still compile, since both parameters have the same type, yet the two fields would trade
    // views.
    return new LayoutDaqDetailsBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn_bind_device),
        required(rootView, R.id.details_layout),
        required(rootView, R.id.layout_repairs),
        required(rootView, R.id.rv_device),
        required(rootView, R.id.text_view),
        required(rootView, R.id.hc_code_details_layout));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the integer id into its resource name so the message shows which
      // view is absent.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
