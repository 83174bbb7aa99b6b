/*
 * Gates each logging call on UiDefaults.debugEnabled and hands the message to
 * UiDefaults.messagePresenter. Both are read lazily on first use and then kept, so later changes
 * in UiDefaults are not seen. When the flag is false, every log method returns at once.
 */
package app.ui.layout.compare

import app.res.UiDefaults
import app.res.UiDefaults.MessagePresenter

object Logger {
    private val debugEnabled: Boolean by lazy {
        UiDefaults.debugEnabled
    }
    private val logger: MessagePresenter by lazy {
        UiDefaults.messagePresenter
    }

    @JvmStatic
    fun logDebugWithTag(tag: String, message: String?) {
        if (!isDebugEnabled()) {
            return
        }
        getLogger().logDebug(tag, message)
    }

    @JvmStatic
    fun logDebug(message: String?) {
        if (!isDebugEnabled()) {
            return
        }
        // The message goes out with an empty tag.
        getLogger().logError("", message)
    }

    @JvmStatic
    fun logInfo(tag: String, message: String?) {
        if (!isDebugEnabled()) {
            return
        }
        getLogger().logError(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        if (!isDebugEnabled()) {
            return
        }
        getLogger().logInfo(tag, message)
    }

    @JvmStatic
    @JvmName("getLoggerFn")
    fun getLogger(): MessagePresenter {
        return logger
    }

    @JvmStatic
    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }
}
