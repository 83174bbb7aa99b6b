package app.core.base.util.ext.ui

import android.content.Context
import app.ext.showMemberSelectDialog
import com.norvivex.slm.bean.Member

/** Member picker: [single] picks one, else up to [maxSize]; [onSelected] gets the picks. */
fun Context.selectMembers(
    single: Boolean,
    maxSize: Int,
    selected: List<Member>,
    onSelected: (List<Member>) -> Unit
) = showMemberSelectDialog(multiple = !single, maxCount = maxSize, selectedMembers = selected, select = onSelected)
