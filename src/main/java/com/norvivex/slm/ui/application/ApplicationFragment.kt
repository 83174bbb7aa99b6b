/*
 * Shows the application list page. It binds the layout, fits the group container under the status
 * bar and turns on pull-to-refresh but not load-more. Refresh gestures go to
 * ApplicationRetryListener, and listResult updates from the view model go to
 * ApplicationListObserver; both are given this fragment.
 */
package com.norvivex.slm.ui.application

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.application.ApplicationListObserver
import app.application.ApplicationRetryListener
import app.view.fitStatusBar
import com.norvivex.slm.R
import com.norvivex.slm.databinding.FragmentApplicationBinding
import com.mitara.base.fragment.BaseFragment

class ApplicationFragment : BaseFragment() {
    /**
     * Assigned in initViews, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentApplicationBinding

    val viewModel by viewModels<ApplicationViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_application

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        binding = FragmentApplicationBinding.bind(contentView)
        binding.apply {
            llAppGroup.fitStatusBar()

            smartRefreshLayout.apply {
                setEnableLoadMore(false)
                setOnRefreshListener(ApplicationRetryListener(this@ApplicationFragment))
            }
            // The fragment is the lifecycle owner, so the observer stops getting updates once the
            // fragment is destroyed.
            viewModel.listResult.observe(this@ApplicationFragment, ApplicationListObserver(this@ApplicationFragment))
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
