/*
 * On a successful result, the observer sets the header title from the clocked-in state, then scans
 * the record list backwards for the newest clock_in and clock_out entries and checks whether the
 * newest record of all is a clock-in. Each record it finds is copied into the matching bean in the
 * daily view model and drives its card. When the newest record is a clock-in, a fresh clock-out
 * bean replaces the stored one and the clock-out card shows only its hint. Every binding read
 * throws an uninitialized-property exception if the binding is null.
 */
package app.attendance.clockin;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.AddressBean;
import com.norvivex.slm.bean.AttendanceConfig;
import com.norvivex.slm.bean.ClockInBean;
import com.norvivex.slm.bean.FileBean;
import com.norvivex.slm.bean.UserInfo;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.FragmentAttendanceDailyBinding;
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment;
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyViewModel;
import com.norvivex.slm.view.attendance.AttendanceClockInView;
import com.norvivex.slm.view.attendance.daily.AttendanceDailyView;

import app.res.ids.CollectionUtils;
import app.lowcode.cache.UserInfoStore;
import app.model.enums.AttendanceEvent;
import app.model.enums.AttendanceScope;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Renders one day's attendance records from an HttpResult. The clock-in card is advSignIn, the
 * clock-out card is advSignOut, and aciv carries the title. A failed result only shows its
 * message.
 */
public final class DailyClockObserver implements Observer {
    /**
     * Source of the binding, both view models and string resources; this observer only reads
     * through it.
     */
    public final AttendanceDailyFragment fragment;

