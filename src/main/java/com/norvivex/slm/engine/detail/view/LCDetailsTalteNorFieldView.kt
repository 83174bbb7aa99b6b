/*
 * Renders one read-only field through a LowCodeDetailRenderer into a vertical LinearLayout that
 * becomes this view's child at construction. bindBean stamps the view's title onto the bean and
 * marks it non-editable before rendering. The title must therefore be set before bindBean is
 * called.
 */
package com.norvivex.slm.engine.detail.view

import android.content.Context
import android.util.AttributeSet
import app.lowcode.form.core.FieldType
import lowcode.detail.render.LowCodeDetailRenderer
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSingleTextBean

class LCDetailsTalteNorFieldView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,
                            defStyleAttr: Int = 0
) : android.widget.FrameLayout(context, attrs, defStyleAttr) {

    var title:String ?= null
    internal val renderer = LowCodeDetailRenderer()
    val container: android.widget.LinearLayout = android.widget.LinearLayout(context).apply {
        orientation = android.widget.LinearLayout.VERTICAL
    }.also {
        addView(it)
    }
    fun bindBean(bean: BaseLowCodeBean?) {
        // With a null bean, a fresh LCSingleTextBean of code SingleText is rendered instead; a
        // non-null bean is changed in place, losing its own title and editability.
        val finalBean = (bean ?: LCSingleTextBean().also {
            it.id = "LCSingleTextBean" + "LCSingleTextBean"
            it.fieldName = "LCSingleTextBean" + "LCSingleTextBean"
            it.code = FieldType.SingleText.name
        }).also {
            it.title = title
            it.editable = false
        }
        renderer.renderItems(context, listOf(finalBean), false)
            .also {
                renderer.renderRoot(container)
            }

    }

}
