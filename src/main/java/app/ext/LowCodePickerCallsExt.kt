package app.ext

import android.content.Context
import app.model.enums.DateTimePattern
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.DepartmentBean

// The low-code fields' pickers under the names and parameters their callers use; each opens the
// matching select dialog of this package.

/** Department picker: [isSingle] picks one, else up to [maxCount]; [onConfirm] gets the picks. */
fun Context.showDepartmentPicker(
    selectedDepts: List<DepartmentBean>,
    isSingle: Boolean,
    maxCount: Int,
    onConfirm: (List<DepartmentBean>) -> Unit
) = showDepartmentSelectDialog(multiple = !isSingle, maxCount = maxCount, selectedDepartments = selectedDepts, select = onConfirm)

/**
 * Cascade option picker of the field [fid] of app [appId]. [isShowLevel] only matters to how the
 * caller shows the result.
 */
fun Context.showCascaderPicker(
    title: String,
    appId: String?,
    fid: String?,
    singleChoice: Boolean,
    maxSize: Int,
    isShowOptionCode: Boolean,
    isToLastLevel: Boolean,
    isShowLevel: Boolean,
    maxLevel: Int,
    selectedCascader: List<CascadeBean>,
    callback: (List<CascadeBean>) -> Unit
) = showCascadeSelectDialog(
    title = title, maxLevel = maxLevel, multiple = !singleChoice, maxCount = maxSize,
    canSelectParent = !isToLastLevel, showSearch = isShowOptionCode, required = isToLastLevel,
    sourceId = appId, sourceName = fid, selectedCascades = selectedCascader, select = callback
)

/** Date/time picker in [format], opened at [presetMillis]; [listener] gets the picked time. */
fun Context.showDateTimePicker(format: DateTimePattern, presetMillis: Long, listener: (Long) -> Unit) =
    showTimePickerDialog(timeMode = format, selectedTime = presetMillis, timeSelected = listener)

/** Date/time picker in [mode] limited to the given range, opened at [normalDefaultTimeMillis]. */
fun showDateTimePicker(
    context: Context,
    mode: DateTimePattern,
    normalDefaultTimeMillis: Long,
    limitStartTimeMillis: Long,
    limitEndTimeMillis: Long,
    listener: (Long) -> Unit
) = context.showTimePickerDialog(
    timeMode = mode, selectedTime = normalDefaultTimeMillis,
    startTime = limitStartTimeMillis, endTime = limitEndTimeMillis, timeSelected = listener
)
