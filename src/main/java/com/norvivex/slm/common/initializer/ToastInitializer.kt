package com.norvivex.slm.common.initializer

import OooO.OooOOO.OooO00o.OooO0O0
import OooO.OooOOO.OooO00o.OooOo
import OooO.OooOOO.OooO00o.Oooo000
import OooO.OooOOO.OooO00o.OoooOOo.OooOO0_2
import android.app.Application
import android.content.Context

class ToastInitializer : CustomInitializer() {
    override fun initialize(context: Context) {
        // The cast throws unless the application context is an Application.
        val application = context.applicationContext as Application
        var style = Oooo000.OooO0OO
        Oooo000.OooO00o = application
        val strategy = OooOo()
        Oooo000.OooO0O0 = strategy
        strategy.OooO00o = Oooo000.OooO00o
        val lifecycleCallbacks = OooO0O0()
        strategy.OooO00o.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        strategy.OooO0O0 = lifecycleCallbacks
        // An existing style is kept. A new OooOO0_2 is created only when none was set.
        if (style == null) {
            style = OooOO0_2()
        }
        // The same style is stored in both places, so they stay in step.
        Oooo000.OooO0OO = style
        (Oooo000.OooO0O0 as OooOo).OooO0Oo = style
    }
}
