package app.lowcode.detail.render

import android.content.Context
import android.view.View
import app.ext.formatDateTime
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import com.norvivex.slm.engine.detail.view.LCDetailsDataTimeView
import com.norvivex.slm.engine.detail.view.LCDetailsSingleTextView
import lowcode.detail.render.FieldWidget

class DateTimeDetailRenderer : FieldWidget<View, BaseLowCodeBean>() {
    override fun createFieldView(context: Context): View {
        return LCDetailsDataTimeView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        // createFieldView returns LCDetailsDataTimeView, but it is cast here to
        // LCDetailsSingleTextView, so the first type must be assignable to the second.
        val binding=(view as LCDetailsSingleTextView)
        val d=bean as LCDateTimeBean
        binding.title=d.title
        // A null value sets the text to null instead of formatting it.
        binding.text=d.value?.formatDateTime(d.format)
    }

}
