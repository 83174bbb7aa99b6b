/*
 * Builds a low-code form on top of FormRenderer. The init block maps each field bean class to the
 * delegate that renders it. For radio, image, rate and lookup beans it registers two delegates and
 * picks one per bean from a bean property. It also hooks every FormItemDelegate's onChanged, so a
 * field change runs the enabled form rules, calls the host callback, asks the server to recompute
 * dynamic defaults that mention the field, and fills related fields when the service demand
 * changes. createViews links lookup-field views to the lookup they read from and runs one full
 * defaults and rules pass, while onDataBound hides fields that are hidden on create in ADD mode.
 */
package app.form.binding

import android.content.Context
import android.view.View
import app.api.endpoint.ApiEndpoint
import app.lowcode.form.core.FormRenderer
import app.lowcode.binder.AddressBinder
import app.lowcode.binder.AttachmentBinder
import app.lowcode.binder.CascaderFormViewDelegate
import app.lowcode.binder.CheckBoxRenderer
import app.lowcode.binder.DateTimeSelectDelegate
import app.lowcode.binder.DepartmentSelectBinder
import app.lowcode.binder.ImageFieldBinder
import app.lowcode.binder.ImageVideoDelegate
import app.lowcode.binder.LowCodeRadioBoxBinder
import app.lowcode.binder.MemberFieldBinder
import app.lowcode.binder.MultipleSelectFieldBinder
import app.lowcode.binder.MultipleTextRenderer
import app.lowcode.binder.NumberFieldBinder
import app.lowcode.binder.QRCodeFieldBinder
import app.lowcode.binder.RadioBoxFieldBinder
import app.lowcode.binder.RateRenderer
import app.lowcode.binder.RateStarRenderer
import app.lowcode.binder.TalteNorCardBinder
import app.lowcode.binder.TalteNorFieldBinder
import app.lowcode.binder.TalteNorSelectBinder
import app.lowcode.binder.SylaRiaBinder
import app.lowcode.binder.RemarkFieldBinder
import app.lowcode.binder.SignRenderer
import app.lowcode.binder.SingleSelectBinder
import app.lowcode.binder.SingleTextBinder
import app.lowcode.binder.SingleTextItemDelegate
import app.lowcode.binder.SubFormViewDelegate
import app.form.builder.layout.GridViewBuilder
import app.form.builder.layout.GroupViewBuilder
import app.form.builder.layout.TabFormViewDelegate
import lowcode.rule.validation.RuleEvaluator
import app.lowcode.dispatch.toMetadataValue
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.TalteNorItemBean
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
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.engine.form.view.FormSubFormView
import com.norvivex.slm.view.address.AddressView
import com.norvivex.slm.view.talteNor.TalteNorCardView
import com.norvivex.slm.view.talteNorField.TalteNorFieldView
import com.norvivex.slm.view.select.SelectView
import com.norvivex.slm.view.singleText.SingleTextView
import app.ext.toJsonString
import app.ext.extractData
import viewbuild.engine.ViewBuildEngine.EngineItem
import okhttp3.Response
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.net.request.map.MapRequest
import java.lang.reflect.GenericArrayType

/**
 * scope runs every dynamic-defaults request, and each request is launched with exceptionHandler,
 * so a failed request is printed.
 */
class LowCodeForm(private val scope: CoroutineScope) : FormRenderer() {

    companion object {
        const val START_INDEX = 0
    }

    /**
     * A null or empty list makes runValidationRules return at once. Assign it before createViews,
     * or the first rule pass there will not see it.
     */
    var formRules: List<LowCodeFormRule>? = null
    /**
     * Read only by onDataBound, so it must be set before data is bound for ADD-only hiding to
     * apply.
     */
    var mode = FormMode.ADD

