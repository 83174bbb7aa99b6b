package app.ui.binding.dialog.scope

import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope

/**
 * The popup's own coroutine scope: work launched in it is cancelled when the popup is destroyed
 * (on dismiss), so a result never reaches a closed dialog.
 */
fun BasePopupView.dialogScope(): CoroutineScope = lifecycleScope
