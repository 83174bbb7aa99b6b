/*
 * A LowCodeLayout for hard-coded detail screens that links each detail bean class to the item
 * factory that builds its view. Both container views shown here call registerBeanViews once in
 * their init, before any setItems call assigns items and runs init on this layout. The layout
 * looks up a factory by the bean's class.
 */
package com.norvivex.slm.hardCode.details

import android.content.Context
import android.util.AttributeSet
import app.lowcode.view.item.ContainerItemFactory
import app.lowcode.view.item.FileItemFactory
import app.lowcode.view.item.LabelContainerItemFactory
import app.lowcode.view.item.LabelItemFactory
import app.lowcode.view.item.SingleBigImageItemFactory
import app.lowcode.view.item.SpaceItemFactory
import app.lowcode.view.item.TextItemFactory
import com.norvivex.slm.bean.hardCode.details.HCDetailsContainerBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsFileBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsLabelBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsLabelContainerBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsSingleBigImageBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsSpaceBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsTextBean
import com.mitara.lowcode.LowCodeLayout

class HardCodeDetailsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LowCodeLayout(context, attrs, defStyleAttr) {

    /**
     * Pairs seven bean classes with one factory each. A bean class in the items list must appear
     * here to be matched with a factory.
     */
    fun registerBeanViews() {
        registerType(HCDetailsSpaceBean::class.java, SpaceItemFactory())
        registerType(HCDetailsContainerBean::class.java, ContainerItemFactory())
        registerType(HCDetailsLabelContainerBean::class.java, LabelContainerItemFactory())
        registerType(HCDetailsTextBean::class.java, TextItemFactory())
        registerType(HCDetailsLabelBean::class.java, LabelItemFactory())
        registerType(HCDetailsFileBean::class.java, FileItemFactory())
        registerType(HCDetailsSingleBigImageBean::class.java, SingleBigImageItemFactory())
    }
}
