/*
 * Merges each visited form bean's submit params into one shared request map; beans without params
 * add nothing, and later keys overwrite earlier ones.
 */
package app.daq.edit.observer

import com.norvivex.slm.bean.hardCode.from.BaseFormHardCodeBean
import android.view.View
import lowcode.delegate.ItemDelegate

class SubmitParamsCollector(private val requestParams: HashMap<String, Any?>): (BaseFormHardCodeBean, View, ItemDelegate<*, *>) -> Unit{
    override fun invoke(p1: BaseFormHardCodeBean, p2: View, p3: ItemDelegate<*, *>) {
        p1.submitParams?.let { requestParams.putAll(it) }
    }

}
