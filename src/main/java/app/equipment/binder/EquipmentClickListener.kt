/*
 * Forwards a row click to the binder's click with the bean and the holder's position, read when
 * the click happens rather than at bind time.
 */
package app.equipment.binder

import android.view.View
import com.norvivex.slm.bean.EquipmentBean
import com.mitara.base.adapter.BindViewHolder

class EquipmentClickListener(
    private val viewModel: EquipmentSelectBinder,
    private val holder: BindViewHolder<EquipmentBean>,
    private val bean: EquipmentBean
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.click(viewModel.getBindingPosition(holder), bean)
    }
}
