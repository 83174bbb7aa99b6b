/*
 * When tapped, opens the row's photo URL in an image viewer anchored on the binding's photo view,
 * not on the tapped view.
 */
package app.attendance.records.fetch.ui

import android.view.View
import app.ext.showImageViewer
import com.norvivex.slm.databinding.ItemAttendanceRecordBinding

internal class PhotoClickListener(
        private val binding: ItemAttendanceRecordBinding,
        private val photoUrl: String?
) : View.OnClickListener {
    override fun onClick(v: View) = binding.ivPhoto.showImageViewer(photoUrl)
}
