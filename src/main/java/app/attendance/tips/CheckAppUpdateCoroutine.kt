/*
 * Runs the app update check as a suspend call and returns the update repository's HttpResult
 * unchanged.
 */
package app.attendance.tips

import com.norvivex.slm.bean.AppUpdateInfo
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.main.MainViewModel

/**
 * 协程类 CheckAppUpdateCoroutine
 */
class CheckAppUpdateCoroutine(private val viewModel: MainViewModel) {
    suspend fun execute(): HttpResult<AppUpdateInfo?> = viewModel.appUpdateRepository.checkAppUpdate()
}