    public DailyClockObserver(AttendanceDailyFragment attendanceDailyFragment) {
        this.fragment = attendanceDailyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ClockInBean clockInRecord;
        String lastEvent;
        ClockInBean clockOutRecord;
        String address;
        Object found;
        ClockInBean lastRecord;
        FileBean firstFile;
        String url;
        boolean canAddPhoto;
        // The result data is fetched and null-checked three times below; a null list leaves both
        // records and lastEvent null.
        if (((HttpResult) obj).isSuccessful()) {
            AttendanceDailyFragment attendanceDailyFragment = this.fragment;
            // A clocked-in state of 0 picks the on-work title; any other value picks the off-work
            // title.
            if (attendanceDailyFragment.getDailyViewModel().getClockedInState() == 0) {
                FragmentAttendanceDailyBinding titleBinding = this.fragment.binding;
                if (titleBinding != null) {
                    AttendanceClockInView attendanceClockInView = titleBinding.aciv;
                    String string = this.fragment.getString(R.string.view_attendance_on_work);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.view_attendance_on_work)");
                    attendanceClockInView.setTitle(string);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                FragmentAttendanceDailyBinding offTitleBinding = this.fragment.binding;
                if (offTitleBinding != null) {
                    AttendanceClockInView offClockInView = offTitleBinding.aciv;
                    String offString = this.fragment.getString(R.string.view_attendance_off_work);
                    Intrinsics.checkNotNullExpressionValue(offString, "getString(R.string.view_attendance_off_work)");
                    offClockInView.setTitle(offString);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // latest clock-in record
            List inRecords = (List) ((HttpResult) obj).getData();
            if (inRecords == null) {
                clockInRecord = null;
            } else {
                // Iterating from size() backwards returns the last match in list order: for events
                // [clock_in, clock_out, clock_in] it stops at index 2.
                ListIterator listIterator = inRecords.listIterator(inRecords.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = listIterator.previous();
                    ClockInBean candidate = (ClockInBean) found;
                    // Intrinsics.areEqual is null-safe, so a record with a null event is skipped
                    // instead of throwing.
                    if (Intrinsics.areEqual(candidate.getEvent(), "clock_in")) {
                        break;
                    }
                }
                clockInRecord = (ClockInBean) found;
            }
            // latest clock-out record
            List outRecords = (List) ((HttpResult) obj).getData();
            if (outRecords == null) {
                clockOutRecord = null;
            } else {
                ListIterator listIterator = outRecords.listIterator(outRecords.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = listIterator.previous();
                    ClockInBean candidate = (ClockInBean) found;
                    // For [clock_in, clock_out, clock_in] this scan stops at index 1, so an older
                    // clock-out can still be found.
                    if (Intrinsics.areEqual(candidate.getEvent(), "clock_out")) {
                        break;
                    }
                }
                clockOutRecord = (ClockInBean) found;
            }
            List allRecords = (List) ((HttpResult) obj).getData();
            // lastOrNull gives null for an empty list, so lastEvent is null when there are no
            // records and lastIsClockIn is then false.
            if (allRecords == null || (lastRecord = (ClockInBean) CollectionsKt.lastOrNull(allRecords)) == null) {
                lastEvent = null;
            } else {
                lastEvent = lastRecord.getEvent();
            }
            // the newest record is a clock-in, so clocking out is still pending
            boolean lastIsClockIn = Intrinsics.areEqual(lastEvent, AttendanceEvent.CLOCK_IN.getEvent());
            if (clockInRecord != null) {
                // The view model's clock-in bean mirrors the newest clock-in record, with
                // replaceId set to that record's id.
                this.fragment.getDailyViewModel().getClockInBean().setReplaceId(clockInRecord.getId());
                this.fragment.getDailyViewModel().getClockInBean().setFiles(clockInRecord.getFiles());
                this.fragment.getDailyViewModel().getClockInBean().setClockingInTime(clockInRecord.getClockingInTime());
                // Updatable when no clock-out exists or the newest record is a clock-in:
                // [clock_in, clock_out] gives false, [clock_in, clock_out, clock_in] gives true.
                boolean canUpdate = clockOutRecord == null || lastIsClockIn;
                FragmentAttendanceDailyBinding inBinding = this.fragment.binding;
                if (inBinding != null) {
                    AttendanceDailyView inView = inBinding.advSignIn;
                    inView.setTime(clockInRecord.getClockingInTime());
                    // A null scope type does not equal the in-scope type, so such a record takes
                    // the out-of-scope path.
                    inView.setScopeIn(Intrinsics.areEqual(clockInRecord.getScopeType(), AttendanceScope.SCOPE_IN.getType()));
                    // An in-scope record shows the company name from the cached user info, while
                    // an out-of-scope one shows its recorded address text; either can end up null.
                    if (inView.getScopeIn()) {
                        UserInfo userInfo = UserInfoStore.INSTANCE.getUserInfo();
                        if (userInfo != null) {
                            address = userInfo.getCompanyName();
                        } else {
                            address = null;
                        }
                    } else {
                        AddressBean currentAddress = clockInRecord.getCurrentAddress();
                        if (currentAddress != null) {
                            address = currentAddress.getAddress();
                        } else {
                            address = null;
                        }
                    }
                    inView.setAddress(address);
                    List<FileBean> files = clockInRecord.getFiles();
                    // Only the first attached file's URL is shown; a null or empty file list
                    // clears the photo.
                    if (files != null && (firstFile = CollectionsKt.firstOrNull(files)) != null) {
                        url = firstFile.getUrl();
                    } else {
                        url = null;
                    }
                    inView.setLocationPhotoUrl(url);
                    inView.setCanUpdate(canUpdate);
                    long currentTimeMillis = System.currentTimeMillis();
                    Long clockingInTime = clockInRecord.getClockingInTime();
                    // A record with no clockingInTime throws a NullPointerException here, after
                    // its time was already passed to the view.
                    Intrinsics.checkNotNull(clockingInTime);
                    // a photo can only be added within 5 minutes and when none is attached yet
                    if ((currentTimeMillis - clockingInTime.longValue()) / 1000 / 60 <= 5) {
                        Collection inFiles = clockInRecord.getFiles();
                        canAddPhoto = inFiles == null || inFiles.isEmpty();
                    } else {
                        canAddPhoto = false;
                    }
                    inView.setCanAddPhoto(canAddPhoto);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // This part runs whether or not a clock-in record was found.
            FragmentAttendanceDailyBinding rootBinding = this.fragment.binding;
            if (rootBinding != null) {
                AttendanceDailyView signOutView = rootBinding.advSignOut;
                Intrinsics.checkNotNullExpressionValue(signOutView, "binding.advSignOut");
                List shownRecords = (List) ((HttpResult) obj).getData();
                // The clock-out card stays hidden until at least one record exists.
                signOutView.setVisibility((shownRecords == null ? null : (ClockInBean) CollectionsKt.lastOrNull(shownRecords)) != null ? View.VISIBLE : View.GONE);
                // This branch wins over clockOutRecord, so with [clock_in, clock_out, clock_in]
                // the older clock-out is not rendered.
                if (lastIsClockIn) {
                    AttendanceDailyViewModel dailyViewModel = this.fragment.getDailyViewModel();
                    // only the event is given, the other fields keep their defaults
                    ClockInBean newClockOutBean = new ClockInBean();
                    newClockOutBean.setEvent(AttendanceEvent.CLOCK_OUT.getEvent());
                    // Throws NullPointerException if the fragment returned no daily view model.
                    Objects.requireNonNull(dailyViewModel);
                    Intrinsics.checkNotNullParameter(newClockOutBean, "<set-?>");
                    // Replacing the bean drops any replaceId, files and time copied into the
                    // previous clock-out bean on an earlier pass.
                    dailyViewModel.setClockOutBean(newClockOutBean);
                    String scopeType = this.fragment.getDailyViewModel().getClockOutBean().getScopeType();
                    // The range check runs only when the new bean has no scope type and the
                    // attendance view model already holds an address.
                    if ((scopeType == null || scopeType.length() == 0) && this.fragment.getAttendanceViewModel().getAddress().getValue() != null) {
                        AttendanceDailyViewModel rangeViewModel = this.fragment.getDailyViewModel();
                        AddressBean value = this.fragment.getAttendanceViewModel().getAddress().getValue();
                        // Re-reads the LiveData value that the condition above already checked for
                        // null.
                        Intrinsics.checkNotNull(value);
                        AttendanceConfig attendanceConfig = this.fragment.getDailyViewModel().getAttendanceConfig();
                        List addressList = attendanceConfig == null ? null : attendanceConfig.getEverydayAddressList();
                        AttendanceConfig scopeConfig = this.fragment.getDailyViewModel().getAttendanceConfig();
                        rangeViewModel.isWithinRange(value, addressList, scopeConfig == null ? 0.0 : scopeConfig.getScope());
                    }
                    // show only the "not clocked out yet" hint
                    FragmentAttendanceDailyBinding hintBinding = this.fragment.binding;
                    if (hintBinding != null) {
                        AttendanceDailyView hintView = hintBinding.advSignOut;
                        // The update link, divider, photo, time, location and scope badge are all
                        // hidden, and clearing the photo URL drops one left by an earlier render.
                        hintView.getBinding().tvUpdateClockIn.setVisibility(View.GONE);
                        hintView.getBinding().vDivider.setVisibility(View.GONE);
                        hintView.getBinding().ivLocationPhoto.setVisibility(View.GONE);
                        hintView.getBinding().tvTime.setVisibility(View.GONE);
                        hintView.getBinding().tvNotClockInHint.setVisibility(View.VISIBLE);
                        hintView.getBinding().tvLocationInfo.setVisibility(View.GONE);
                        hintView.getBinding().fflAttendanceScope.setVisibility(View.GONE);
                        hintView.setLocationPhotoUrl(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (clockOutRecord != null) {
                    // Mirrors the newest clock-out record into the view model's clock-out bean,
                    // with replaceId set to its id.
                    this.fragment.getDailyViewModel().getClockOutBean().setReplaceId(clockOutRecord.getId());
                    this.fragment.getDailyViewModel().getClockOutBean().setFiles(clockOutRecord.getFiles());
                    this.fragment.getDailyViewModel().getClockOutBean().setClockingInTime(clockOutRecord.getClockingInTime());
                    FragmentAttendanceDailyBinding outBinding = this.fragment.binding;
                    if (outBinding != null) {
                        AttendanceDailyView outView = outBinding.advSignOut;
                        outView.setTime(clockOutRecord.getClockingInTime());
                        outView.setScopeIn(Intrinsics.areEqual(clockOutRecord.getScopeType(), AttendanceScope.SCOPE_IN.getType()));
                        if (outView.getScopeIn()) {
                            UserInfo outUserInfo = UserInfoStore.INSTANCE.getUserInfo();
                            if (outUserInfo != null) {
                                address = outUserInfo.getCompanyName();
                            } else {
                                address = null;
                            }
                        } else {
                            AddressBean outAddress = clockOutRecord.getCurrentAddress();
                            if (outAddress != null) {
                                address = outAddress.getAddress();
                            } else {
                                address = null;
                            }
                        }
                        outView.setAddress(address);
                        List<FileBean> outFiles = clockOutRecord.getFiles();
                        if (outFiles != null && (firstFile = CollectionsKt.firstOrNull(outFiles)) != null) {
                            url = firstFile.getUrl();
                        } else {
                            url = null;
                        }
                        outView.setLocationPhotoUrl(url);
                        // Unlike the clock-in card, whose flag depends on canUpdate, the clock-out
                        // card is always updatable.
                        outView.setCanUpdate(true);
                        long outCurrentTimeMillis = System.currentTimeMillis();
                        Long outClockingInTime = clockOutRecord.getClockingInTime();
                        Intrinsics.checkNotNull(outClockingInTime);
                        // The same five-minute, no-photo-yet rule as for clock-in: 3 minutes after
                        // clocking out with no files allows a photo.
                        if ((outCurrentTimeMillis - outClockingInTime.longValue()) / 1000 / 60 <= 5) {
                            Collection photoFiles = clockOutRecord.getFiles();
                            canAddPhoto = photoFiles == null || photoFiles.isEmpty();
                        } else {
                            canAddPhoto = false;
                        }
                        outView.setCanAddPhoto(canAddPhoto);
                        FragmentAttendanceDailyBinding photoBinding = this.fragment.binding;
                        if (photoBinding != null) {
                            // Once a clock-out is shown, this overrides the photo flag that the
                            // clock-in branch set earlier.
                            photoBinding.advSignIn.setCanAddPhoto(false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // A failed result leaves every view untouched and only shows its message.
            CollectionUtils.showToast(((HttpResult) obj).getMsg());
        }
    }
}
