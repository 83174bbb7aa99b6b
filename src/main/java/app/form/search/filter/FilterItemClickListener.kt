/*
 * Forwards a filter row's click to the binder's onItemClick, passing the holder's binding position
 * looked up at click time rather than stored at bind time.
 */
package app.form.search.filter

import android.view.View
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.mitara.base.adapter.BindViewHolder

class FilterItemClickListener(private val adapter: SearchFilterSettingItem, private val item: BaseLowCodeBean, private val holder: BindViewHolder<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClick(v, item, adapter.getBindingPosition(holder))
    }
}
