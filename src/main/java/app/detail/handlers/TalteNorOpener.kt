package app.detail.handlers

import android.view.View
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.engine.detail.view.LCDetailsTalteNorCardView
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailActivity

class TalteNorOpener(
    private val relationChild: LCDetailsTalteNorCardView.LCDetailsRelationChild,
    private val talteNorBean: LCTalteNorBean?,
    private val item: TalteNorItemBean,
) : (View) -> Unit {
    /**
     * A null talteNorBean passes a null query parameter. item.id picks the record, and the
     * last two arguments are always null and false.
     */
    override fun invoke(it: View) {
        relationChild.context.startActivity(
            CommonFormDetailActivity.createIntent(
                relationChild.context,
                talteNorBean?.talteNorFormQueryParameter,
                item.id,
                null,
                false
            )
        )
    }
}
