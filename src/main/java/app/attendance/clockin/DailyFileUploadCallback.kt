/*
 * Picker callback for clock-in photos that converts picked media to file beans and uploads the
 * first under the clock-in bean's replaceId.
 */
package app.attendance.clockin

import com.luck.picture.lib.entity.LocalMedia
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment

/**
 *上班打卡文件替换回调
 *
 * @param fragment
 */
class DailyFileUploadCallback(private val fragment: AttendanceDailyFragment) : Function1<List<LocalMedia>, Unit> {

    override fun invoke(it: List<LocalMedia>) {
        val files = fragment.toFileBeans(it)
        // A null replaceId or an empty pick uploads nothing.
        fragment.dailyViewModel.clockInBean.replaceId?.also { id ->
            if(files.isNotEmpty()) fragment.dailyViewModel.uploadPhoto(id,files[0])
        }
    }
}
