/*
 * A FlowCollector extension that re-enables the given TextView through ViewUtils and then shows
 * completionText as its label.
 */
package app.flow.ext

import android.widget.TextView
import app.res.ids.CollectionUtils.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.AuthCodeEnableAction(
    textView: TextView,
    completionText:String,
    e: Throwable?, ){
    ViewUtils.setEnabledState(textView,true)
    textView.text = completionText
}
