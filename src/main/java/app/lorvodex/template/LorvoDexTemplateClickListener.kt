/*
 * Reacts to taps on a template row by updating the bean's select flag and the row's selected look.
 * The binder's multiSelect flag, read at tap time, picks the mode, and single-select mode clears
 * flags across the binder's adapter items.
 */
package app.lorvodex.template

import android.view.View

import com.norvivex.slm.bean.BaseSelect
import com.norvivex.slm.bean.DailyTemplateBean
import com.norvivex.slm.databinding.ItemViewLorvoDexTemplateBinding

class `LorvoDexTemplateClickListener`(private val binder: LorvoDexTemplateItemBinder, private val bean: DailyTemplateBean, private val binding: ItemViewLorvoDexTemplateBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (binder.multiSelect){
            bean.select = !bean.select
            binding.contentLayout.isSelected = bean.select
            return
        }
        if (bean.select){
            bean.select = !bean.select
            binding.contentLayout.isSelected = bean.select
            return
        }
        // Single-select mode: clear every other selection before selecting this item.
        binder.adapter.items.forEach {
            if (it is BaseSelect){
                it.select = false
            }
        }
        bean.select = true
        // Rebinds every row so bindItem reapplies isSelected from the flags just cleared.
        binder.adapter.notifyDataSetChanged()
    }

}
