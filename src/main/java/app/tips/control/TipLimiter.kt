package app.tips.control

import app.config.AppConfig

/** Whether a tip toast may be shown now (AppConfig's toast switch). */
object TipLimiter {
    fun canShow(): Boolean = AppConfig.canShowToast()
}
