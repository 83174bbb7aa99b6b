/*
 * Shows the process list of a flow form. onCreate copies the query parameter and data id from the
 * fragment arguments into the ViewModel. initViews binds the layout, and lazyLoad switches to the
 * multi-type layout, hides the process form and starts observing. observeData wraps
 * ProcessListSuspendLambda over the ViewModel in a LiveData and passes its results to
 * FlowFormDetailProcessObserver for this fragment.
 */
package com.norvivex.slm.ui.form.flow.detail.process

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ext.setupMultiTypeLayout
import app.ext.toLiveData
import app.flow.form.detail.process.observers.FlowFormDetailProcessObserver
import app.flow.form.detail.process.observers.ProcessListSuspendLambda
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.databinding.FragmentLowCodeFlowFormDetailsProcessBinding
import com.mitara.base.fragment.BaseFragment

class FlowFormDetailProcessFragment : BaseFragment() {

    private val layoutId = R.layout.fragment_low_code_flow_form_details_process


    lateinit var binding: FragmentLowCodeFlowFormDetailsProcessBinding

    private val viewModel : FlowFormDetailProcessViewModel  by viewModels()

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // binding is lateinit, so lazyLoad and observeData depend on this having run before them.
        binding = FragmentLowCodeFlowFormDetailsProcessBinding.bind(rootView)
        binding.layoutMultiType.setupMultiTypeLayout(requireContext())
    }

    override fun getLayoutId() = layoutId

    override fun lazyLoad() {
        binding.layoutMultiType.showOnly(1)
        binding.layoutMultiType.visibility = View.VISIBLE
        binding.processForm.visibility = View.GONE
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume and adds a new LiveData and observer each time, alongside the
        // one lazyLoad started.
        observeData()
    }

    fun observeData() {
        toLiveData { ProcessListSuspendLambda(viewModel)() }.observe(this, FlowFormDetailProcessObserver(this))
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取 Fragment 的参数
        arguments?.let { bundle ->
            // 获取 Serializable 类型的数据
            viewModel.queryParameter = bundle.getSerializable("formQueryParameter") as FormQueryParameter?

            // 获取普通字符串参数
            viewModel.dataId = bundle.getString("dataId")
            bundle.getString("sceneCode")
        }
    }
}
