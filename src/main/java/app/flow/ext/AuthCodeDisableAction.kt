/*
 * A FlowCollector extension that disables the given TextView through ViewUtils and emits nothing.
 */
package app.flow.ext

import android.widget.TextView
import app.res.ids.CollectionUtils.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.AuthCodeDisableAction( textView: TextView){
    ViewUtils.setEnabledState(textView,false)
}
