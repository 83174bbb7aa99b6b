package app.config

/** Whether a toast may be shown now; the same switch as AppConfig.canShowToast(). */
fun canShowToast(): Boolean = AppConfig.canShowToast()
