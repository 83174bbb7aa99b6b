/*
 * Detail screen host for one form record: it reads the form parameters, record id, scene code and
 * edit flag, then hands them to CommonFormDetailFragment. The values come either from the launch
 * Uri's query or from the extras that createIntent writes. The title is the form name followed by
 * a details suffix.
 */
package com.norvivex.slm.ui.form.common.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ext.getStringRes
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.databinding.ActivityCommonFormDetailBinding
import com.mitara.base.activity.BaseActivity

/**
 * desc : 通用表单的详情页
 */
class CommonFormDetailActivity : BaseActivity() {
    companion object {
        /**
         * The extra keys here must match those read in initData. Callers that omit editable get an
         * editable screen.
         */
        fun createIntent(
            context: Context,
            formQueryParameter: FormQueryParameter?,
            dataId: String?,
            sceneCode: String?,
            editable: Boolean = true
        ): Intent {
            val intent = Intent(context, CommonFormDetailActivity::class.java)
            intent.putExtra("FormQueryParameter", formQueryParameter)
            intent.putExtra("dataId", dataId)
            intent.putExtra("sceneCode", sceneCode)
            intent.putExtra("editable", editable)
            return intent
        }
    }

    /**表单的查询参数*/
    private var formParameter: FormQueryParameter? = null

    /**表单数据的ID*/
    private var dataId: String? = null
    private var sceneCode: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_common_form_detail
    }

    /**true 表示可以修改数据，false 表示只能查看数据*/
    private var editable: Boolean = true

    override fun initData(bundle: Bundle?) {
        ActivityCommonFormDetailBinding.bind(bindingRootView)
        // A data Uri takes precedence over extras. This branch never reads editable, so Uri
        // launches always stay editable.
        if (intent.data != null) {
            formParameter = FormQueryParameter.create(intent.data)
            dataId = intent.data?.getQueryParameter("dataId")
            sceneCode = intent.data?.getQueryParameter("sceneCode")
        } else {
            formParameter = intent?.getSerializableExtra("FormQueryParameter") as FormQueryParameter?
            dataId = intent?.getStringExtra("dataId")
            sceneCode = intent?.getStringExtra("sceneCode")
            // Missing extra keeps the current value, true.
            editable = intent?.getBooleanExtra("editable", editable) ?: editable
        }
        showTitle(formParameter?.formName.orEmpty() + getStringRes(R.string.activity_title_details))
        val fragment = CommonFormDetailFragment.newInstance(
            formParameter,
            dataId,
            sceneCode,
            editable = editable
        )
        // The fragment replaces whatever occupies fragmentContext. This commit does not throw if
        // the activity state is already saved, but the transaction may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContext, fragment)
            .show(fragment)
            .commitAllowingStateLoss()
    }
}
