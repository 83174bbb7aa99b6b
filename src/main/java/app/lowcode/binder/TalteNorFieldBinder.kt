/*
 * Gives the relation-field item a TalteNorFieldView. Beyond onBind, the binder holds no value,
 * adds nothing to submission and never reports a validation error.
 */
package app.lowcode.binder

import android.content.Context
import android.view.View
import app.form.action.RelationFieldAction
import app.form.binding.FormItemDelegate
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorFieldBean
import com.norvivex.slm.view.talteNorField.TalteNorFieldView

/**
 * Binds LCTalteNorFieldBean to TalteNorFieldView. Only the title and visibility come from
 * the bean.
 */
class TalteNorFieldBinder : FormItemDelegate<View, BaseLowCodeBean>(RelationFieldAction()) {

    override fun applyHorizontalPadding(view: View) {
        // Only casts, so no padding is applied; any other view type throws ClassCastException.
        view as TalteNorFieldView
    }

    override fun onCreateView(context: Context) = TalteNorFieldView(context)

    override fun onBind(view: View, bean: BaseLowCodeBean) {
        val talteNorFieldView = view as TalteNorFieldView
        val lc = bean as LCTalteNorFieldBean
        talteNorFieldView.title = lc.title;
        talteNorFieldView.visible = lc.visible
    }

    /**
     * The casts only check the types; the stored value is not applied to the view.
     */
    override fun applyDataValue(view: View, bean: BaseLowCodeBean, value: MetadataDataValue?) {
        val talteNorFileView = view as TalteNorFieldView
        val lc = bean as LCTalteNorFieldBean
    }

    /**
     * Returns the bean unchanged, leaving its submitParams as they were.
     */
    override fun prepare(view: View, bean: BaseLowCodeBean): BaseLowCodeBean {
        val talteNorFileView = view as TalteNorFieldView
        val lc = bean as LCTalteNorFieldBean
        return lc
    }

    /**
     * Always false, so this field never fails validation.
     */
    override fun handle(view: View, bean: BaseLowCodeBean, showError: Boolean): Boolean {
        val talteNorFileView = view as TalteNorFieldView
        val lc = bean as LCTalteNorFieldBean
        return false
    }

}
