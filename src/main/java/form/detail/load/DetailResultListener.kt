/*
 * When an opened screen returns a non-null Intent, the detail data is reloaded through the
 * fragment's view model.
 */
package form.detail.load

import android.content.Intent
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailFragment
import com.mitara.base.dialog.ActivityForResultDialog

class DetailResultListener(val fragment:CommonFormDetailFragment):ActivityForResultDialog.ResultCallback {
    override fun onResult(data: Intent?) {
        if (null==data)return
        fragment.viewModel.getInfo()
    }
}
