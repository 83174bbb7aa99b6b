package app.me.listener

import com.norvivex.slm.ui.me.MeViewModel

/**
 * Suspends until userRepository returns; the result type is whatever getUserInfo returns.
 */
suspend fun MeViewModel.getInfo() = userRepository.getUserInfo()
