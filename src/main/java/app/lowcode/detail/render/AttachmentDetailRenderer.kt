package app.lowcode.detail.render

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCAttachmentBean
import com.norvivex.slm.engine.detail.view.LCDetailsAttachmentView
import lowcode.detail.render.FieldWidget

class AttachmentDetailRenderer : FieldWidget<View, BaseLowCodeBean>() {
    override fun createFieldView(context: Context): View {
        return com.norvivex.slm.engine.detail.view.LCDetailsAttachmentView(context)
    }

    /**
     * The casts are unchecked, so the view must come from createFieldView and the bean must be an
     * LCAttachmentBean. Otherwise a ClassCastException is thrown.
     */
    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val binding=(view as LCDetailsAttachmentView)
        val a=bean as LCAttachmentBean
        binding.title=a.title
        binding.bindFiles(a.valueFileList)
    }

}
