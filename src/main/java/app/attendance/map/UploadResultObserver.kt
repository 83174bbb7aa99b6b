package app.attendance.map

import androidx.lifecycle.Observer
import app.ext.errorMessage
import app.res.ids.CollectionUtils.toast
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity

class UploadResultObserver(
    private val activity: ClockInMapActivity
) : Observer<Result<FileBean>> {
    override fun onChanged(result: Result<FileBean>) {
        if (result.isSuccess) {
            // The uploaded file's url, possibly null, is stored as photoUrl before updatePhoto
            // is called.
            activity.viewModel.photoUrl =
                result.getOrNull()?.url
            activity.updatePhoto()
        } else {
            // On failure photoUrl keeps its previous value.
            toast(result.exceptionOrNull()?.errorMessage)
        }
    }
}