    init {

        // Each bindDelegate call maps one bean class to a single delegate. The registerType blocks
        // below register two delegates and a linker that chooses between them per bean.
        bindDelegate(LCGridBean::class.java, GridViewBuilder())
        bindDelegate(LCGroupBean::class.java, GroupViewBuilder())
        bindDelegate(LCTabBean::class.java, TabFormViewDelegate())
        bindDelegate(LCSingleTextBean::class.java, SingleTextBinder())
        bindDelegate(LCMultipleTextBean::class.java, MultipleTextRenderer())
        bindDelegate(LCNumberBean::class.java, NumberFieldBinder())

        registerType(LCRadioBoxBean::class).let {
            it.withDelegates(arrayOf(LowCodeRadioBoxBinder(), RadioBoxFieldBinder()))
            // For example, formatType "tile" gives LowCodeRadioBoxBinder, and any other value,
            // null included, gives RadioBoxFieldBinder.
            it.setClassLinker { bean ->
                if (bean.formatType == "tile") LowCodeRadioBoxBinder::class else RadioBoxFieldBinder::class
            }
        }

        bindDelegate(LCCheckBoxBean::class.java, CheckBoxRenderer())
        bindDelegate(LCSingleSelectBean::class.java, SingleSelectBinder())
        bindDelegate(LCMultipleSelectBean::class.java, MultipleSelectFieldBinder())
        bindDelegate(LCDateTimeBean::class.java, DateTimeSelectDelegate())
        bindDelegate(LCMemberBean::class.java, MemberFieldBinder())
        bindDelegate(LCSequenceBean::class.java, SingleTextItemDelegate())
        bindDelegate(LCAttachmentBean::class.java, AttachmentBinder())
        registerType(LCImageBean::class).let {
            it.withDelegates(arrayOf(ImageVideoDelegate(), ImageFieldBinder()))
            // Only a maxFileCount of exactly 1 uses ImageFieldBinder; 0, 2 or more use
            // ImageVideoDelegate.
            it.setClassLinker { bean ->
                if (bean.maxFileCount == 1) ImageFieldBinder::class else ImageVideoDelegate::class
            }
        }

        // Any style but "table" uses RateStarRenderer.
        registerType(LCRateBean::class).let {
            it.withDelegates(arrayOf(RateStarRenderer(), RateRenderer()))
            it.setClassLinker { bean ->
                if (bean.style == "table") RateRenderer::class else RateStarRenderer::class
            }
        }

        bindDelegate(LCDepartmentBean::class.java, DepartmentSelectBinder())

        // The "select" check must match the one in createViews, which assumes a SelectView for
        // "select" and a TalteNorCardView otherwise.
        registerType(LCTalteNorBean::class).let {
            it.withDelegates(arrayOf(TalteNorCardBinder(), TalteNorSelectBinder()))
            it.setClassLinker { bean ->
                if (bean.showType == "select") TalteNorSelectBinder::class else TalteNorCardBinder::class
            }
        }
        bindDelegate(LCSubFromBean::class.java, SubFormViewDelegate())
        bindDelegate(LCCascaderBean::class.java, CascaderFormViewDelegate())
        bindDelegate(LCQRCodeBean::class.java, QRCodeFieldBinder())
        bindDelegate(LCSylaRiaBean::class.java, SylaRiaBinder())
        bindDelegate(LCSignBean::class.java, SignRenderer())
        bindDelegate(LCRemarkBean::class.java, RemarkFieldBinder())
        bindDelegate(LCAddressBean::class.java, AddressBinder())

        // These beans show one field of another lookup bean; createViews connects them to that
        // lookup by foreignFieldName.
        bindDelegate(LCTalteNorFieldBean::class.java, TalteNorFieldBinder())

        // Walks every registered type by index. Only delegates that are FormItemDelegate get the
        // change hook; delegates of other types get none.
        for (i in 0 until registry.size) {
            val delegate = registry.getType<EngineItem>(i)?.delegate
            if (delegate is FormItemDelegate<*, *>) {
                // Rules run before the host callback, so the callback sees the form after rule
                // actions. The field name is copied to a local before launch so the coroutine uses
                // the name at change time. callback and exceptionHandler are declared below and
                // set up after this init block, so the hook must not fire during construction.
                delegate.onChanged = { bean: BaseLowCodeBean ->
                    runValidationRules()
                    callback()
                    val fieldName = bean.fieldName
                    scope.launch(exceptionHandler) { fetchDynamicDefaults(fieldName) }
                    fillRelatedFields(bean.fieldName)
                }
            }
        }
    }

    /**
     * No-op by default; it is called after every field change, once the rules have run.
     */
    var callback: () -> Unit = {}

    private val exceptionHandler = CoroutineExceptionHandler { _, e -> e.printStackTrace() }

