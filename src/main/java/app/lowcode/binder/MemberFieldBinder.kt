/*
 * Binds a member-picker field: MemberView lists the chosen members, prepare collects their ids
 * under the field name, and handle enforces the required rule with a toast and an inline error.
 * applyDataValue resolves member ids to user info through memberStore, on a coroutine tied to the
 * view. memberJobs keeps at most one lookup per view, so a newer value cancels the older lookup.
 */
package app.lowcode.binder

import app.ext.unwrapData
import android.content.Context
import android.view.Gravity
import androidx.core.view.isVisible
import app.form.cache.WrapCacheRequestRepository
import app.config.canShowToast
import app.ext.getStringRes
import app.form.binding.FormItemDelegate
import app.form.action.MemberRuleHandler
import app.ui.binding.scope.viewJob
import app.ext.showToast
import com.norvivex.slm.R
import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.view.member.MemberView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.WeakHashMap

internal class MemberFieldBinder : FormItemDelegate<MemberView, LCMemberBean>(MemberRuleHandler()) {

    val memberStore = WrapCacheRequestRepository()
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        e.printStackTrace()
    }
    /**
     * Weak keys let a view that is no longer referenced drop out of the map together with its job.
     */
    private val memberJobs = WeakHashMap<MemberView, Job>()

    override fun prepare(view: MemberView, item: LCMemberBean): LCMemberBean {
        item.submitParams = HashMap<String, Any>().apply {
            // A member without an id adds an empty string, so the id list is as long as the member
            // list.
            val ids = view.items.map {
                it.id.orEmpty()
            }
            if (ids.isNotEmpty()) {
                put(item.fieldName, ids)
            }
        }
        return item
    }

    override fun handle(view: MemberView, item: LCMemberBean, showTips: Boolean): Boolean {
        if (view.isVisible && view.required && view.items.isEmpty()) {
            val required = getStringRes(R.string.please_choose) + item.title
            if (showTips && canShowToast() && required.isNotEmpty()) {
                showToast(R.layout.toast_tip_icon, Gravity.CENTER, required)
            }
            // The inline error is shown whether or not a toast appeared.
            view.viewBinding.tvError.apply {
                isVisible = true
            }
            view.viewBinding.tvError.text = required
            return true
        }
        return false
    }

    override fun onBind(view: MemberView, item: LCMemberBean) = view.run {
        title = item.title
        required = item.required
        editable = item.editable
        maxSize = item.maxSize
        multipleChoice = item.multipleChoice
        setItems(item.valueMemberList)
        setOnChangeListener {
            notifyChanged(item)
        }
    }

    override fun onCreateView(context: Context): MemberView {
        return MemberView(context)
    }

    override fun applyDataValue(view: MemberView, item: LCMemberBean, meta: MetadataDataValue?) {
        // Cancelling first stops an older, slower lookup from overwriting the value applied now.
        memberJobs.remove(view)?.cancel()
        val ids = meta?.valueMember
        // A null or empty id list clears the view without starting a request.
        if (ids.isNullOrEmpty()) {
            view.setItems(emptyList())
            return
        }
        memberJobs[view] = view.viewJob.launch(exceptionHandler) {
            val items = memberStore.getBatchOrganizationInfo(ids, null).unwrapData()?.userInfo
            // setItems is skipped if the job was cancelled while the request ran; a thrown error
            // only reaches exceptionHandler, which prints the stack trace.
            ensureActive()
            view.setItems(items)
        }
    }
}
