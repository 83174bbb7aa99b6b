/*
 * Renders the detail view of a low-code form on top of FormRenderer. The init block maps each
 * field bean class to the delegate that draws it, and for groups, images and TalteNor beans a
 * class linker picks the delegate per bean. Before binding, renderItems can reshape the bean tree
 * with flattenLayout and groupIntoCards so the top level holds only titled groups, tabs and
 * untitled cards. Once views exist, createViews binds each TalteNorField view to an item taken
 * from its source LCTalteNorBean's value, and applyFormRules walks flatBeans to apply or reset
 * rule actions on the matching views.
 */
package lowcode.detail.render

import android.content.Context
import android.view.View
import app.lowcode.detail.builder.GridViewBuilder
import app.lowcode.detail.builder.GroupCardViewBuilder
import app.lowcode.detail.builder.GroupDefaultViewBuilder
import app.lowcode.detail.builder.TabViewBuilder
import app.lowcode.detail.render.AddressDetailRenderer
import app.lowcode.detail.render.AttachmentDetailRenderer
import app.lowcode.detail.render.CascaderDetailRenderer
import app.lowcode.detail.render.CheckBoxDetailRenderer
import app.lowcode.detail.render.DateTimeDetailRenderer
import app.lowcode.detail.render.DepartmentDetailRenderer
import app.lowcode.detail.render.ImageDetailRenderer
import app.lowcode.detail.render.MemberDetailsRenderer
import app.lowcode.detail.render.MultipleSelectDetailRenderer
import app.lowcode.detail.render.MultipleTextDetailsRenderer
import app.lowcode.detail.render.NumberDetailsRenderer
import app.lowcode.detail.render.QRCodeDetailsRenderer
import app.lowcode.detail.render.RateDetailsRenderer
import app.lowcode.detail.render.RadioBoxItemRenderer
import app.lowcode.detail.render.TalteNorCardRenderer
import app.lowcode.detail.render.TalteNorFieldRenderer
import app.lowcode.detail.render.TalteNorItemRenderer
import app.lowcode.detail.render.SylaRiaRenderer
import app.lowcode.detail.render.RemarkItemRenderer
import app.lowcode.detail.render.SequenceTextItemRenderer
import app.lowcode.detail.render.SignItemRenderer
import app.lowcode.detail.render.SingleImageItemRenderer
import app.lowcode.detail.render.SingleSelectItemRenderer
import app.lowcode.detail.render.SingleTextDetailsRenderer
import app.lowcode.detail.render.SubFormDetailsRenderer
import app.lowcode.form.core.FieldType
import app.lowcode.form.core.FormRenderer
import lowcode.rule.validation.RuleEvaluator
import app.util.hash.Md5Hash
import com.norvivex.slm.bean.LowCodeFormRule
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
import com.norvivex.slm.engine.detail.view.LCDetailsTalteNorFieldView

/**
 * 低代码详情字段渲染器。
 *
 * 基于 [FormRenderer]，为各字段类型绑定详情专用 renderer。
 */
internal class LowCodeDetailRenderer : FormRenderer() {

