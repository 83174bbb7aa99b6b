/*
 * Checks two field behaviours by building views on the application context, with no activity. It
 * binds a single-select item whose saved value carries extra text and expects that text in a shown
 * edit box. It then resets a show action on a relation field whose bean is not visible and expects
 * the view to be gone.
 */
package app.form

import android.view.View
import app.form.action.RelationFieldAction
import app.lowcode.binder.SingleSelectBinder
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.bean.lowCode.LCTalteNorFieldBean
import com.norvivex.slm.view.select.SelectView
import com.norvivex.slm.view.talteNorField.TalteNorFieldView
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a form's fields show saved values and undo a rule. */
class FormFieldRulesTest : AppTestBase() {

    @Test
    fun aSavedOtherChoiceShowsItsOwnText() {
        val view = SelectView(app)
        val item = LCSingleSelectBean().apply {
            value = LCSingleSelectBean.Item("其他", "other")
            valueOther = "冷却水泄漏"
        }
        // With both value and valueOther set, the binder is expected to make the extra box visible
        // and fill it with valueOther's text as saved.
        SingleSelectBinder().onBind(view, item)
        assertEquals(View.VISIBLE, view.getViewEditOther().visibility)
        assertEquals("冷却水泄漏", view.getViewEditOther().text.toString())
    }

    @Test
    fun resettingARuleHidesARelationFieldConfiguredHidden() {
        val view = TalteNorFieldView(app)
        val action = LowCodeFormRule.Action("show", null, null)
        // The action asks for show with null extra arguments, yet the view must end GONE (not
        // INVISIBLE): reset is expected to follow the bean's visible flag, false here, rather than
        // the action.
        RelationFieldAction().reset(view, LCTalteNorFieldBean().apply { visible = false }, action)
        assertEquals(View.GONE, view.visibility)
    }
}
