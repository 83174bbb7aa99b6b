package app.lowcode.render.base

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import app.lowcode.render.factory.AddressCellRenderer
import app.lowcode.render.factory.AttachmentCellRenderer
import app.lowcode.render.factory.CascaderCellRenderer
import app.lowcode.render.factory.CheckBoxCellRenderer
import app.lowcode.render.factory.DateTimeCellRenderer
import app.lowcode.render.factory.DepartmentCellRenderer
import app.lowcode.render.factory.ImageFieldFactory
import app.lowcode.render.factory.MemberFieldFactory
import app.lowcode.render.factory.MultipleSelectFactory
import app.lowcode.render.factory.MultipleTextFactory
import app.lowcode.render.factory.NumberRenderer
import app.lowcode.render.factory.QrCodeFactory
import app.lowcode.render.factory.RadioBoxFactory
import app.lowcode.render.factory.RateFactory
import app.lowcode.render.factory.RemarkRenderer
import app.lowcode.render.factory.SequenceRenderer
import app.lowcode.render.factory.SingleSelectRenderer
import app.lowcode.render.factory.SingleTextRenderer
import app.lowcode.render.factory.SubFormFieldFactory
import app.lowcode.render.factory.SylaRiaRenderer
import app.lowcode.render.factory.TabFactory
import app.lowcode.render.factory.TalteNorFactory
import app.lowcode.render.factory.TalteNorFieldRenderer
import com.norvivex.slm.R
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
import com.norvivex.slm.bean.lowCode.LCRemarkBean
import com.norvivex.slm.bean.lowCode.LCSequenceBean
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.bean.lowCode.LCSingleTextBean
import com.norvivex.slm.bean.lowCode.LCSubFromBean
import com.norvivex.slm.bean.lowCode.LCSylaRiaBean
import com.norvivex.slm.bean.lowCode.LCTabBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.bean.lowCode.LCTalteNorFieldBean
import view.lowcode.grid.GridCellRenderer
import view.lowcode.grid.GroupCellRenderer
import viewbuild.engine.ViewBuildEngine

/**
 * Shows the values of low-code fields read-only, in one section style of a card or list row (its
 * title line, its value lines, the same two in a select dialog, a pulled relation value). Every
 * field type gets its renderer from render/factory with [kind] as layoutMode.
 */
class SectionAdapter(kind: SectionKind) : ViewBuildEngine() {

    private val renderers = ArrayList<BaseViewRenderer>()

    /** Changing it restyles the views made by the next bindData. */
    var kind: SectionKind = kind
        set(value) {
            field = value
            renderers.forEach { it.layoutMode = value }
        }

    init {
        register(LCSingleTextBean::class.java, SingleTextRenderer())
        register(LCMultipleTextBean::class.java, MultipleTextFactory())
        register(LCNumberBean::class.java, NumberRenderer())
        register(LCRadioBoxBean::class.java, RadioBoxFactory())
        register(LCCheckBoxBean::class.java, CheckBoxCellRenderer())
        register(LCSingleSelectBean::class.java, SingleSelectRenderer())
        register(LCMultipleSelectBean::class.java, MultipleSelectFactory())
        register(LCDateTimeBean::class.java, DateTimeCellRenderer())
        register(LCMemberBean::class.java, MemberFieldFactory())
        register(LCDepartmentBean::class.java, DepartmentCellRenderer())
        register(LCSequenceBean::class.java, SequenceRenderer())
        register(LCAttachmentBean::class.java, AttachmentCellRenderer())
        register(LCImageBean::class.java, ImageFieldFactory())
        register(LCRateBean::class.java, RateFactory())
        register(LCTalteNorBean::class.java, TalteNorFactory())
        register(LCTalteNorFieldBean::class.java, TalteNorFieldRenderer())
        register(LCSubFromBean::class.java, SubFormFieldFactory())
        register(LCCascaderBean::class.java, CascaderCellRenderer())
        register(LCQRCodeBean::class.java, QrCodeFactory())
        register(LCSylaRiaBean::class.java, SylaRiaRenderer())
        register(LCRemarkBean::class.java, RemarkRenderer())
        register(LCAddressBean::class.java, AddressCellRenderer())
        register(LCTabBean::class.java, TabFactory())
        register(LCGridBean::class.java, GridCellRenderer())
        register(LCGroupBean::class.java, GroupCellRenderer())
    }

