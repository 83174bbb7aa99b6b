/*
 * Bottom-sheet dialog that shows daily templates in a two-column grid, grouped as recently used
 * and other, and returns the ones the user marks. onCreate registers one binder per row type and
 * wires the cancel and confirm buttons. onShow fetches the list in a coroutine under a loading
 * popup, parses each template's widgets and swaps the built rows into the shared adapter.
 * showPopup applies fixed popup settings, then shows the dialog.
 */
package com.norvivex.slm.ui.lorvoDex.template

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.ext.getStringRes
import app.ext.initMultiTypeLayout
import app.ext.parseLowCodeList
import app.common.core.ext.createLoadingPopup
import app.ext.setupRecyclerView
import app.ext.unwrapData
import app.res.ids.CollectionUtils.ViewUtils
import app.lorvodex.template.LorvoDexEndItemBinder
import app.lorvodex.template.LorvoDexGroupItemBinder
import app.lorvodex.template.LorvoDexTemplateItemBinder
import app.lorvodex.template.PlaceholderItemAdapter
import app.ui.binding.scope.viewJob
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.norvivex.slm.R
import com.norvivex.slm.bean.LorvoDexTemplateGroupBean
import com.norvivex.slm.bean.LorvoDexTemplateGroupEndBean
import com.norvivex.slm.bean.LorvoDexTemplatePlaceholder
import com.norvivex.slm.bean.DailyTemplateBean
import com.norvivex.slm.bean.DailyTemplateListBean
import com.norvivex.slm.databinding.DialogSelectTemplateBinding
import com.norvivex.slm.widget.itemDecoration.GridSpaceItemDecoration
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.popup.BaseBottomPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class SelectTemplateDialog(context: Context) : BaseBottomPopupView(context) {

    /**
     * Created on first access, inside the load coroutine; the factory ties the holder to this
     * view.
     */
    private val viewModel by lazy(ViewModelStoreFactory(this))

    private lateinit var viewBinding: DialogSelectTemplateBinding
    private val adapter = BindItemAdapter()
    /**
     * Kept so the multipleChoice setter can reach the template binder after onCreate; it is null
     * before then.
     */
    private var templateAdapter: LorvoDexTemplateItemBinder? = null

    var multipleChoice = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Before onCreate only the field is stored, and the binder constructor picks it up;
            // afterwards the binder is updated and every row redrawn.
            field = value
            templateAdapter?.multiSelect = value
            adapter.notifyDataSetChanged()
        }

    interface ResultListener {
        fun onResult(list: List<DailyTemplateBean>)
        fun onCancel()
    }

    var resultListener: ResultListener? = null

    /**
     * Renamed on the JVM because the property's generated setter has the same signature.
     */
    @JvmName("putResultListener")
    fun setResultListener(listener: ResultListener) {
        resultListener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_template
    }

    override fun onCreate() {
        viewBinding = DialogSelectTemplateBinding.bind(bindingRootView)
        viewBinding.viewTop.setPadding(0, ViewUtils.statusBarHeight(context) + ViewUtils.dp(50), 0, 0)
        viewBinding.multiTypeLayout.initMultiTypeLayout(context)


        templateAdapter = LorvoDexTemplateItemBinder(multipleChoice)
        adapter.register(LorvoDexTemplateGroupBean::class.java, LorvoDexGroupItemBinder())
        adapter.register(LorvoDexTemplateGroupEndBean::class.java, LorvoDexEndItemBinder())
        adapter.register(LorvoDexTemplatePlaceholder::class.java, PlaceholderItemAdapter())
        adapter.register(DailyTemplateBean::class.java, templateAdapter!!)

        viewBinding.recyclerView.addItemDecoration(GridSpaceItemDecoration(ViewUtils.dp(15), ViewUtils.dp(10)))
        viewBinding.recyclerView.setupRecyclerView(
            adapter,
            GridLayoutManager(context, 2)
        )


        viewBinding.tvCancel.setOnClickListener {
            dismiss()
            resultListener?.onCancel()
        }

        ViewUtils.setDebouncedClick(viewBinding.tvConfirm) {
            // Collects, in list order, every DailyTemplateBean row whose select flag is set,
            // skipping headers and placeholders; an empty list is still delivered.
            val list = mutableListOf<DailyTemplateBean>()
            adapter.items.forEach {
                if (it is DailyTemplateBean && it.select) {
                    list.add(it)
                }
            }
            resultListener?.onResult(list)
            dismiss()
        }
    }


    override fun onShow() {
        // Items survive dismissal because the popup is not destroyed, so a reshow with more than
        // four rows skips the fetch. One recent template gives header, end, template and
        // placeholder: exactly 4, so it reloads.
        if (adapter.itemCount > 4) return

        val loading = createLoadingPopup(context, null)
        loading.show()
        val errorHandler = ErrorHandler(loading)

        // A failure anywhere below goes to ErrorHandler, which dismisses the loading popup; the
        // adapter then keeps its old items.
        viewJob.launch(errorHandler) {
            // A null result skips both groups, and the adapter is replaced with an empty list.
            val result = viewModel.repository.getTemplateList(null).unwrapData<DailyTemplateListBean>()
            val resultList = mutableListOf<Any>()
            result?.templateLatelyVoList?.let { templateList ->
                templateList.forEach {
                    val widgets = JSONArray()
                    // Each widget is reserialized and reparsed as a JSONObject. Text that is not a
                    // JSON object throws JSONException, which ends the load. Templates without
                    // customizedField are left unchanged.
                    it.customizedField?.widgets?.forEach { widget ->
                        val object1 = JSONObject(widget.toString())
                        widgets.put(object1)
                    }
                    it.customizedField?.widgetList = parseLowCodeList(widgets)
                }

                templateList.toCollection(ArrayList()).apply {
                    // resultList is still empty here, so indexes 0 and 1 simply append. For
                    // example, 3 recent templates give header, end, 3 templates and a placeholder,
                    // 6 rows.
                    resultList.add(0, LorvoDexTemplateGroupBean(getStringRes(R.string.recently_used)))
                    resultList.add(1, LorvoDexTemplateGroupEndBean())
                    resultList.addAll(this)
                    // fills the last row of the two-column grid
                    if (this.size % 2 != 0) {
                        resultList.add(LorvoDexTemplatePlaceholder())
                    }
                }
            }

            // Same widget parsing as the recent group; this last group gets no placeholder.
            result?.templateOtherVoList?.let { templateList ->
                templateList.forEach {
                    val widgets = JSONArray()
                    it.customizedField?.widgets?.forEach { widget ->
                        val object1 = JSONObject(widget.toString())
                        widgets.put(object1)
                    }
                    it.customizedField?.widgetList = parseLowCodeList(widgets)
                }
                templateList.toCollection(ArrayList()).apply {
                    resultList.add(LorvoDexTemplateGroupBean(getStringRes(R.string.other)))
                    resultList.add(LorvoDexTemplateGroupEndBean())
                    resultList.addAll(this)
                }
            }

            withContext(Dispatchers.Main) {
                adapter.replaceItems(resultList)
                loading.dismiss()
            }
        }
    }

    /**
     * The defaults turn off the shadow, outside-touch and automatic dismissal and keep the view
     * after dismissal. block runs after them, so callers can override any of them before this
     * dialog is attached and shown.
     */
    fun showPopup(block: XPopup.Builder.() -> Unit) {
        XPopup.Builder(context).run {
            popupInfo.hasShadowBg = false
            popupInfo.isDismissOnTouchOutside = false
            popupInfo.autoDismiss = false
            popupInfo.positionByWindowCenter = true
            popupInfo.isDestroyOnDismiss = false
            popupInfo.isDarkTheme = false
            enableShowWhenAppBackground(false)
            popupInfo.popupPosition = PopupPosition.Bottom

            block()
            asCustom(this@SelectTemplateDialog)
        }

        show()
    }
}
