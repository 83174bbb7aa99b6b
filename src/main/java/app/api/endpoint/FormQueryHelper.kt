/*
 * Finds the app ID and form code for a few fixed form types in the low-code application list and
 * wraps them in a FormQueryParameter with a display name. The list is read from DataStorage on
 * first use and kept in cachedAppInfo, which every lookup shares. Each getter calls
 * findFormParameter with its type key, then sets formName. startRepairForm opens the common form
 * activity with the repair parameters.
 */
package app.api.endpoint

import android.content.Context
import app.ui.layout.compare.DataStorage
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeFixedApplicationInfo
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity

/**
 * appId formCode formType
 * 表单速查参数
 */
object FormQueryHelper {
    var cachedAppInfo: LowCodeFixedApplicationInfo? = null
    fun findFormParameter(type: String?): FormQueryParameter? {
        // The stored object is only read while the cache is null, so a failed read is tried again
        // on the next call.
        if (cachedAppInfo == null) cachedAppInfo =
            DataStorage.getObject(LowCodeFixedApplicationInfo::class.java)
        if (cachedAppInfo == null) return null
        for (application in cachedAppInfo?.list ?: return null) {
            // Applications without formInfo are skipped, and the first application holding a form
            // of that type wins.
            val form = application.formInfo?.firstOrNull { it.type == type } ?: continue
            return FormQueryParameter(application.appId, form.code, null)
        }
        return null
    }

    /**
     * 工单出差补卡
     */
    fun getBusinessTripParameter(): FormQueryParameter? {
        val findFormParameter = findFormParameter("businessTrip") ?: return null
        findFormParameter.formName = "工单出差补卡"
        return findFormParameter
    }

    /**
     * 跟进出差补卡
     */
    fun getFollowTripParameter(): FormQueryParameter? {
        val findFormParameter = findFormParameter("followTrip") ?: return null
        findFormParameter.formName = "跟进出差补卡"
        return findFormParameter
    }

    /**
     * 日常补打卡
     */
    fun getDailyParameter(): FormQueryParameter? {
        val findFormParameter = findFormParameter("daily") ?: return null
        findFormParameter.formName = "日常补卡"
        return findFormParameter
    }

    /**
     * 报修单
     */
    fun getRepairParameter(): FormQueryParameter? {
        val findFormParameter = findFormParameter("repair") ?: return null
        findFormParameter.formName = "维修工单"
        return findFormParameter
    }

    /**
     * 启动报修单表单
     */
    fun startRepairForm(context: Context) {
        // The repair parameters may be null, and they are passed to the intent as they are.
        context.startActivity(
            UpdateCommonFormActivity.createIntent(
                context,
                getRepairParameter()
            )
        )
    }

}
