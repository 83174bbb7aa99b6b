/*
 * Application base that keeps the running instance for getApp() and initializes MMKV, so both are
 * ready only once onCreate has run.
 */
package com.mitara.base

import android.app.Application
import com.tencent.mmkv.MMKV

abstract class BaseApp : Application() {

    companion object {
        lateinit var sApp: BaseApp
            private set
        fun getApp(): BaseApp = sApp

    }

    override fun onCreate() {
        super.onCreate()

        sApp = this
        MMKV.initialize(this)
    }

}
