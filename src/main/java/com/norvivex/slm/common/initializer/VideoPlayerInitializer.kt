package com.norvivex.slm.common.initializer

import OooO.OooOoOO.OooO00o.o000OO.OooO00o
import OooO.OooOoOO.OooO00o.o0000OO.OooO_2
import android.content.Context

class VideoPlayerInitializer : CustomInitializer() {
    override fun initialize(context: Context) {
        // Only the class is stored here; no instance is constructed.
        OooO00o.OooO0O0_3 = OooO_2::class.java
    }
}