    init {
        // bindDelegate ties one delegate to a bean class; registerType below instead registers
        // several delegates plus a class linker that picks one of them per bean.
        bindDelegate(LCGridBean::class.java, GridViewBuilder())
        // 根据 detailsStyle 选择分组使用的 ViewDelegate
        registerType(LCGroupBean::class)
            .withDelegates(arrayOf(GroupDefaultViewBuilder(), GroupCardViewBuilder()))
            .setClassLinker {
                // The two card styles are exactly the ones flattenLayout and groupIntoCards
                // assign, so titled groups and generated untitled cards render through
                // GroupCardViewBuilder; any other style falls back to the default group builder.
                when (it.detailsStyle) {
                    "card_have_title", "card_no_title" -> GroupCardViewBuilder::class
                    else -> GroupDefaultViewBuilder::class
                }
            }

        bindDelegate(LCSingleTextBean::class.java, SingleTextDetailsRenderer())
        bindDelegate(LCMultipleTextBean::class.java, MultipleTextDetailsRenderer())
        bindDelegate(LCNumberBean::class.java, NumberDetailsRenderer())
        bindDelegate(LCRadioBoxBean::class.java, RadioBoxItemRenderer())
        bindDelegate(LCCheckBoxBean::class.java, CheckBoxDetailRenderer())
        bindDelegate(LCSingleSelectBean::class.java, SingleSelectItemRenderer())
        bindDelegate(LCMultipleSelectBean::class.java, MultipleSelectDetailRenderer())
        bindDelegate(LCDateTimeBean::class.java, DateTimeDetailRenderer())
        bindDelegate(LCMemberBean::class.java, MemberDetailsRenderer())
        bindDelegate(LCSequenceBean::class.java, SequenceTextItemRenderer())
        bindDelegate(LCAttachmentBean::class.java, AttachmentDetailRenderer())

        registerType(LCImageBean::class)
            .withDelegates(arrayOf(ImageDetailRenderer(), SingleImageItemRenderer()))
            .setClassLinker {
                // Only a maxFileCount of exactly 1 uses the single-image renderer; every other
                // value uses the multi-image one.
                if (it.maxFileCount == 1) {
                    SingleImageItemRenderer::class
                } else {
                    ImageDetailRenderer::class
                }
            }

        bindDelegate(LCRateBean::class.java, RateDetailsRenderer())
        bindDelegate(LCDepartmentBean::class.java, DepartmentDetailRenderer())

        registerType(LCTalteNorBean::class)
            .withDelegates(arrayOf(TalteNorCardRenderer(), TalteNorItemRenderer()))
            .setClassLinker {
                // Only showType "select" gets the item renderer; any other value renders as a
                // card.
                if (it.showType == "select") {
                    TalteNorItemRenderer::class
                } else {
                    TalteNorCardRenderer::class
                }
            }

        bindDelegate(LCSubFromBean::class.java, SubFormDetailsRenderer())
        bindDelegate(LCCascaderBean::class.java, CascaderDetailRenderer())
        bindDelegate(LCQRCodeBean::class.java, QRCodeDetailsRenderer())
        bindDelegate(LCSylaRiaBean::class.java, SylaRiaRenderer())
        bindDelegate(LCSignBean::class.java, SignItemRenderer())
        bindDelegate(LCRemarkBean::class.java, RemarkItemRenderer())
        bindDelegate(LCTabBean::class.java, TabViewBuilder())
        bindDelegate(LCAddressBean::class.java, AddressDetailRenderer())
        bindDelegate(LCTalteNorFieldBean::class.java, TalteNorFieldRenderer())
    }

    override fun createViews(context: Context) {
        // The parent's work runs first; everything after it only reads flatBeans and binds views
        // that are found by engine id.
        super.createViews(context)

        // 详情页专属：为关联表单字段视图绑定其引用的外部表单字段
        val talteNorFieldViewBeans: MutableList<BaseLowCodeBean> = ArrayList<BaseLowCodeBean>()
        for (bean in flatBeans) {
            // A bean qualifies only if its code is the TalteNorField name and its class is
            // LCTalteNorFieldBean; either one alone is not enough.
            val isTalteNorFieldBean = bean.code == FieldType.TalteNorField.name
                    && bean is LCTalteNorFieldBean
            if (isTalteNorFieldBean) {
                talteNorFieldViewBeans.add(bean)
            }
        }
        for (bean in talteNorFieldViewBeans.map { it as LCTalteNorFieldBean }) {
            // The cast is nullable, so a missing view skips this bean, but a view of another class
            // would throw ClassCastException.
            val talteNorFieldView = findViewByEngineId(bean.engineViewId) as LCDetailsTalteNorFieldView?
                ?: continue

            var targetSourceBean: BaseLowCodeBean? = null
            for (l in flatBeans) {
                if (l.fieldName == bean.foreignFieldName && l is LCTalteNorBean) {
                    targetSourceBean = l
                    break
                }
            }
            // The first LCTalteNorBean whose fieldName equals foreignFieldName is the source.
            // Without one, the view is left unbound.
            if (targetSourceBean == null || targetSourceBean !is LCTalteNorBean) continue

            val value = targetSourceBean.editValue ?: emptyList()
            // Only the first entry of the source's editValue is read; if there is no entry, or it
            // has no items, the view is explicitly cleared with null.
            if (value.isEmpty() || value[0].items.isNullOrEmpty()) {
                talteNorFieldView.bindBean(null)
            } else {
                var targetForeignFormFieldBean: BaseLowCodeBean? = null
                if (value[0].items != null) {
                    // 从后往前查找匹配的外部表单字段
                    inner@ for (idx in value[0].items!!.size - 1 downTo 0) {
                        val foreignBeanItem = value[0].items!![idx]
                        if (bean.foreignFormFieldName == foreignBeanItem.fieldName) {
                            targetForeignFormFieldBean = foreignBeanItem
                            break@inner
                        }
                    }
                }
                // No matching item leaves the view as it was rather than clearing it, unlike the
                // empty-value case above.
                if (targetForeignFormFieldBean == null) continue
                talteNorFieldView.bindBean(targetForeignFormFieldBean)
            }
        }
    }