    override fun createViews(context: Context) {
        super.createViews(context)
        // Only lookup-field beans are handled. A bean is skipped when it has no view or its
        // foreignFieldName finds no lookup bean.
        for (bean in flatBeans) {
            if (bean !is LCTalteNorFieldBean) continue
            val view = findViewByEngineId<View>(bean.engineViewId) as TalteNorFieldView? ?: continue

            val reference = findByFieldName(bean.foreignFieldName) as LCTalteNorBean?
            if (reference == null) continue

            if (reference.showType == "select") {
                // A select-style lookup gets a SelectRelationItemsAction, so later selections
                // refresh the field view. The field is then rendered once from the lookup's
                // current editValue; with none, the empty list leads bindForeignField to
                // renderDetail(null).
                val selectView = findViewByEngineId<View>(reference.engineViewId) as SelectView?
                selectView?.callbacks?.add(
                    SelectRelationItemsAction(selectView, this, view, bean)
                )
                val foreignItems = reference.editValue ?: emptyList()
                bindForeignField(view, bean, foreignItems)
            } else {
                val cardView = findViewByEngineId<View>(reference.engineViewId) as TalteNorCardView?
                cardView?.refreshCallbacks?.add(
                    CardRelationItemsAction(cardView, this, view, bean)
                )
                val foreignItems = reference.editValue ?: emptyList()
                bindForeignField(view, bean, foreignItems)
            }
        }

        // A null field name sends every non-empty expression. The request is launched, so the rule
        // pass on the next line does not wait for it.
        scope.launch(exceptionHandler) { fetchDynamicDefaults(null) }
        runValidationRules()
    }

    override fun onDataBound() {
        for (bean in flatBeans) {
            // Only hides beans and never shows one. In EDIT mode visibility is left as bound.
            if (mode == FormMode.ADD && !bean.visibleWhenCreate) {
                bean.visible = false
            }
        }
    }

    suspend fun fetchDynamicDefaults(s: String?) {
        // With no form values to send, no request is made.
        val params = collectSubmitParams()
        if (params.isEmpty()) return
        val expressions = ArrayList<HashMap<String, Any?>>()
        val targets = ArrayList<String>()
        for (bean in flatBeans) {
            // Beans without a dynamic default, or with an empty expression, are skipped.
            val expr = bean.dynamicDefaultValue?.expression ?: continue
            if (expr.isEmpty()) continue
            // With a changed field given, only expressions that mention it are recomputed
            if (!s.isNullOrEmpty() && !expr.contains(s)) continue

            // Each entry pairs an expression with the field that receives its result. targets
            // keeps the same field names for the apply loop below.
            val fieldExpr = hashMapOf<String, Any?>(
                "expression" to bean.dynamicDefaultValue?.expression,
                "field" to bean.fieldName
            )
            expressions.add(fieldExpr)
            targets.add(bean.fieldName)
        }

        val path = ApiEndpoint.POST_FORMULA_COMPUTING.path
        // The body carries the expressions as "list" and the current form values as "value".
        val submitParams = MapRequest().apply {
            add("list", expressions)
            add("value", params)
        }

        val service = submitParams.service()
        val response = service.submit(
            submitParams.baseUrl() + path,
            submitParams.buildParams(), submitParams.queries, submitParams.bodyParams
        )
        val converter = submitParams.converter()
        val body = converter.body(response)
        // A Gson TypeToken of HttpResult<JsonElement?> is a ParameterizedType, so none of the
        // three special branches match and the converter branch produces the result.
        val type = object : TypeToken<HttpResult<JsonElement?>>() {}.type
        // Raw string, byte and response types are passed through; anything else goes through the converter
        val result = when {
            type == String::class.java -> body?.string() as HttpResult<JsonElement?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType &&
                response.isSuccessful() -> body?.bytes() as HttpResult<JsonElement?>
            type == Response::class.java -> response as HttpResult<JsonElement?>
            else -> converter.convert(body, type) as HttpResult<JsonElement?>?
        }
        // When no data can be extracted, the method returns without touching any field.
        val data = result?.extractData() ?: return
        val key = data.toString()
        // The data's JSON text is handed with each bean to toMetadataValue, giving one possibly
        // null entry per bean.
        val rules = flatBeans.map { toMetadataValue(key, it) }

        // For each field that was sent, rule is the entry whose fieldName matches, or null if none
        // does; applyDataValue is called even then. Fields whose bean or view cannot be found are
        // skipped.
        for (fieldName in targets) {
            val rule = rules.find { it?.fieldName == fieldName }
            val bean = findByFieldName<BaseLowCodeBean>(fieldName)
                ?: continue
            val view = findViewByEngineId<View>(bean.engineViewId)
                ?: continue
            // The unchecked cast assumes the delegate accepts any View and BaseLowCodeBean.
            val delegate = findTypeFor(bean).delegate
            if (delegate is FormItemDelegate<*, *>) {
                (delegate as FormItemDelegate<View, BaseLowCodeBean>).applyDataValue(view, bean, rule)
            }
        }
    }

