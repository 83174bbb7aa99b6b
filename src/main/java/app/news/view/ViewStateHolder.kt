/*
 * View model that owns a single ViewState, created with the holder.
 */
package app.news.view

import com.norvivex.slm.common.base.BaseViewModel
import app.news.ViewState

class ViewStateHolder : BaseViewModel() {
    val state = ViewState()
}
