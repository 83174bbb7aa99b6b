/*
 * Registers a Logger adapter with a compact pretty format: no method lines, no thread info and the
 * SLM_LOG tag. Because that adapter rejects every priority, Logger calls print nothing while it is
 * the only adapter.
 */
package com.norvivex.slm.common.initializer

import android.content.Context
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

class LoggerInitializer : CustomInitializer() {

    // Adapter that reports no message as loggable, so nothing is printed.
    class LogFilter(strategy: PrettyFormatStrategy) : AndroidLogAdapter(strategy) {
        override fun isLoggable(priority: Int, tag: String?): Boolean = false
    }

    override fun initialize(context: Context) {
        val strategy = PrettyFormatStrategy.newBuilder()
            .methodCount(0)
            .showThreadInfo(false)
            .tag("SLM_LOG")
            .build()
        Logger.addLogAdapter(LogFilter(strategy))
    }
}
