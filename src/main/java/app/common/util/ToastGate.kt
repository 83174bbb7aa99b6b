package app.common.util

import app.config.AppConfig

/** Whether a toast may be shown now (AppConfig's toast switch). */
object ToastGate {
    fun canShow(): Boolean = AppConfig.canShowToast()
}
