package app.attendance.tips

import com.norvivex.slm.ui.main.MainViewModel

suspend fun MainViewModel.unreadTotalMessage() = newsGroupRepository.getUnreadTotalMessage()
