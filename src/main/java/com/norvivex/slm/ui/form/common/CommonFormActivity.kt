/*
 * Shows a low-code form's scenes as tabs. It reads the query parameter and scene code from the
 * intent's URI or its extras, sets the title, and adds a hidden add button. It then collects the
 * view model's state flow to switch between loading, empty and content views. On success it shows
 * the add button according to permission and binds a pager adapter over the scenes to the tab
 * layout and ViewPager2. An event-bus observer refreshes the list fragments after an add
 * completes. Loading starts only after both the collector and the observer are registered.
 */
package com.norvivex.slm.ui.form.common

import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.norvivex.slm.ui.form.addTextButton
import app.form.cache.buildEventKey
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.bus.EventBus
import app.config.AppConfig
import app.ext.getErrorMessage
import app.ext.getStringRes
import app.form.common.FormSceneState
import app.refresh.style.LoadState
import app.support.outline.text.TextHelper
import com.dorvovio.buslib.event.DefaultEvent
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.databinding.ActivityCommonFormBinding
import com.norvivex.slm.ui.form.common.list.CommonFormListFragment
import com.mitara.base.activity.BaseActivity
import com.mitara.base.bean.EventData
import kotlinx.coroutines.launch

/**
 * @description: 通用表单活动页面
 */
class CommonFormActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_common_form

    val viewModel: CommonFormViewModel by viewModels()

    lateinit var binding: ActivityCommonFormBinding

    override fun useMultiTypeLayout(): Boolean {
        return true
    }

    override fun initData(bundle: Bundle?) {
        // The binding is attached to the base class's bindingRootView, which is inflated from
        // getLayoutResId.
        binding = ActivityCommonFormBinding.bind(bindingRootView)
        val intent: Intent = intent
        // A URI in the intent takes precedence, and both values then come from it; otherwise both
        // come from the extras.
        if (intent.data != null) {
            viewModel.formQueryParameter = FormQueryParameter.create(intent.data)
            viewModel.sceneCode = intent.data?.getQueryParameter("sceneCode")
        } else {
            // The cast is to a nullable type, so a missing extra leaves formQueryParameter null,
            // and the title, requests and event key all receive null.
            viewModel.formQueryParameter = intent.getSerializableExtra("FormQueryParameter") as FormQueryParameter?
            viewModel.sceneCode = intent.getStringExtra("sceneCode")
        }
        val formQueryParameter: FormQueryParameter? = viewModel.formQueryParameter
        showTitle(formQueryParameter?.formName)
        val buttonAdd: TextView = addTextButton(
            this, getStringRes(R.string.activity_title_button_add)
        ) {
            // 新增表单
            startActivity(UpdateCommonFormActivity.createIntent(this, viewModel.formQueryParameter))
        }
        // The button stays hidden until a Successful state grants permission, so it is not shown
        // during loading or after an error.
        buttonAdd.visibility = View.GONE
        setToolbarRight(buttonAdd)
        scope.launch {
            viewModel.uiStateFlow.collect {
                when (it) {
                    // 加载中
                    is LoadState.Loading -> {
                        showLoading()
                    }

                    // 加载失败
                    is LoadState.Error -> {
                        val message = it.throwable.getErrorMessage()
                        // The toast appears only in debug builds and only for a non-empty message;
                        // every error still switches the page to the empty view.
                        if (AppConfig.isDebug() && !message.isNullOrEmpty()) {
                            TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                        }
                        showEmpty()
                    }

                    // 加载成功
                    is FormSceneState.Successful -> {
                        showContent()
                        // 添加按钮权限
                        buttonAdd.visibility = if (!it.addButtonPermission) View.GONE else View.VISIBLE
                        // Each Successful emission builds a new adapter from that state's scene
                        // list and rebinds the tabs to the pager.
                        val adapter = FormScenePagerAdapter(supportFragmentManager, lifecycle, it.sceneList)
                        adapter.bindTabs(binding.tabLayout, binding.viewPager2)
                    }
                }
            }
        }

        // 新增完成刷新列表页面
        val event: String = "${buildEventKey(formQueryParameter)}1"
        (EventBus.getEvent(event) as DefaultEvent).observe(this) {
            // The observed key is buildEventKey(formQueryParameter) with "1" appended, and only
            // EventData whose code is 1 triggers a refresh.
            if (it is EventData && it.code == 1) {
                // Only fragments held directly by supportFragmentManager are checked, and each
                // CommonFormListFragment among them auto-refreshes its list.
                supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is CommonFormListFragment) {
                        fragment.smartRefreshLayout?.autoRefresh()
                    }
                }
            }
        }
        // uiState starts as Loading, so the first value the collector receives shows the loading
        // view before the requests finish.
        viewModel.loadInfo()
    }
}
