/*
 * Turns a list of low-code field beans into display strings by looking up a renderer for each
 * bean's class. The constructor binds each bean class to its own formatter instance once, so later
 * lookups in formatValues reuse those same instances for every matching item. formatValues walks
 * the list in order and asks the inherited registry for the item's resolver. It then writes the
 * current depth into renderers that extend BaseRenderer and collects each resolve result as a
 * String. The output keeps the size and order of the input list.
 */
package app.lowcode.dispatch

import app.binding.registry.core.ResolverRegistry
import app.lowcode.format.AddressFormatter
import app.lowcode.format.AttachmentFormatter
import app.lowcode.format.BaseRenderer
import app.lowcode.format.CascaderFormatter
import app.lowcode.format.CheckBoxFormatter
import app.lowcode.format.DateTimeFormatter
import app.lowcode.format.DepartmentFormatter
import app.lowcode.format.GridFormatter
import app.lowcode.format.GroupFormatter
import app.lowcode.format.ImageFormatter
import app.lowcode.format.MemberListFormatter
import app.lowcode.format.MultipleSelectFormatter
import app.lowcode.format.MultipleTextFormatter
import app.lowcode.format.NumberFormatter
import app.lowcode.format.QRCodeFormatter
import app.lowcode.format.RadioBoxRenderer
import app.lowcode.format.RateFormatter
import app.lowcode.format.TalteNorFieldRenderer
import app.lowcode.format.SylaRiaFormatter
import app.lowcode.format.TalteNorRenderer
import app.lowcode.format.RemarkRenderer
import app.lowcode.format.SequenceRenderer
import app.lowcode.format.SignRenderer
import app.lowcode.format.SingleSelectRenderer
import app.lowcode.format.SingleTextFormatter
import app.lowcode.format.SubFormRenderer
import app.lowcode.format.TabRenderer
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCAddressBean
import com.norvivex.slm.bean.lowCode.LCAttachmentBean
import com.norvivex.slm.bean.lowCode.LCCascaderBean
import com.norvivex.slm.bean.lowCode.LCCheckBoxBean
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import com.norvivex.slm.bean.lowCode.LCDepartmentBean
import com.norvivex.slm.bean.lowCode.LCGridBean
import com.norvivex.slm.bean.lowCode.LCGroupBean
import com.norvivex.slm.bean.lowCode.LCImageBean
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.bean.lowCode.LCMultipleSelectBean
import com.norvivex.slm.bean.lowCode.LCMultipleTextBean
import com.norvivex.slm.bean.lowCode.LCNumberBean
import com.norvivex.slm.bean.lowCode.LCQRCodeBean
import com.norvivex.slm.bean.lowCode.LCRadioBoxBean
import com.norvivex.slm.bean.lowCode.LCRateBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.bean.lowCode.LCTalteNorFieldBean
import com.norvivex.slm.bean.lowCode.LCSylaRiaBean
import com.norvivex.slm.bean.lowCode.LCRemarkBean
import com.norvivex.slm.bean.lowCode.LCSequenceBean
import com.norvivex.slm.bean.lowCode.LCSignBean
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.bean.lowCode.LCSingleTextBean
import com.norvivex.slm.bean.lowCode.LCSubFromBean
import com.norvivex.slm.bean.lowCode.LCTabBean

/**
 * 把 List<BaseLowCodeBean> 按各字段类型绑定的 resolver 渲染成字符串列表。
 */
class LowCodeValueFormatter : ResolverRegistry() {
    /**
     * Registers 26 bean classes with one newly created formatter object each; since these objects
     * live as long as this registry, the depth written by formatValues stays on the shared
     * instance between calls.
     */
    init {
        bindResolver(LCGridBean::class.java, GridFormatter())
        bindResolver(LCGroupBean::class.java, GroupFormatter())
        bindResolver(LCSingleTextBean::class.java, SingleTextFormatter())
        bindResolver(LCMultipleTextBean::class.java, MultipleTextFormatter())
        bindResolver(LCNumberBean::class.java, NumberFormatter())
        bindResolver(LCRadioBoxBean::class.java, RadioBoxRenderer())
        bindResolver(LCCheckBoxBean::class.java, CheckBoxFormatter())
        bindResolver(LCSingleSelectBean::class.java, SingleSelectRenderer())
        bindResolver(LCMultipleSelectBean::class.java, MultipleSelectFormatter())
        bindResolver(LCDateTimeBean::class.java, DateTimeFormatter())
        bindResolver(LCMemberBean::class.java, MemberListFormatter())
        bindResolver(LCSequenceBean::class.java, SequenceRenderer())
        bindResolver(LCAttachmentBean::class.java, AttachmentFormatter())
        bindResolver(LCImageBean::class.java, ImageFormatter())
        bindResolver(LCRateBean::class.java, RateFormatter())
        bindResolver(LCDepartmentBean::class.java, DepartmentFormatter())
        bindResolver(LCTalteNorBean::class.java, TalteNorRenderer())
        bindResolver(LCSubFromBean::class.java, SubFormRenderer())
        bindResolver(LCCascaderBean::class.java, CascaderFormatter())
        bindResolver(LCQRCodeBean::class.java, QRCodeFormatter())
        bindResolver(LCSylaRiaBean::class.java, SylaRiaFormatter())
        bindResolver(LCSignBean::class.java, SignRenderer())
        bindResolver(LCRemarkBean::class.java, RemarkRenderer())
        bindResolver(LCTabBean::class.java, TabRenderer())
        bindResolver(LCAddressBean::class.java, AddressFormatter())
        bindResolver(LCTalteNorFieldBean::class.java, TalteNorFieldRenderer())
    }

    /** 逐项找到绑定的 resolver 并渲染为字符串；list 为 null 时返回空列表。 */
    fun formatValues(list: List<BaseLowCodeBean>?, depth: Int): List<String> {
        // A null list yields an empty list rather than an exception; an empty list passes through
        // map and also yields an empty list.
        if (list == null) return emptyList()
        // map produces exactly one string per input bean in the same position, e.g. three beans at
        // depth 1 give three strings in input order.
        return list.map { item ->
            val renderer = findItem(item).resolver
            // BaseRenderer 渲染前需要知道当前深度
            if (renderer is BaseRenderer<*>) {
                // Each bean class maps to a single shared renderer, so depth is written before
                // every resolve call rather than once; otherwise the renderer would keep whatever
                // depth an earlier call left on it.
                renderer.depth = depth
            }
            (renderer.resolve(item) as String)
        }
    }
}
