package com.norvivex.slm.common.initializer

import android.app.Application
import android.content.Context
import app.config.AppConfig
import com.hjq.toast.Toaster

class ToastInitializer : CustomInitializer() {
    override fun initialize(context: Context) {
        // The cast throws unless the application context is an Application.
        val application = context.applicationContext as Application
        // Keeps an existing style; without one the default style is set.
        Toaster.init(application)
        AppConfig.init(application)
    }
}
