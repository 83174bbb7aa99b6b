package app.common.core.ext

import android.content.Context
import app.res.UiDefaults
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A main-thread scope for a screen; one failed child does not cancel the others. */
fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

/** Ends every coroutine started in the scope (the screen is gone). */
fun CoroutineScope.cancelScope() = cancel()

/** The loading popup of the app's message presenter, not shown yet. */
fun createLoadingPopup(context: Context, message: String?): BasePopupView =
    UiDefaults.messagePresenter.showLoading(context, message)