    /** 将 group/tab 之外的其余字段组合为无标题卡片 */
    fun groupIntoCards(source: MutableList<BaseLowCodeBean>, list: List<BaseLowCodeBean>) {
        // 查找第一个 Group 或 Tab 的位置
        var findGroupBean = -1
        // Only code is compared, not the bean class, so any bean whose code is the Group or Tab
        // name splits the list here.
        for ((index, bean) in list.withIndex()) {
            if (bean.code == FieldType.Group.name || bean.code == FieldType.Tab.name) {
                findGroupBean = index
                break
            }
        }

        when {
            // 1. 第一个元素是 group 或 tab，单独作为一项，其余递归处理
            findGroupBean == 0 -> {
                // Example: [G, A] adds G, then recurses on [A], which becomes one untitled card.
                source.add(list[findGroupBean])
                if (findGroupBean < list.size) {
                    groupIntoCards(source, list.subList(findGroupBean + 1, list.size))
                }
            }
            // 2. 前面的字段组成无标题卡片，之后的部分递归处理
            findGroupBean > 0 -> {
                // Example: [A, B, G, C] gives findGroupBean 2, so A and B become an untitled card,
                // G follows, and the recursion on [C] adds a second card, giving [card(A, B), G,
                // card(C)].
                val part1 = list.subList(0, findGroupBean)
                source.add(
                    LCGroupBean().apply {
                        // The name mixes index, list size, time, a fresh view id and a random
                        // number before hashing, so the generated fieldName and id vary between
                        // calls even within one millisecond.
                        val noTitleCard =
                            "NoTitleCard$findGroupBean${list.size}${System.currentTimeMillis()}${View.generateViewId()}" +
                                    (1..99).random()
                        fieldName = "NoTitleCard${md5Hash.md5(noTitleCard)}"
                        id = fieldName
                        code = FieldType.Group.name
                        // part1 is a subList view backed by list, so the card's children follow
                        // later structural changes to the list it came from.
                        children = part1
                        detailsStyle = "card_no_title"
                    },
                )
                source.add(list[findGroupBean])
                if (findGroupBean < list.size) {
                    groupIntoCards(source, list.subList(findGroupBean + 1, list.size))
                }
            }
            // 3. 没有 group 或 tab，全部放到一个 card 里
            findGroupBean == -1 -> {
                // An empty remainder, as after a trailing group or tab, adds nothing, so no empty
                // card is created.
                if (list.isNotEmpty()) {
                    source.add(
                        LCGroupBean().apply {
                            val noTitleCard =
                                "NoTitleCard$findGroupBean${list.size}${System.currentTimeMillis()}${View.generateViewId()}" +
                                        (1..99).random()
                            fieldName = "NoTitleCard${md5Hash.md5(noTitleCard)}"
                            id = fieldName
                            code = FieldType.Group.name
                            children = list
                            detailsStyle = "card_no_title"
                        },
                    )
                }
            }
        }
    }

