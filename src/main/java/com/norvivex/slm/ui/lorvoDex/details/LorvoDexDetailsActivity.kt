/*
 * Shows the details screen for one record id. The id comes from the "dataId" query parameter when
 * the intent has a data URI, otherwise from the "dataId" extra. In the extra branch, a
 * LorvoDexDetailsExtra cached in MMKV for that id is restored. The current extra is then written
 * back under the same key, and both the id and the extra's JSON go to LorvoDexDetailsFragment as
 * arguments.
 */
package com.norvivex.slm.ui.lorvoDex.details

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.ext.fromJson
import app.ext.getStringRes
import app.ext.toJson
import com.norvivex.slm.R
import com.norvivex.slm.bean.LorvoDexDetailsExtra
import com.norvivex.slm.databinding.ActivityLorvoDexDetailsBinding
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListViewModel
import com.mitara.base.activity.BaseActivity
import com.tencent.mmkv.MMKV

class LorvoDexDetailsActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_daily_paper_details

    override fun initData(savedInstanceState: Bundle?) {
        ActivityLorvoDexDetailsBinding.bind(bindingRootView)
        val title: String = getStringRes(R.string.activity_daily_paper_details_title)
        setToolbarVisible(true)
        toolbarTitle?.text = title
        if(intent?.data==null){
            this.dataId = intent?.getStringExtra("dataId")
            // Restore the extra cached for this id, if any
            val key = "LorvoDexDetailsExtra" + this.dataId
            // For id "42" the key is "LorvoDexDetailsExtra42". A null id gives the suffix "null",
            // so every launch without an id shares one entry.
            val text = MMKV.defaultMMKV()?.decodeString(key,"")
            if (text != null) {
                fromJson(text,LorvoDexDetailsExtra::class.java)?.let { extra = it }
            }
        }else{
            this.dataId = intent?.data?.getQueryParameter("dataId")
        }
        val dataId = this.dataId
        val detailsExtra:LorvoDexDetailsExtra? = this.extra
        val fragment: Fragment = LorvoDexDetailsFragment()
        // Cache the extra (or an empty value) under this id
        val key = "LorvoDexDetailsExtra" + dataId
        // With no extra, or when toJson returns null, an empty string is stored, overwriting any
        // earlier entry. In the deep-link branch extra is still null here, so that id's cached
        // entry is cleared.
        MMKV.defaultMMKV()?.encode(key,if(detailsExtra!=null) toJson(detailsExtra) ?: "" else "")
        val bundle = Bundle()
        bundle.putString("dataId",dataId)
        // With no extra, the fragment receives null under this key.
        bundle.putString("LorvoDexDetailsExtra",if(detailsExtra!=null) toJson(detailsExtra) else null)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContext,fragment)
            .show(fragment)
            .commitAllowingStateLoss()
    }


    override fun useMultiTypeLayout(): Boolean {
        return true
    }
    /**
     * Both view models are bound to this activity through viewModels() and are created on first
     * access.
     */
    private val viewModel: LorvoDexManagementListViewModel by viewModels()
    private val myViewModel:LorvoDexDetailsViewModel by viewModels()
    private var dataId:String? = null
    private var extra:LorvoDexDetailsExtra? = null

}
