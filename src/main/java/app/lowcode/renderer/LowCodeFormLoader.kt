/*
 * Builds a low-code form by pairing each bean class with the renderer that draws it, then
 * narrowing the bean list to field types before rendering. The init block registers one delegate
 * per bean class through the inherited bindDelegate. createViews filters flatBeans by matching
 * each bean's code against FieldType constant names and stores the result in items. Only then does
 * it call the base createViews, so the base step runs with the filtered list already in place.
 */
package app.lowcode.renderer

import android.content.Context
import app.lowcode.dialog.input.AddressRenderer
import app.lowcode.dialog.input.AttachmentRenderer
import app.lowcode.dialog.input.CascaderRenderer
import app.lowcode.dialog.input.CheckBoxFieldRenderer
import app.lowcode.dialog.input.DateTimeFieldRenderer
import app.lowcode.dialog.input.DepartmentFilterHandler
import app.lowcode.dialog.input.ImageFilterHandler
import app.lowcode.dialog.input.MemberFilterHandler
import app.lowcode.dialog.input.MultiSelectHandler
import app.lowcode.dialog.input.MultipleTextHandler
import app.lowcode.dialog.input.NumberRangeHandler
import app.lowcode.dialog.input.QRCodeHandler
import app.lowcode.dialog.input.RadioBoxFieldRenderer
import app.lowcode.dialog.input.RateRangeHandler
import app.lowcode.dialog.input.TalteNorFieldHandler
import app.lowcode.dialog.input.SylaRiaHandler
import app.lowcode.dialog.input.TalteNorSelectHandler
import app.lowcode.dialog.input.RemarkHandler
import app.lowcode.dialog.input.SignItemHandler
import app.lowcode.dialog.input.SingleSelectHandler
import app.lowcode.dialog.input.SingleTextHandler
import app.lowcode.dialog.input.SubFormBooleanHandler
import app.lowcode.dialog.input.TextFieldRenderer
import app.lowcode.form.core.FieldType
import app.lowcode.form.core.FormRenderer
import app.lowcode.layout.GridRenderer
import app.lowcode.layout.GroupRenderer
import app.lowcode.layout.TabRenderer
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
 * 低代码表单加载器：根据 beans 结构渲染表单
 */
class LowCodeFormLoader : FormRenderer() {
    /**
     * Each registration pairs a bean class with a new renderer instance owned by this loader, and
     * layout beans (grid, group, tab) are bound alongside input fields. Registration does not
     * depend on the createViews filter, so beans whose type that filter removes still have a
     * delegate here.
     */
    init {
        bindDelegate(LCGridBean::class.java, GridRenderer())
        bindDelegate(LCGroupBean::class.java, GroupRenderer())
        bindDelegate(LCSingleTextBean::class.java, SingleTextHandler())
        bindDelegate(LCMultipleTextBean::class.java, MultipleTextHandler())
        bindDelegate(LCNumberBean::class.java, NumberRangeHandler())
        bindDelegate(LCRadioBoxBean::class.java, RadioBoxFieldRenderer())
        bindDelegate(LCCheckBoxBean::class.java, CheckBoxFieldRenderer())
        bindDelegate(LCSingleSelectBean::class.java, SingleSelectHandler())
        bindDelegate(LCMultipleSelectBean::class.java, MultiSelectHandler())
        bindDelegate(LCDateTimeBean::class.java, DateTimeFieldRenderer())
        bindDelegate(LCMemberBean::class.java, MemberFilterHandler())
        // Sequence beans reuse TextFieldRenderer rather than a sequence-specific renderer.
        bindDelegate(LCSequenceBean::class.java, TextFieldRenderer())
        bindDelegate(LCAttachmentBean::class.java, AttachmentRenderer())
        bindDelegate(LCImageBean::class.java, ImageFilterHandler())
        bindDelegate(LCRateBean::class.java, RateRangeHandler())
        bindDelegate(LCDepartmentBean::class.java, DepartmentFilterHandler())
        bindDelegate(LCTalteNorBean::class.java, TalteNorSelectHandler())
        bindDelegate(LCSubFromBean::class.java, SubFormBooleanHandler())
        bindDelegate(LCCascaderBean::class.java, CascaderRenderer())
        bindDelegate(LCQRCodeBean::class.java, QRCodeHandler())
        bindDelegate(LCSylaRiaBean::class.java, SylaRiaHandler())
        bindDelegate(LCSignBean::class.java, SignItemHandler())
        bindDelegate(LCRemarkBean::class.java, RemarkHandler())
        bindDelegate(LCTabBean::class.java, TabRenderer())
        bindDelegate(LCAddressBean::class.java, AddressRenderer())
        bindDelegate(LCTalteNorFieldBean::class.java, TalteNorFieldHandler())
    }

    /**
     * Rebuilds items from flatBeans on every call, so repeated calls filter afresh rather than
     * from the previous items. The cast inside the filter throws ClassCastException if flatBeans
     * holds anything other than a BaseLowCodeBean.
     */
    override fun createViews(context: Context) {
        // Beans whose code matches no field type, and the listed types, are left out
        val copy = flatBeans
            .filter { bean ->
                when (FieldType.values().filter { value -> value.name == (bean as BaseLowCodeBean).code }.firstOrNull()) {
                    // The code is compared with each enum constant's declared name exactly and
                    // case-sensitively. For example, code "SingleText" finds FieldType.SingleText
                    // and the bean is kept, while code "Grid" finds FieldType.Grid and is dropped.
                    // Code "grid" matches nothing, gives null, and is dropped as well.
                    null,
                    FieldType.Grid,
                    FieldType.Group,
                    FieldType.QRCode,
                    FieldType.SylaRia,
                    FieldType.Sign,
                    FieldType.Remark,
                    FieldType.Tab,
                    FieldType.TalteNorField -> false
                    else -> true
                }
            }
        // The filter keeps the beans in flatBeans order and leaves flatBeans itself unchanged.
        items = copy
        // Runs the base creation step only after items holds the filtered beans; swapping these
        // two lines would run it with the old items.
        super.createViews(context)
    }
}
