/*
 * Shows a department field as a titled text view that lists department names, mapped by
 * DepartmentNameMapper and joined with ";\n".
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import app.ext.joinWith as joinToStringWith
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCDepartmentBean
import com.norvivex.slm.engine.detail.view.LCDetailsSingleTextView
import lowcode.detail.render.FieldWidget

class DepartmentDetailRenderer : FieldWidget<View, BaseLowCodeBean>() {
    override fun createFieldView(context: Context): View {
        return LCDetailsSingleTextView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val binding=(view as LCDetailsSingleTextView)
        val d=bean as LCDepartmentBean
        binding.title=d.title
        // Unlike the cascader renderer, the joined text is not passed through orDash, so an empty
        // list shows whatever joinWith returns.
        binding.text=d.valueDepartmentList.joinToStringWith(";\n", selector = DepartmentNameMapper)
    }

}
