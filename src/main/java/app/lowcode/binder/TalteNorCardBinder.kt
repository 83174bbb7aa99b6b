/*
 * Binds a relation-card item to TalteNorCardView. onBind configures the card and attaches a filter
 * supplier and a refresh callback, and applyDataValue loads a stored value in a coroutine. prepare
 * submits the ids of the shown items, and handle enforces the required rule. Load jobs are tracked
 * per view, so a newer value cancels an older load that is still running.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.config.AppConfig
import app.ext.appString
import app.form.action.TalteNorCardRule
import app.form.binding.FormItemDelegate
import app.ui.binding.scope.viewJob
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.view.talteNor.TalteNorCardView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class TalteNorCardBinder : FormItemDelegate<View, BaseLowCodeBean>(TalteNorCardRule()) {
    /**
     * Weak keys let a view that is no longer referenced drop its entry instead of being kept alive
     * by the map.
     */
    private val cardJobs = WeakHashMap<View, Job>()

    override fun applyHorizontalPadding(view: View) {
        // Only casts the view, so no padding is applied; a view of another type throws
        // ClassCastException.
        view as TalteNorCardView
    }

    override fun onCreateView(context: Context) = TalteNorCardView(context)

    override fun onBind(view: View, bean: BaseLowCodeBean) {
        val talteNorCardView = view as TalteNorCardView
        val lc = bean as LCTalteNorBean

        //填充界面
        talteNorCardView.title = lc.title
        talteNorCardView.talteNorBean = lc

        //可编辑&&允许新建 才显示 添加按钮
        talteNorCardView.visibleAddBtn = lc.editable && lc.allowCreate

        //配置必填
        talteNorCardView.required = lc.required

        //配置是否可编辑
        talteNorCardView.editable = lc.editable

        // The supplier builds filter conditions from the current form values through this binder's
        // engine.
        talteNorCardView.filterSupplier = TalteNorCardConditionProvider(this, lc)

        //配置关系表字段回调
        talteNorCardView.refreshCallbacks.add(
            TalteNorRefreshAction(this, lc)
        )
    }

    override fun applyDataValue(view: View, bean: BaseLowCodeBean, value: MetadataDataValue?) {
        val card = view as TalteNorCardView
        val lc = bean as LCTalteNorBean
        // Cancelling first keeps an earlier, slower load from overwriting the value applied now.
        cardJobs.remove(view)?.cancel()

        // A non-null value is loaded asynchronously in the card's viewJob scope, while a null
        // value clears the card at once without a job.
        value?.let { cardValue ->
            cardJobs[view] = card.viewJob.launch(
                block = TalteNorCardSetChangeValue(
                    lc,
                    cardValue,
                    card
                )
            )
        } ?: card.setEditValue(null)
    }

    override fun prepare(
        view: View,
        bean: BaseLowCodeBean
    ): BaseLowCodeBean {
        val lowCodeFormCard = view as TalteNorCardView
        val lc = bean as LCTalteNorBean

        //收集填表数据时，返回表单卡片的数据
        val ids = lowCodeFormCard.items.map { it.id.orEmpty() }
        val data = hashMapOf<String, Any?>()
        if (ids.isNotEmpty()) data[lc.fieldName] = ids
        lc.submitParams = data
        return lc
    }

    override fun handle(view: View, bean: BaseLowCodeBean, showError: Boolean): Boolean {
        val lowCodeFormCard = view as TalteNorCardView
        val lc = bean as LCTalteNorBean
        if (lowCodeFormCard.isVisible && lowCodeFormCard.required && lowCodeFormCard.items.isEmpty()) {
            val errorMsg = appString(R.string.please_choose) + lc.title
            if (showError && AppConfig.canShowToast() && errorMsg.isNotEmpty()) {
                TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, errorMsg)
            }
            // The error is shown inline as well as by toast, and true marks the field as failing.
            lowCodeFormCard.binding.tvError.run {
                visibility = View.VISIBLE
                text = errorMsg
            }
            return true
        }
        return false
    }

}