    /** 扁平化成最外层为 tab/group card（grid 拍平，tab 内的子项递归处理） */
    fun flattenLayout(source: List<BaseLowCodeBean>?): MutableList<BaseLowCodeBean> {
        val result = ArrayList<BaseLowCodeBean>()
        if (source != null) {
            for (bean in source) {
                when {
                    bean.code == FieldType.Group.name && bean is LCGroupBean -> {
                        // Real groups are forced to the titled card style, which the class linker
                        // in init maps to GroupCardViewBuilder.
                        bean.detailsStyle = "card_have_title"
                        result.add(bean)
                    }
                    bean.code == FieldType.Grid.name && bean is LCGridBean -> {
                        val children = bean.children ?: emptyList()
                        // Grid children are spliced in as they are and not examined again, so a
                        // group inside a grid keeps its own detailsStyle and a nested grid stays a
                        // grid.
                        result.addAll(children)
                    }
                    bean.code == FieldType.Tab.name && bean is LCTabBean -> {
                        // Each tab's children are flattened recursively and written back, so the
                        // tab beans passed in are modified in place.
                        bean.tabs?.forEach { tab ->
                            tab.children = flattenLayout(tab.children)
                        }
                        result.add(bean)
                    }
                    else -> {
                        result.add(bean)
                    }
                }
            }
        }

        val cardContainExt = ArrayList<BaseLowCodeBean>()
        // Loose fields between groups and tabs are wrapped into untitled cards, e.g. [field,
        // grid(x, y), group] becomes [card(field, x, y), group]; a null source yields an empty
        // list.
        groupIntoCards(cardContainExt, result)

        return cardContainExt
    }

    /** 渲染详情字段列表 */
    fun renderItems(context: Context, items: List<BaseLowCodeBean>?, nestedTab: Boolean) {
        // Only when nestedTab is true is the tree reshaped; otherwise items, possibly null, go to
        // bindData unchanged.
        val renderList = if (nestedTab) flattenLayout(items) else items
        bindData(context, renderList)
    }

    /** 应用表单规则：按条件是否成立对目标字段执行 action */
    fun applyFormRules(formRules: MutableList<LowCodeFormRule>?, formId: String?) {
        if (formRules.isNullOrEmpty()) return

        val filtered = ArrayList<LowCodeFormRule>()
        for (rule in formRules) {
            // Only enable == 1 counts as enabled; any other value drops the rule.
            if (rule.enable == 1) filtered.add(rule)
        }

        rules@ for (filterItem in filtered) {
            // A rule with no condition, or whose evaluation gives null, is skipped entirely, so
            // its targets are neither applied nor reset.
            val matched = filterItem.condition
                ?.let { RuleEvaluator.evaluateCondition(it, flatBeans, formId) }
                ?: continue
            val actions = filterItem.action ?: continue
            for (matchAction in actions) {
                val actionTarget = ArrayList<BaseLowCodeBean>()
                for (bean in flatBeans) {
                    // Targets are matched by bean id against the action's widgetIds; a null
                    // widgetIds list matches no bean.
                    if ((matchAction.widgetIds?.indexOf(bean.id) ?: -1) != -1) {
                        actionTarget.add(bean)
                    }
                }
                for (target in actionTarget) {
                    val view = findViewByEngineId<View>(target.engineViewId) ?: continue@rules
                    // Only delegates that are FieldWidget carry an actionActuator; beans drawn by
                    // any other delegate are left untouched.
                    val delegate = findTypeFor(target).delegate
                    if (delegate is FieldWidget<*, *>) {
                        // Every enabled rule with a condition acts on its targets either way:
                        // apply when the condition holds, reset when it does not.
                        if (matched) {
                            delegate.actionActuator.apply(view, target, matchAction)
                        } else {
                            delegate.actionActuator.reset(view, target, matchAction)
                        }
                    }
                }
            }
        }
    }

    /**
     * One hasher per renderer, used here to name generated cards; it is initialized after the init
     * block runs, so the init block must not call groupIntoCards.
     */
    @JvmField
    val md5Hash = Md5Hash()
}
