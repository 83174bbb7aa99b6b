/*
 * Shows a flow form's details as tabbed pages. initData first reads the form parameter, data id
 * and scene code, either from a deep-link URI or from the extras that createIntent writes. It then
 * sets the title, passes those values to the pager adapter and links the tab bar to the pager.
 * Finally it observes an event bus key built from appId and formCode, so that matching events
 * refresh the info and process fragments that are currently attached.
 */
package com.norvivex.slm.ui.form.flow.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.bus.EventBus
import app.ext.getStringRes
import app.form.flow.observers.FormTabConfigurator
import com.dorvovio.buslib.event.DefaultEvent
import com.google.android.material.tabs.TabLayoutMediator
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.databinding.ActivityFlowFormDetailBinding
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoFragment
import com.norvivex.slm.ui.form.flow.detail.process.FlowFormDetailProcessFragment
import com.mitara.base.activity.BaseActivity
import com.mitara.base.bean.EventData

/**
 * Description: 自定义表单-流程表单详情
 */
class FlowFormDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityFlowFormDetailBinding

    private var formParameter: FormQueryParameter? = null//参数
    private var dataId: String? = null //数据id，工单id
    private var sceneCode: String? = null

    override fun getLayoutResId(): Int = R.layout.activity_flow_form_detail

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityFlowFormDetailBinding.bind(bindingRootView)

        // A null intent.data means the activity was started with extras, as createIntent does;
        // otherwise every value is taken from the URI.
        intent?.data.run {
            if (this == null) {
                formParameter =
                    intent?.getSerializableExtra("FormQueryParameter") as FormQueryParameter?
                dataId = intent?.getStringExtra("dataId")
                sceneCode = intent?.getStringExtra("sceneCode")
            } else {
                // The form parameter is built from the whole URI, while dataId and sceneCode are
                // read from its query parameters of those names.
                formParameter = FormQueryParameter.create(intent.data)
                dataId = intent.data?.getQueryParameter("dataId")
                sceneCode = intent.data?.getQueryParameter("sceneCode")
            }
        }
        // A null formName or formParameter leaves only the title suffix.
        showTitle(formParameter?.formName.orEmpty() + getStringRes(R.string.activity_title_details))
        val pagerAdapter =
            FlowFormDetailPagerAdapter(
                binding.tabLayout, formParameter, dataId, sceneCode,
                supportFragmentManager, lifecycle
            )
        binding.viewPager2.adapter = pagerAdapter
        // The item count comes from getTabTitles, which always returns at least two titles, so
        // this condition holds and the tab bar is shown.
        pagerAdapter.tabLayout.isVisible = pagerAdapter.itemCount > 1
        val tabConfig = FormTabConfigurator(pagerAdapter.getTabTitles())
        // The mediator labels tabs from the same title list that sets the adapter's page count, so
        // tab index and page index line up.
        TabLayoutMediator(pagerAdapter.tabLayout, binding.viewPager2, tabConfig).attach()

        // For example, appId "a1" and formCode "f9" give "a1f92", while a null formParameter gives
        // "nullnull2". Only events posted under this exact string reach the observer below.
        val busKey = "${formParameter?.appId}${formParameter?.formCode}" + "2"
        (EventBus.getEvent(busKey) as DefaultEvent).observe(this, Observer<Any> { event ->
            if (event is EventData && event.code == 2) {
                // Only fragments the manager currently holds are refreshed; pages ViewPager2 has
                // not yet created are not touched.
                supportFragmentManager.fragments.forEach { f ->
                    if (f is FlowFormDetailInfoFragment) {
                        f.viewModel.refreshData()
                    }
                    if (f is FlowFormDetailProcessFragment) {
                        f.observeData()
                    }
                }
            }
        })
    }

    companion object {

        /**
         * Writes the same three extra keys that initData reads when the intent has no URI.
         */
        fun createIntent(context: Context, formParameter: FormQueryParameter?, dataId: String?, sceneCode: String?): Intent {
            val intent = Intent(context, FlowFormDetailActivity::class.java)
            intent.putExtra("FormQueryParameter",formParameter)
            intent.putExtra("dataId",dataId)
            intent.putExtra("sceneCode",sceneCode)
            return intent
        }
    }
}