    fun runValidationRules() {
        val rules = formRules
        if (rules.isNullOrEmpty()) return

        // The form is serialized once per run and shared by every condition.
        val formData = collectSubmitParams().toJsonString()

        // Only enable == 1 counts; for example, 0 or 2 leaves the rule off.
        val enabledRules = rules.filter { it.enable == 1 }
        rules@ for (rule in enabledRules) {
            // A rule without a condition or without actions is skipped.
            val condition = rule.condition ?: continue
            val hit = RuleEvaluator.evaluateCondition(condition, flatBeans, formData)

            val actions = rule.action ?: continue
            for (action in actions) {
                // A target is any bean whose id is listed in widgetIds. A null widgetIds gives -1
                // for every bean, so there are no targets.
                val targets = flatBeans.filter { (action.widgetIds?.indexOf(it.id) ?: -1) != -1 }

                for (bean in targets) {
                    // A target without a view is skipped
                    val view = findViewByEngineId<View>(bean.engineViewId) ?: continue
                    val delegate = findTypeFor(bean).delegate
                    if (delegate is FormItemDelegate<*, *>) {
                        // A hit applies the action and a miss resets it, so each run re-derives
                        // field state from the current values. When several rules target one bean,
                        // their apply or reset calls run in list order.
                        if (hit) {
                            (delegate as FormItemDelegate<View, BaseLowCodeBean>).actionActuator.apply(view, bean, action)
                        } else {
                            (delegate as FormItemDelegate<View, BaseLowCodeBean>).actionActuator.reset(view, bean, action)
                        }
                    }
                }
            }
        }
    }

    /**
     * The var callback already produces a JVM setter named setCallback, so this function needs
     * another JVM name to avoid a clash; setModeFn below follows the same rule.
     */
    @JvmName("setCallbackFn")
    fun setCallback(l: () -> Unit) {
        this.callback = l
    }

