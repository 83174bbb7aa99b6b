/*
 * Once the result dialog returns an Intent, this handler reloads the detail fragment and clears
 * its view model's cache. It then posts a refresh event keyed by the current query parameter. A
 * null Intent does nothing.
 */
package app.ui.form.flow.detail

import android.content.Intent
import app.support.factory.bean.FileBeanFactory
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoFragment
import com.mitara.base.dialog.ActivityForResultDialog

class ActivityResultHandler(private val fragment: FlowFormDetailInfoFragment) :
    ActivityForResultDialog.OnResultListener {

    override fun onResult(intent: Intent?) {
        // Only a non-null Intent starts the reload, and its contents are never read.
        intent?.let {
            fragment.reloadDetail()
            fragment.viewModel().clearCache()
            val parameter: FormQueryParameter? = fragment.viewModel().queryParameter
            // event key is built from the form's appId and formCode
            val key = FileBeanFactory.appendAndBuild(
                StringBuilder().append(parameter?.appId), parameter?.formCode, "", "1"
            )
            FileBeanFactory.postRefreshEvent(1, null, 2, null, key)
        }
    }
}
