/*
 * Shows one guide page, setting its image, title and text from the GuidePage passed in the
 * arguments under the key "page".
 */
package com.norvivex.slm.ui.launch.guide

import android.os.Bundle
import android.view.View
import com.norvivex.slm.R
import com.norvivex.slm.databinding.FragmentGuidePageBinding
import com.mitara.base.fragment.BaseFragment
import app.ui.launch.guide.GuidePage

class GuidePageFragment : BaseFragment() {
    var binding: FragmentGuidePageBinding? = null
    lateinit var page: GuidePage

    override fun getLayoutId(): Int = R.layout.fragment_guide_page

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentGuidePageBinding.bind(view)
        // Throws if the fragment was created without arguments, and the cast fails if the "page"
        // entry is missing or has another type.
        page = requireArguments().get("page") as GuidePage
        binding!!.guidePageIv.setImageResource(page.icon)
        binding!!.guidePageTitle.setText(page.titleResId)
        binding!!.guidePageText.setText(page.textResId)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
