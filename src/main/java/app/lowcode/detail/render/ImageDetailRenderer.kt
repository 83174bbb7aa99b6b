/*
 * Shows an image field as a titled LCDetailsImageView and hands it the bean's file list.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCImageBean
import com.norvivex.slm.engine.detail.view.LCDetailsImageView
import lowcode.detail.render.FieldWidget

class ImageDetailRenderer : FieldWidget<View, BaseLowCodeBean>() {
    override fun createFieldView(context: Context): View {
        return com.norvivex.slm.engine.detail.view.LCDetailsImageView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val binding=(view as LCDetailsImageView)
        val i=bean as LCImageBean
        binding.title=i.title
        // maxCount and visibleCount are set before bindFiles, so both are already in place when
        // the files are bound.
        binding.maxCount=i.maxFileCount
        binding.visibleCount=true
        binding.bindFiles(i.valueFileList)
    }

}
