/*
 * Initializer with an empty body, so its create always reports success.
 */
package com.norvivex.slm.common.initializer

import android.content.Context

class CrashInitializer : CustomInitializer() {
    override fun initialize(context: Context) {
    }
}
