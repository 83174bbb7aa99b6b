/*
 * Binds a sequence-number field to a read-only single-line text view. The form framework uses
 * onCreateView to build the view and onBind to fill its title, hint, text and required flag.
 * applyDataValue later replaces the text from metadata values. handle flags an error purely from
 * the bean's visibility and tip flags, not from the text. prepare writes the current text into the
 * bean's submit parameters.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.config.AppConfig
import app.form.action.SequenceHandler
import app.form.binding.FormItemDelegate
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSequenceBean
import com.norvivex.slm.view.singleText.SingleTextView
import viewbuild.engine.ViewBuildEngine

/**
 * 序列号字段绑定器
 * 使用单行文本（SingleTextView）展示，处理UI创建、数据绑定、错误提示及校验
 */
class SingleTextItemDelegate: FormItemDelegate<SingleTextView, LCSequenceBean>(SequenceHandler()) {

    /**
     * 准备提交表单值
     * @param view 组件视图
     * @param item 配置项
     * @return 提交用配置项
     */
    override fun prepare(
        view: SingleTextView,
        item: LCSequenceBean
    ): LCSequenceBean {
        val form = view // 单行文本视图
        val field = item // 序列号配置
        // The map holds at most one entry, keyed by the field name.
        val params = HashMap<String, String?>() // 提交参数

        val value = form.text // 获取文本内容
        // 如果文本不为空，则放入提交参数
        if (!value.isNullOrEmpty()) {
            params[field.fieldName] = value
        }
        // 设置提交参数
        field.submitParams = params
        // The same bean instance is returned, now carrying the new submit parameters.
        return field // 返回配置项
    }

    /**
     * 校验表单项
     * @param view 组件视图
     * @param item 配置项
     * @param showTips 是否显示错误提示
     * @return 是否有错误
     */
    override fun handle(view: SingleTextView, item: LCSequenceBean, showTips: Boolean): Boolean {
        val form = view // 单行文本视图
        val field = item // 序列号配置
        var hasError = false

        // 如果可见且需要提示
        if (form.isVisible && field.actionTips) {
            // 判断是否需要显示Toast提示
            if (showTips) {
                val msg = field.tipsContent
                // The toast needs three things: showTips, the global tips switch and a non-empty
                // message.
                if (AppConfig.isTipsEnabled() && !msg.isNullOrEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
                }
            }
            // 显示错误提示
            form.showError(field.tipsContent)
            hasError = true
        }
        return hasError // 返回是否有错误
    }

    /**
     * 创建单行文本视图
     * @param context 上下文
     * @return 创建的视图
     */
    override fun onCreateView(context: Context): SingleTextView {
        // The view is built with a null attribute set and the UiThemeSingleTextView style.
        return SingleTextView(context, null, R.style.UiThemeSingleTextView)
    }

    /**
     * 绑定数据到视图
     * @param view 组件视图
     * @param bean 配置项
     */
    override fun onBind(view: SingleTextView, bean: LCSequenceBean) {
        val form = view
        val field = bean
        form.setTitle(field.title)                   // 设置标题
        form.setHint(field.hint)                     // 设置提示
        form.text = field.text                       // 设置文本内容
        form.setRequired(field.required)             // 设置是否必填
        // The field is never editable, whatever the bean's settings are.
        form.setEditable(false)                  // 设置是否可编辑
    }

    override fun applyDataValue(
        view: SingleTextView,
        bean: LCSequenceBean,
        value: MetadataDataValue?
    ) {
        val form = view
        // A null value or a missing valueSequence passes null as the text.
        val text = value?.valueSequence
        form.text = text                       // 设置文本内容
    }
}
