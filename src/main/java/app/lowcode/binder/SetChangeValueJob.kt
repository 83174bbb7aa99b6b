package app.lowcode.binder

import app.ext.unwrapResult
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.lowCode.LCCascaderBean
import com.norvivex.slm.view.select.SelectView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the cascade entries for the given ids and shows them on the main thread.
suspend fun CascaderFormViewDelegate.SetChangeValueJob(
    item: LCCascaderBean,
    ids: List<String>,
    view: SelectView
) {
    // A null result becomes an empty list, which clears the view.
    val cascadeList = repository.getCascadeInfo(
        item.appId,
        item.id,
        ids
    ).unwrapResult<List<CascadeBean>>() ?: emptyList()
    // The view is only touched on the main thread.
    withContext(Dispatchers.Main) {
        showCascadeValue(view, item.isShowLevel, cascadeList)
    }
}
