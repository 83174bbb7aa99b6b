package app.common.core.util.tools.ext

import android.content.Context
import app.ext.showMemberSelectDialog
import com.norvivex.slm.bean.Member

/** Member picker: [singleChoice] picks one, else up to [maxSize]; [valueCallback] gets the picks. */
fun Context.showMemberPicker(
    singleChoice: Boolean,
    maxSize: Int,
    selectedValue: List<Member>,
    valueCallback: (List<Member>) -> Unit
) = showMemberSelectDialog(multiple = !singleChoice, maxCount = maxSize, selectedMembers = selectedValue, select = valueCallback)
