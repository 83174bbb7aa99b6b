/*
 * Fills the work-order location screen from an OAWorkOrderBean and centres the map on its address.
 * Four text views receive, in order, the contact, the contact phone, the address description and
 * the address text. Each falls back to an empty string when the bean, its address or the field is
 * null. setCircleOptions then gets the address as a LatLng, or null without one, and the camera
 * animates to that point at zoom 18. binding and mapObserver must already be set, or an
 * uninitialized-property exception is thrown.
 */
package app.attendance.workorder.coroutine;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.baidu.mapapi.model.LatLng;
import com.norvivex.slm.bean.AddressBean;
import com.norvivex.slm.bean.OAWorkOrderBean;
import com.norvivex.slm.databinding.ActivityWorkOrderLocationBinding;
import com.norvivex.slm.ui.attendance.orderUpdate.WorkOrderLocationActivity;
import com.mitara.bdmap.MapViewLifecycleBoundObserver;

public final class WorkOrderInfoObserver
  implements Observer
{
  public final WorkOrderLocationActivity activity;
  
  public WorkOrderInfoObserver(WorkOrderLocationActivity paramWorkOrderLocationActivity)
  {
    this.activity = paramWorkOrderLocationActivity;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    WorkOrderLocationActivity localWorkOrderLocationActivity = this.activity;
    // A null emission is accepted: every read below checks the bean first, so a null order simply
    // blanks all four texts.
    OAWorkOrderBean localOAWorkOrderBean = (OAWorkOrderBean)paramObject;
    Intrinsics.checkNotNullParameter(localWorkOrderLocationActivity, "this$0");
    ActivityWorkOrderLocationBinding localActivityWorkOrderLocationBinding = localWorkOrderLocationActivity.binding;
    if (localActivityWorkOrderLocationBinding != null)
    {
      TextView localTextView = localActivityWorkOrderLocationBinding.distanceText;
      String str = "";
      String s;
      if (localOAWorkOrderBean == null) {
        s = "";
      } else {
        s = localOAWorkOrderBean.getContact();
        if (s == null) {
          s = "";
        }
      }
      localTextView.setText(s);
      // binding is read again before each view; each read has its own null branch that throws, so
      // the nested blocks differ only in which view they fill.
      localActivityWorkOrderLocationBinding = localWorkOrderLocationActivity.binding;
      if (localActivityWorkOrderLocationBinding != null)
      {
        localTextView = localActivityWorkOrderLocationBinding.timeText;
        if (localOAWorkOrderBean == null) {
          s = "";
        } else {
          s = localOAWorkOrderBean.getContactPhone();
          if (s == null) {
            s = "";
          }
        }
        localTextView.setText(s);
        localActivityWorkOrderLocationBinding = localWorkOrderLocationActivity.binding;
        if (localActivityWorkOrderLocationBinding != null)
        {
          localTextView = localActivityWorkOrderLocationBinding.detailText;
          AddressBean localAddressBean;
          if (localOAWorkOrderBean == null) {
            localAddressBean = null;
          } else {
            localAddressBean = localOAWorkOrderBean.getAddress();
          }
          if (localAddressBean == null) {
            s = "";
          } else {
            s = localAddressBean.getDesc();
            if (s == null) {
              s = "";
            }
          }
          localTextView.setText(s);
          localActivityWorkOrderLocationBinding = localWorkOrderLocationActivity.binding;
          if (localActivityWorkOrderLocationBinding != null)
          {
            localTextView = localActivityWorkOrderLocationBinding.addressText;
            // addressText starts from the shared empty fallback and is replaced only when the
            // bean, its address and the address string all exist.
            s = str;
            if (localOAWorkOrderBean != null)
            {
              localAddressBean = localOAWorkOrderBean.getAddress();
              if (localAddressBean != null)
              {
                String localAddress = localAddressBean.getAddress();
                if (localAddress != null) {
                  s = localAddress;
                }
              }
            }
            localTextView.setText(s);
          }
          else
          {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        }
        else
        {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      }
      else
      {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    }
    else
    {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // The LatLng is built twice from the same address: localLatLng feeds the camera coordinates,
    // and localLatLng1 goes to setCircleOptions.
    AddressBean localAddressBean1;
    LatLng localLatLng;
    if ((localOAWorkOrderBean != null) && ((localAddressBean1 = localOAWorkOrderBean.getAddress()) != null)) {
      localLatLng = localAddressBean1.toLatLng();
    } else {
      localLatLng = null;
    }
    AddressBean localAddressBean2;
    LatLng localLatLng1;
    if ((localOAWorkOrderBean != null) && ((localAddressBean2 = localOAWorkOrderBean.getAddress()) != null)) {
      localLatLng1 = localAddressBean2.toLatLng();
    } else {
      localLatLng1 = null;
    }
    localWorkOrderLocationActivity.setCircleOptions(localLatLng1);
    // mapObserver is checked after the texts and the circle are set, so an unset map still leaves
    // those updates in place before the throw.
    MapViewLifecycleBoundObserver localMapViewLifecycleBoundObserver = localWorkOrderLocationActivity.mapObserver;
    if (localMapViewLifecycleBoundObserver == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("mapObserver");
      throw null;
    }
    double d1;
    // Missing coordinates fall back to 0.0; for a null bean or an order without an address, the
    // call becomes animateToLocation(0.0, 0.0, 18.0F) instead of leaving the camera where it is.
    if (localLatLng == null) {
      d1 = 0.0D;
    } else {
      d1 = localLatLng.latitude;
    }
    double d2;
    if (localLatLng == null) {
      d2 = 0.0D;
    } else {
      d2 = localLatLng.longitude;
    }
    // Zoom 18 frames the work order closer than the 16.5 the clock-in map uses for its target.
    localMapViewLifecycleBoundObserver.animateToLocation(d1, d2, 18.0F);
  }
}