    private fun register(clazz: Class<out BaseLowCodeBean>, renderer: BaseViewRenderer) {
        renderer.layoutMode = kind
        renderers += renderer
        bindDelegate(clazz, renderer)
    }

    /**
     * Creates one view per bean. Nulls and field types without a renderer (a signature, an unknown
     * widget) are left out.
     */
    fun bindData(context: Context, list: List<BaseLowCodeBean?>?) {
        items = list.orEmpty().filterNotNull().filter { registry.indexOf(it.javaClass) != -1 }
        createViews(context)
    }

    /**
     * Puts the views made by the last bindData into [root], in the order of the beans, replacing
     * what root held before.
     */
    fun renderRoot(root: ViewGroup) {
        root.removeAllViews()
        for (item in items) {
            val view = findViewByEngineId<android.view.View>(item.engineViewId) ?: continue
            (view.parent as? ViewGroup)?.removeView(view)
            root.addView(view)
        }
    }

    /**
     * Fills [root] with one line per bean that renderRoot showed, holding its title in [colorRes],
     * in this kind's text size and typeface. Each title keeps the height of its value's view, so it
     * stands on its value's line when a value is empty or wraps.
     */
    fun renderTitles(list: List<BaseLowCodeBean?>?, root: ViewGroup, @ColorRes colorRes: Int) {
        root.removeAllViews()
        list.orEmpty().filterNotNull().forEach { bean ->
            val value = findViewByEngineId<android.view.View>(bean.engineViewId) ?: return@forEach
            val title = TextView(root.context)
            title.visibility = value.visibility
            value.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                if (title.layoutParams?.height != bottom - top) title.post { title.layoutParams = title.layoutParams?.apply { height = bottom - top } }
            }
            root.addView(title.apply {
                text = bean.title ?: ""
                textSize = kind.textSize()
                typeface = kind.typeface()
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(ContextCompat.getColor(root.context, colorRes))
                val padding = (kind.padding() * resources.displayMetrics.density).toInt()
                setPadding(0, padding, 0, padding)
            })
            // a value's line is at least as high as its title's
            title.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED)
            value.minimumHeight = title.measuredHeight
        }
    }

    /**
     * The look of one section: text style and colour, paddings in dp.
     */
    enum class SectionKind(
        @ColorRes val colorRes: Int,
        @StyleRes val style: Int,
        private val textSizeSp: Float,
        private val bold: Boolean,
        private val paddingDp: Int,
        val cellPadding: Int,
    ) {
        TITLE(R.color.text_color1, R.style.LowCodeSectionTitle, 16f, true, 2, 4),
        LIST(R.color.text_color2, R.style.LowCodeSectionText, 14f, false, 2, 4),
        DIALOG_TITLE(R.color.dialog_text_color1, R.style.LowCodeSectionTitle, 16f, true, 2, 4),
        DIALOG_LIST(R.color.dialog_text_color2, R.style.LowCodeSectionText, 14f, false, 2, 4),
        TalteNorPull(R.color.text_color2, R.style.LowCodeSectionText, 14f, false, 0, 2),
        TalteNorPullValue(R.color.text_color3, R.style.LowCodeSectionText, 13f, false, 0, 2);

        fun textSize(): Float = textSizeSp

        fun typeface(): Typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        @ColorRes
        fun textColor(): Int = colorRes

        @ColorRes
        fun color(): Int = colorRes

        fun padding(): Int = paddingDp
    }
}
