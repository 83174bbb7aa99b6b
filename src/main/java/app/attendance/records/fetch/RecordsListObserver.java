/*
 * Fills the attendance-records list and picks which state the fragment's mtlAttendanceDetails
 * shows. A successful result with items replaces the adapter contents and shows state 0. A
 * successful result whose data is null or empty shows state 2 and leaves the adapter alone, and a
 * failed result shows state 3.
 */
package app.attendance.records.fetch;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.FragmentAttendanceRecordsBinding;
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsFragment;

import java.util.Collection;
import java.util.List;

public final class RecordsListObserver
  implements Observer
{
  public final AttendanceRecordsFragment fragment;
  
  public RecordsListObserver(AttendanceRecordsFragment paramAttendanceRecordsFragment)
  {
    this.fragment = paramAttendanceRecordsFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    AttendanceRecordsFragment localAttendanceRecordsFragment = this.fragment;
    HttpResult localHttpResult = (HttpResult)paramObject;
    Intrinsics.checkNotNullParameter(localAttendanceRecordsFragment, "this$0");
    if (localHttpResult.isSuccessful())
    {
      Collection localCollection = (Collection)localHttpResult.getData();
      boolean bool;
      // Null data counts as empty, so a success without a body ends in state 2, just as an empty
      // list does.
      if (localCollection == null) {
        bool = true;
      } else {
        bool = localCollection.isEmpty();
      }
      if (bool)
      {
        FragmentAttendanceRecordsBinding localBinding = localAttendanceRecordsFragment.binding;
        // Each branch rereads binding and throws if the view is not bound, so this observer must
        // fire only while the fragment's view exists.
        if (localBinding == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        localBinding.mtlAttendanceDetails.showOnly(2);
      }
      else
      {
        // Clearing before addAllItems makes the new list replace the old rows instead of being
        // appended; notifyDataSetChanged then redraws every row, since no single positions are
        // reported.
        localAttendanceRecordsFragment.getAdapter().clearItems();
        localAttendanceRecordsFragment.getAdapter().addAllItems((List)localHttpResult.getData());
        localAttendanceRecordsFragment.getAdapter().notifyDataSetChanged();
        FragmentAttendanceRecordsBinding localBinding = localAttendanceRecordsFragment.binding;
        if (localBinding == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        localBinding.mtlAttendanceDetails.showOnly(0);
      }
    }
    else
    {
      FragmentAttendanceRecordsBinding localBinding = localAttendanceRecordsFragment.binding;
      if (localBinding == null)
      {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      localBinding.mtlAttendanceDetails.showOnly(3);
    }
  }
}
