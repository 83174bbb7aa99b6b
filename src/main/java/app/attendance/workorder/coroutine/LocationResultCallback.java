/*
 * Receives the result of the address picker opened from the work-order location screen. Only a
 * RESULT_OK result whose Intent carries an AddressBean under the "RESULT_ADDRESS" extra starts an
 * update; a cancel, a missing Intent or a missing extra does nothing. The update shows a loading
 * popup and runs UpdateWorkOrderCoroutine on the view model through requestLiveData. It observes
 * the resulting LiveData with WorkOrderAddressObserver, which closes that popup.
 */
package app.attendance.workorder.coroutine;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ext.CommonExtKt;

import com.norvivex.slm.bean.AddressBean;
import com.norvivex.slm.ui.attendance.orderUpdate.WorkOrderLocationActivity;
import com.norvivex.slm.ui.attendance.orderUpdate.WorkOrderLocationViewModel;
import com.mitara.base.activity.BaseAppCompatActivity;

import java.util.Objects;

public final class LocationResultCallback
  implements ActivityResultCallback<ActivityResult>
{
  public final WorkOrderLocationActivity activity;
  
  public LocationResultCallback(WorkOrderLocationActivity paramWorkOrderLocationActivity)
  {
    this.activity = paramWorkOrderLocationActivity;
  }
  
  @Override
  public final void onActivityResult(ActivityResult paramObject)
  {
    WorkOrderLocationActivity localWorkOrderLocationActivity = this.activity;
    ActivityResult localActivityResult = paramObject;
    Intrinsics.checkNotNullParameter(localWorkOrderLocationActivity, "this$0");
    if (localActivityResult.getResultCode() == Activity.RESULT_OK)
    {
      Intent localIntent = localActivityResult.getData();
      Object localObject;
      if (localIntent == null) {
        localObject = null;
      } else {
        localObject = localIntent.getSerializableExtra("RESULT_ADDRESS");
      }
      // The cast expects the extra, when present, to be an AddressBean; any other Serializable
      // stored under that key throws ClassCastException here.
      AddressBean localAddressBean = (AddressBean)localObject;
      if (localAddressBean != null)
      {
        localWorkOrderLocationActivity.showLoadingPopup(null);
        WorkOrderLocationViewModel localWorkOrderLocationViewModel = localWorkOrderLocationActivity.getViewModel();
        Objects.requireNonNull(localWorkOrderLocationViewModel);
        Intrinsics.checkNotNullParameter(localAddressBean, "addressBean");
        // The activity is the lifecycle owner of this observation, and the same AddressBean goes
        // to both the coroutine and the observer, so the text shown on success is the address that
        // was sent.
        CommonExtKt.requestLiveData(continuation -> new UpdateWorkOrderCoroutine(localWorkOrderLocationViewModel, localAddressBean).invokeSuspend(continuation)).observe(localWorkOrderLocationActivity, new WorkOrderAddressObserver(localWorkOrderLocationActivity, localAddressBean));
      }
    }
  }
}
