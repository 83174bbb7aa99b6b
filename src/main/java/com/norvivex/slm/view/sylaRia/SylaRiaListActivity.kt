/*
 * Shows a paged, pull-to-refresh list of query results for a related form. A caller builds the
 * launch intent with newIntent. initData copies its extras into the view model, sets the title and
 * the optional add button, then starts the first load. Each page request goes through fetchPage,
 * which reads the view model's form parameter, field list and conditions and runs the repository
 * query off the main thread, so those fields must be set before loading begins.
 */
package com.norvivex.slm.view.sylaRia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ext.createTextView
import app.ext.fromJson
import app.ext.getStringRes
import app.common.base.util.lang.ext.toFilterMap
import app.ext.toJson
import app.util.dpToPx
import app.sylaria.OpenFormClickListener
import app.sylaria.SylaRiaItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.SylaRiaExtra
import com.norvivex.slm.bean.SylaRiaListItem
import com.norvivex.slm.databinding.ActivitySylaRiaListBinding
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.activity.BaseSmartRefreshListActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 关联表单的表单查询列表
 *
 */
class SylaRiaListActivity :
    BaseSmartRefreshListActivity<SylaRiaListItem>() {

    val viewModel by viewModels<SylaRiaListViewModel>()
    override fun getLayoutResId(): Int = R.layout.activity_relation_form_query_list

    /**
     * The query runs on the IO dispatcher so it does not block the UI thread, and the base class's
     * exception handler is passed through to it.
     */
    override suspend fun fetchPage(page: Int, handler: CoroutineExceptionHandler) =
        viewModel.run {
            withContext(Dispatchers.IO) {
                stateHolder.queryTalteNorList(formParameter, showFields, conditionMap, page, handler)
            }
        }

    override fun setupList() {
        recyclerView?.run {
            addItemDecoration(
                LinearItemDecoration(
                    verticalSpacing = 10.dpToPx(),
                    leftOffest = 10.dpToPx(),
                    bottomOffest = 10.dpToPx(),
                    applyTopToFirst = true
                )
            )
        }
        // Without this binder the adapter has no way to render SylaRiaListItem rows.
        recyclerAdapter
            .register(SylaRiaListItem::class.java, SylaRiaItemBinder())
    }

    override fun initData(savedInstanceState: Bundle?) {
        ActivitySylaRiaListBinding.bind(bindingRootView).run {
            // This is read back as a serializable extra. If the intent or the extra is missing,
            // formParameter stays null, and the title set below is then null too.
            viewModel.formParameter = intent?.getSerializableExtra(KEY_FORM_QUERY_PARAMETER)
                    as FormQueryParameter?
            intent?.getStringExtra(KEY_RELATION_FORM_QUERY_EXTRA)?.let {
                val extra = fromJson(it, SylaRiaExtra::class.java)
                viewModel.showFields = extra?.showFields
                viewModel.conditionMap = extra?.conditions?.toFilterMap()
            }
            showTitle(viewModel.formParameter?.formName)
            // A missing extra reads as false, and takeIf lets only true through, so the add button
            // appears only when the launcher allowed editing.
            intent?.getBooleanExtra(KEY_EDITABLE, false)?.takeIf { it }?.let {
                addRightView(
                    createTextView(
                        this@SylaRiaListActivity,
                        getStringRes(R.string.activity_title_button_add), OpenFormClickListener(
                            this@SylaRiaListActivity
                        )
                    )
                )
            }
            // This comes last, after the view model is filled, because the first page fetch reads
            // those fields.
            showLoading()
            loadPage(true)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
        private const val KEY_FORM_QUERY_PARAMETER = "formQueryParameter"
        private const val KEY_RELATION_FORM_QUERY_EXTRA = "SylaRiaExtra"
        private const val KEY_EDITABLE = "editable"
        fun newIntent(
            context: Context,
            parameter: FormQueryParameter?,
            extra: SylaRiaExtra?,
            editable: Boolean // 是否有权限修改，没有则没有添加按钮
        ): Intent = Intent(context, SylaRiaListActivity::class.java).apply {
            putExtra(KEY_FORM_QUERY_PARAMETER, parameter)
            putExtra(KEY_RELATION_FORM_QUERY_EXTRA, extra.toJson())
            putExtra(KEY_EDITABLE, editable)
        }
    }
}
