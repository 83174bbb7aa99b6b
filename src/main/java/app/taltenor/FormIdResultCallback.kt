/*
 * Handles the result of a form-picker screen. It reads a "formId" extra from the returned intent
 * and loads the matching item on the IO dispatcher, inside the card view's job scope. It then
 * appends the item to the card's adapter and redraws the card. A null intent, a missing id or an
 * empty id ends the call without loading anything.
 */
package app.taltenor

import android.content.Context
import android.content.Intent
import app.common.ext.launchInScope
import app.taltenor.coroutine.TalteNorItemLoader
import app.ui.binding.scope.viewJob
import com.norvivex.slm.view.talteNor.TalteNorCardView
import com.mitara.base.dialog.ActivityForResultDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FormIdResultCallback(
    private val cardView: TalteNorCardView,
    private val context: Context
) :
    ActivityForResultDialog.ResultCallback {
    override fun onResult(intent: Intent?) {
        intent?.let {
            val formId = intent.getStringExtra("formId")
            formId?.let {
                if (formId.isEmpty()) {
                    // An empty id is treated like a missing one, so no load is started.
                    return
                }
                // Launching on the card's view job ties the load to that view's scope. The handler
                // passed in is forwarded to the loader.
                cardView.viewJob.launchInScope(context) { coroutineExceptionHandler ->
                    val bean = withContext(Dispatchers.IO) {
                        // The loader runs off the main thread with the card's view model and the
                        // chosen form id.
                        TalteNorItemLoader(
                            coroutineExceptionHandler,
                            TalteNorCardView.viewModelOf(
                                cardView
                            ), formId
                        ).load(this)
                    }
                    // This runs after withContext returns, back in the launching context, so the
                    // adapter is touched only once the bean exists.
                    TalteNorCardView.itemAdapterOf(cardView).addItem(bean)
                    TalteNorCardView.itemAdapterOf(cardView).notifyDataSetChanged()
                    cardView.refreshView()
                }
            }
        }
    }
}
