/*
 * Builds the home page once per launch. Unless the intent asks for logout, initData binds the
 * layout, adds three toolbar buttons and sets up a four-page ViewPager2 that only the bottom tabs
 * can change. One adapter is shared by every toolbar and tab listener. It then observes the view
 * model's unread count, clock-in events, attendance config and an update check, listens on the
 * event bus for refresh codes, and starts the first caching and count requests. onNewIntent reads
 * the same extras again when the activity is brought back with a new intent.
 */
package com.norvivex.slm.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.attendance.tips.AttachListPopupClickListener
import app.attendance.tips.CheckAppUpdateCoroutine
import app.attendance.tips.ClockInTipObserver
import app.attendance.tips.MainActivityResultObserver
import app.attendance.tips.NavCheckedListener
import app.attendance.tips.OperationReadNewsClickListener
import app.attendance.tips.RedDotObserver
import app.attendance.tips.ScanCodeClickListener
import app.bus.EventBus
import app.ext.requestLiveData
import app.ext.showToast
import app.lowcode.cache.UserInfoStore
import app.res.ids.CollectionUtils.ViewUtils
import com.dorvovio.buslib.event.DefaultEvent
import com.mitara.base.activity.BaseActivity
import com.mitara.base.bean.EventData
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityMainBinding
import com.norvivex.slm.dialog.updateApp.CheckAppUpdateObserver
import com.norvivex.slm.ui.user.login.LoginActivity

/**
 * 首页：底部四个标签（工作台、应用、消息、我的），标题栏的扫码、快捷新增与全部已读。
 * Started again with [EXTRA_CODE] and [EXTRA_MESSAGE]: [CODE_LOGOUT] when the session has ended
 * (HTTP code 401, log-out), [CODE_REFRESH] to refresh the unread count.
 */
class MainActivity : BaseActivity() {

    /**
     * Read by both initData and onNewIntent, which treat a missing code differently.
     */
    companion object {
        const val EXTRA_CODE = "code"
        const val EXTRA_MESSAGE = "message"

        /**
         * 登录失效或退出登录：清除用户信息并回到登录页
         */
        const val CODE_LOGOUT = 0

        /**
         * 刷新未读消息数
         */
        const val CODE_REFRESH = 1
    }

    /**
     * Assigned only after the logout check in initData, so a logout launch leaves it
     * uninitialised.
     */
    lateinit var binding: ActivityMainBinding

    val viewModel: MainViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun initData(savedInstanceState: Bundle?) {
        // A launch that ends the session goes straight to the login page.
        if (intent.getIntExtra(EXTRA_CODE, CODE_REFRESH) == CODE_LOGOUT) {
            logout(intent.getStringExtra(EXTRA_MESSAGE))
            // Returning here skips the binding, listeners and observers. logout has already
            // finished the activity.
            return
        }
        // Binds to the root view that already exists instead of inflating the layout a second
        // time.
        binding = ActivityMainBinding.bind(bindingRootView)

        // 标题栏按钮：扫码、快捷新增、全部已读。NavCheckedListener shows each on its own tab.
        val qrCodeScanner = ImageView(this).apply {
            setImageResource(R.drawable.icon_qrcode_scan)
            setPadding(ViewUtils.dp(10), 0, ViewUtils.dp(10), 0)
        }
        val moreIcon = ImageView(this).apply {
            setImageResource(R.drawable.icon_add)
            setPadding(ViewUtils.dp(10), 0, ViewUtils.dp(10), 0)
        }
        val newsTagAllRead = TextView(this).apply {
            text = getString(R.string.activity_title_button_tag_all_read)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(this@MainActivity, backColorRes))
            setPadding(ViewUtils.dp(10), 0, ViewUtils.dp(10), 0)
            // Starts hidden because the workbench tab, not the news tab, is checked first below.
            visibility = View.GONE
        }
        addRightView(qrCodeScanner)
        addRightView(moreIcon)
        addRightView(newsTagAllRead)

        val adapter = MainFragmentStateAdapter(this)
        // Pages change only through the bottom tabs. All four stay created, so the tab listener
        // finds the application and news pages among the fragments.
        binding.viewPager.isUserInputEnabled = false
        // PAGE_COUNT - 1 gives 3, so whichever page shows, the other three are kept alive too.
        binding.viewPager.offscreenPageLimit = MainFragmentStateAdapter.PAGE_COUNT - 1
        // This one adapter goes to every listener below, and they reach the activity through its
        // mainActivity field.
        binding.viewPager.adapter = adapter

        qrCodeScanner.setOnClickListener(ScanCodeClickListener(adapter))
        // Options in the order QuickCreateOptionListener reads them: work order, device, DAQ.
        val quickCreateOptions = arrayOf(
            getString(R.string.work_order),
            getString(R.string.device),
            getString(R.string.activity_daq_new),
        )
        moreIcon.setOnClickListener(AttachListPopupClickListener(adapter, quickCreateOptions, moreIcon))
        newsTagAllRead.setOnClickListener(OperationReadNewsClickListener(adapter))

        // Set before the check below, so selecting the first tab already runs the listener.
        binding.tabGroup.setOnCheckedChangeListener(
            NavCheckedListener(newsTagAllRead, qrCodeScanner, adapter, moreIcon, binding)
        )
        // The workbench is page 0 of the adapter.
        binding.tabGroup.check(R.id.rb_workbench)

        // 未读消息数
        viewModel.unreadTotal.observe(this, RedDotObserver(this))
        // 打卡提示
        viewModel.events.observe(this, ClockInTipObserver(this))
        // 考勤配置，开启提醒时定位并检查是否需要提示打卡
        viewModel.attendanceConfig.observe(this, MainActivityResultObserver(this))
        // 检查版本更新; the up-to-date case shows nothing here.
        requestLiveData { CheckAppUpdateCoroutine(viewModel).execute() }
            .observe(this, CheckAppUpdateObserver(this))

        // Push notifications and the "all read" dialog post code 1 to this page.
        (EventBus.getEvent(ViewUtils.className(this)) as DefaultEvent).observe(this) {
            // Any other payload or code, CODE_LOGOUT included, is ignored here. Only onNewIntent
            // logs out.
            if ((it as? EventData)?.code == CODE_REFRESH) {
                viewModel.refreshUnreadTotal()
            }
        }

        // Both run in viewModelScope. A failure is only printed and does not stop the page.
        viewModel.cacheLowCodeInfo()
        // This is the first fetch of the count. Later fetches come from the event bus and
        // onNewIntent.
        viewModel.refreshUnreadTotal()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() pointing at the newest intent for any later read.
        setIntent(intent)
        // Here a missing code gives -1 and matches no branch. At launch a missing code counts as
        // CODE_REFRESH.
        when (intent.getIntExtra(EXTRA_CODE, -1)) {
            CODE_LOGOUT -> logout(intent.getStringExtra(EXTRA_MESSAGE))
            CODE_REFRESH -> viewModel.refreshUnreadTotal()
        }
    }

    /**
     * 清除用户信息，提示原因并回到登录页
     */
    private fun logout(message: String?) {
        // The stored work-order selection is cleared before leaving the page.
        UserInfoStore.clearSelectedWorkOrder()
        showToast(message)
        ViewUtils.startActivity(this, LoginActivity::class)
        // Finishing after starting the login page means going back from login does not return to
        // this page.
        finish()
    }
}
