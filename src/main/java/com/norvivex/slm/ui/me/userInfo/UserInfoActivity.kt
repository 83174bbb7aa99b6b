/*
 * Shows the cached user's profile and lets them change their work status. initData binds the
 * layout, sets the title and starts the corporate info request, whose result goes to
 * UserInfoObserver. onResume refills the fields from UserInfoStore each time the screen returns. A
 * tap on the switch sends a status through the view model's repository, and HttpResultObserver
 * writes it back into the cache and the label on success.
 */
package com.norvivex.slm.ui.me.userInfo

import android.os.Bundle
import android.view.Gravity
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.config.AppConfig
import app.lowcode.cache.UserInfoStore
import com.norvivex.slm.ui.me.userInfo.listeners.SetWorkStatusAction
import com.norvivex.slm.ui.me.userInfo.listeners.UserInfoObserver
import app.support.outline.text.TextHelper
import app.ext.getString as getStringById
import app.ext.joinWith as joinBy
import app.ext.requestLiveData
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.databinding.ActivityUserInfoBinding
import com.mitara.base.activity.BaseActivity

/**
 * 用户信息
 */
class UserInfoActivity: BaseActivity() {

    /**
     * viewModels() keeps the view model, and so its repository, across configuration changes.
     */
    private val viewModel: UserInfoViewModel by viewModels()
    lateinit var binding: ActivityUserInfoBinding

    override fun getLayoutResId(): Int = R.layout.activity_user_info

    override fun initData(savedInstanceState: Bundle?) {

        // Binds to the root view from BaseActivity; this must run before onResume or
        // HttpResultObserver touch binding, or the lateinit access throws.
        binding = ActivityUserInfoBinding.bind(bindingRootView)

        val title = getStringById(R.string.activity_user_info_title)
        setToolbarVisible(true)
        titleView?.text = title

        showLoading()
        requestLiveData { viewModel.repository.getCorporateInfoList() }.observe(this, UserInfoObserver(this))

    }

    override fun onResume() {
        super.onResume()
        val userInfo = UserInfoStore.userInfo
        if (userInfo != null) {
            binding.tvName.text = userInfo.name
            binding.tvRole.text = userInfo.role?.joinBy("，") { it.name }
            binding.tvDepartment.text = userInfo.dept?.joinBy("，") { it.name }
            binding.tvCorporateInfo.text = userInfo.companyName

            // Any value other than 1 shows the switch opened with the state_0 text.
            if (userInfo.workStatus == 1) {
                binding.viewSwitch.setOpened(false)
                binding.tvState.text = getStringById(R.string.activity_user_info_item_state_1)
            } else {
                binding.viewSwitch.setOpened(true)
                binding.tvState.text = getStringById(R.string.activity_user_info_item_state_0)
            }
        }

        // This is set again on every resume; setOnClickListener replaces the old listener, so only
        // one is active.
        binding.viewSwitch.setOnClickListener {
            showLoadingDialog()
            // The switch state is read at click time: opened sends 0, closed sends 1, and the same
            // value goes to the observer so the cache stores what was sent.
            val status = if (binding.viewSwitch.opened) 0 else 1
            requestLiveData { viewModel.repository.updateWorkStatus(status) }.observe(this, HttpResultObserver(this, status))
        }

    }

    override fun useMultiTypeLayout(): Boolean = true

    companion object {
        const val defaultFlag = 0
    }

    class HttpResultObserver(private val activity: UserInfoActivity, private val workStatus: Int): Observer<Any?> {
        override fun onChanged(result: Any?) {
            // A null or non-HttpResult value throws here.
            val httpResult = result as HttpResult<*>
            activity.dismissLoading()
            if (httpResult.isSuccessful()) {
                // Updating the cache lets the next onResume show the new status; the switch itself
                // is not changed here.
                UserInfoStore.updateUserInfo(SetWorkStatusAction(workStatus))
                if (workStatus == 1) {
                    activity.binding.tvState.text = getStringById(R.string.activity_user_info_item_state_1)
                } else {
                    activity.binding.tvState.text = getStringById(R.string.activity_user_info_item_state_0)
                }
            } else {
                val msg = httpResult.msg
                // A failure changes nothing, and a toast shows only when AppConfig allows it and
                // the message is not empty.
                if (AppConfig.isToast() && !msg.isNullOrEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
                }
            }
        }
    }

}
