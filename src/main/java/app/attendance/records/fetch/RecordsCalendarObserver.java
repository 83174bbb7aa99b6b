/*
 * Feeds the attendance-records calendar: the data list of each emitted HttpResult goes straight to
 * the fragment's CalendarView through setCalendarDates.
 */
package app.attendance.records.fetch;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.FragmentAttendanceRecordsBinding;
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsFragment;
import com.norvivex.slm.view.calendar.CalendarView;

import java.util.List;

public final class RecordsCalendarObserver
  implements Observer
{
  public final AttendanceRecordsFragment fragment;
  
  public RecordsCalendarObserver(AttendanceRecordsFragment paramAttendanceRecordsFragment)
  {
    this.fragment = paramAttendanceRecordsFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    AttendanceRecordsFragment localAttendanceRecordsFragment = this.fragment;
    HttpResult localHttpResult = (HttpResult)paramObject;
    Intrinsics.checkNotNullParameter(localAttendanceRecordsFragment, "this$0");
    FragmentAttendanceRecordsBinding localFragmentAttendanceRecordsBinding = localAttendanceRecordsFragment.binding;
    // binding is read straight from the fragment field; if the view is not bound yet, this throws
    // an uninitialized-property exception instead of skipping the update.
    if (localFragmentAttendanceRecordsBinding != null)
    {
      CalendarView localCalendarView = localFragmentAttendanceRecordsBinding.clView;
      List localList = (List)localHttpResult.getData();
      // The success flag is never checked, and null data makes checkNotNull throw a
      // NullPointerException, so every emission must carry a list, empty or not.
      Intrinsics.checkNotNull(localList);
      localCalendarView.setCalendarDates(localList);
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