    /**
     * Only a change to "service_demand" fills other fields; any other name, including null,
     * returns at once.
     */
    fun fillRelatedFields(s: String?) {
        if (s != "service_demand") return
        val bean = findByFieldName("service_demand") as LCTalteNorBean?
        val view = findViewByEngineId<View>(bean?.engineViewId)
        // The selected demand items come from the card view's items or from the select view's
        // otherValue, keeping only TalteNorItemBean entries. Any other view type gives null, which
        // ends the method.
        val editValue = when(view){
            is TalteNorCardView ->{
                view.items
            }is SelectView ->{
                val items: MutableList<TalteNorItemBean> = ArrayList()
                val value = view.otherValue
                if (value is List<*>) {
                    items.addAll(value.filterIsInstance<TalteNorItemBean>())
                }
                items
            }
            else -> {
                null
            }
        }
        if (editValue.isNullOrEmpty()) return
        // Only the first selected demand is read, and its items are its own field beans. Null
        // items end the method.
        for (item in editValue[0].items ?: return) {
            // Each copy needs both the field name and the bean type to match. The target view's
            // type decides whether setEditValue or TalteNorSelectBinder.selectItems sets it.
            if (item.fieldName == "customer_id" && item is LCTalteNorBean) {
                val customerBean = findByFieldName("customer_name") as LCTalteNorBean?
                val customerEngineId = findViewByEngineId<View>(customerBean?.engineViewId)
                if(customerEngineId is TalteNorCardView){
                    customerEngineId.setEditValue(item.editValue)
                }else if (customerEngineId is SelectView) {
                    TalteNorSelectBinder.selectItems(customerEngineId, customerBean, item.editValue)
                }

            }
            if (item.fieldName == "contact_id" && item is LCTalteNorBean) {
                val customerBean = findByFieldName("customer_contact") as LCTalteNorBean?
                val customerEngineId = findViewByEngineId<View>(customerBean?.engineViewId)
                if(customerEngineId is TalteNorCardView){
                    customerEngineId.setEditValue(item.editValue)
                }else if (customerEngineId is SelectView) {
                    TalteNorSelectBinder.selectItems(customerEngineId, customerBean, item.editValue)
                }
            }
            if (item.fieldName == "phone" && item is LCSingleTextBean) {
                val customerBean = findByFieldName("phone") as LCSingleTextBean?
                val customerEngineId = findViewByEngineId<View>(customerBean?.engineViewId) as SingleTextView?
                customerEngineId?.text = item.text
            }
            if (item.fieldName == "address" && item is LCAddressBean) {
                val customerBean = findByFieldName("address") as LCAddressBean?
                val customerEngineId = findViewByEngineId<View>(customerBean?.engineViewId) as AddressView?
                customerEngineId?.addressBean = item.addressBean
            }
            // Both job_details sub-forms are cleared and rebuilt with one row per device. Row i
            // then gets list[i] in its device field. For example, 3 devices give 3 rows holding
            // devices 0, 1 and 2 in order.
            if (item.fieldName == "devece_id" && item is LCTalteNorBean) {
                val deviceBean = findByFieldName("job_details") as LCSubFromBean?
                val deviceEngineId = findViewByEngineId<View>(deviceBean?.engineViewId) as FormSubFormView?
                val list = item.editValue ?: emptyList()
                deviceEngineId?.binding?.container?.removeAllViews()
                for (task in list) {
                    deviceEngineId?.addItems(
                        (deviceEngineId?.metadata ?: emptyList())
                    )
                }
                deviceEngineId?.forEachChild { index, subFormChild ->
                    val deviceNameBean = subFormChild.engine.findByFieldName("device_name") as LCTalteNorBean?
                    val deviceNameView = subFormChild.engine.findViewByEngineId<View>(deviceNameBean?.engineViewId)
                    if (deviceNameView is TalteNorCardView) {
                        deviceNameView.setEditValue(listOf(list[index]))
                    } else if (deviceNameView is SelectView) {
                        TalteNorSelectBinder.selectItems(deviceNameView, deviceNameBean, listOf(list[index]))
                    }
                }
                val deviceDetailBean = findByFieldName("job_details_1") as LCSubFromBean?
                val deviceDetailEngineId = findViewByEngineId<View>(deviceDetailBean?.engineViewId) as FormSubFormView?
                deviceDetailEngineId?.binding?.container?.removeAllViews()
                for (task in list) {
                    deviceDetailEngineId?.addItems(
                        deviceDetailEngineId?.metadata ?: emptyList()
                    )
                }
                deviceDetailEngineId?.forEachChild { index, subFormChild ->
                    val deviceNameBean = subFormChild.engine.findByFieldName("device_name_1") as LCTalteNorBean?
                    val deviceNameView = subFormChild.engine.findViewByEngineId<View>(deviceNameBean?.engineViewId)
                    if (deviceNameView is TalteNorCardView) {
                        deviceNameView.setEditValue(listOf(list[index]))
                    } else if (deviceNameView is SelectView) {
                        TalteNorSelectBinder.selectItems(deviceNameView, deviceNameBean, listOf(list[index]))
                    }
                }
            }
        }


    }

    /**
     * Shows in a lookup-field view the item field named by foreignFormFieldName. The value is
     * taken only from the first selected lookup item, and a null or empty selection renders null.
     */
    fun bindForeignField(
        view: TalteNorFieldView,
        fieldBean: LCTalteNorFieldBean,
        value: List<TalteNorItemBean>?
    ) {
        if (value.isNullOrEmpty()) {
            view.renderDetail(null)
            return
        }
        val items = value[0].items
        if (items.isNullOrEmpty()) {
            view.renderDetail(null)
        } else {
            var target = null as BaseLowCodeBean?
            // The last matching item wins
            val iterator = items.asSequence().toList().asReversed().iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (fieldBean.foreignFormFieldName == item.fieldName) {
                    target = item
                    break
                }
            }
            view.renderDetail(target)
        }
    }

    @JvmName("setModeFn")
    fun setMode(m: FormMode) {
        this.mode = m
    }

    /**
     * ADD hides beans marked not visible on create in onDataBound; EDIT changes no visibility.
     */
    enum class FormMode {
        ADD,
        EDIT
    }
}
