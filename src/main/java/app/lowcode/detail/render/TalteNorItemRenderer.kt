/*
 * Binds an LCTalteNorBean field by assigning the whole bean to an LCDetailsTalteNorPullView;
 * unlike the other renderers, it sets no title or text here.
 */
package app.lowcode.detail.render

import android.content.Context
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.engine.detail.view.LCDetailsTalteNorPullView
import lowcode.detail.render.FieldWidget

class TalteNorItemRenderer : FieldWidget<LCDetailsTalteNorPullView, LCTalteNorBean>() {
    override fun createFieldView(context: Context): LCDetailsTalteNorPullView {
        return LCDetailsTalteNorPullView(context)
    }

    override fun bindView(view: LCDetailsTalteNorPullView, item: LCTalteNorBean) {
        view.run { talteNorBean = item }
    }
}
