/*
 * A FlowCollector that shows each emitted Int on the TextView with an "s" suffix, so 5 becomes
 * "5s".
 */
package app.flow.ext

import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector

class CountdownTextEmitter( val textView: TextView ):FlowCollector<Int>{
    override suspend fun emit(value: Int) {
        textView.text =  StringBuffer(value.toString()).append("s")
    }
}
