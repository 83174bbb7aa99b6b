/*
 * Extends LowCodeLayout with one method that registers five form bean classes, each paired with
 * its own new handler instance, through registerType. The constructors only pass through to the
 * base class and do no registration, so a caller has to invoke registerViewTypes itself, as
 * HCFormGroupView does for its nested layout. The class is open so HardCodeFormParentLayout
 * inherits the same registration.
 */
package com.norvivex.slm.hardCode.form

import android.content.Context
import android.util.AttributeSet
import app.form.field.handler.GroupFieldType
import app.form.field.handler.MultipleTextFieldType
import app.form.field.handler.SerialNumberFieldHandler
import app.form.field.handler.SingleChoiceFieldType
import app.form.field.handler.SingleTextFieldHandler
import com.norvivex.slm.bean.hardCode.from.HCFormGroupBean
import com.norvivex.slm.bean.hardCode.from.HCFormMultipleTextBean
import com.norvivex.slm.bean.hardCode.from.HCFormSerialNumberBean
import com.norvivex.slm.bean.hardCode.from.HCFormSingleChoiceBean
import com.norvivex.slm.bean.hardCode.from.HCFormSingleTextBean
import com.mitara.lowcode.LowCodeLayout

open class HardCodeFormChildLayout : LowCodeLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context, attrs, defStyle
    )

    fun registerViewTypes() {

        registerType(HCFormGroupBean::class.java, GroupFieldType())
        registerType(HCFormMultipleTextBean::class.java, MultipleTextFieldType())
        registerType(HCFormSingleChoiceBean::class.java, SingleChoiceFieldType())
        registerType(HCFormSingleTextBean::class.java, SingleTextFieldHandler())
        registerType(HCFormSerialNumberBean::class.java, SerialNumberFieldHandler())

    }

}
