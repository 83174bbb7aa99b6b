/*
 * Expands or collapses a group row by showing or hiding its scene list. It writes the checked
 * state into the group's select flag, so a later bind restores it. The position comes from the tag
 * set in bindItem.
 */
package app.evvidex.ui

import android.view.View
import android.widget.CompoundButton
import com.norvivex.slm.bean.EvviDexGroupBean
import com.norvivex.slm.databinding.ItemViewEvviDexGroupBinding

class SceneGroupCheckListener(
    private val binding: ItemViewEvviDexGroupBinding,
    private val groupBinder: SceneGroupBinder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val position = binding.cbExpand.tag as Int
        binding.rv.visibility = if (isChecked) View.VISIBLE else View.GONE
        val groupBean = groupBinder.adapterItems[position] as EvviDexGroupBean
        groupBean.select = isChecked
    }
}
