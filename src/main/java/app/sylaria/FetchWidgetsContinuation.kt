/*
 * Fetches the form metadata for the view model's app and form code, then stores its widget array
 * in the shared reference, or null when unwrap yields nothing.
 */
package app.sylaria

import app.ext.unwrap
import com.norvivex.slm.view.sylaRia.SylaRiaListViewModel
import kotlin.jvm.internal.Ref
import org.json.JSONArray

internal class FetchWidgetsContinuation(private val viewModel: SylaRiaListViewModel) {

    suspend operator fun invoke(widgets: Ref.ObjectRef<JSONArray?>) {
        widgets.element = viewModel.stateHolder.getMetadata(viewModel.formParameter?.appId, viewModel.formParameter?.formCode).unwrap()?.getAllWidgets()
    }
}
