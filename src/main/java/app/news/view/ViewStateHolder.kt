package app.news.view

import app.core.base.BaseViewModel
import app.news.ViewState

/**
 * Holds a single ViewState made with this holder; every reader of state shares that one instance.
 */
class ViewStateHolder : BaseViewModel() {
    val state = ViewState()
}
