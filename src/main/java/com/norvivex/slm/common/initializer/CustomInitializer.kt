/*
 * Base for androidx.startup initializers: create runs the subclass's initialize, catches any
 * throwable, prints its stack trace and a success or failure line, and returns the Boolean
 * outcome. No dependencies are declared.
 */
package com.norvivex.slm.common.initializer

import android.content.Context
import androidx.startup.Initializer
import java.util.Collections

abstract class CustomInitializer : Initializer<Any> {
    abstract fun initialize(context: Context)
    override fun create(context: Context): Any {
        val initAction = { initialize(context) }
        val isSuccess = runCatching { initAction() }.onFailure {
            it.printStackTrace()
        }.isSuccess
        println("${javaClass.simpleName}初始化${if (isSuccess) "成功" else "失败"}")
        return isSuccess
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return Collections.emptyList()
    }

}
