/*
 * Sets up app-wide state once when the process starts, and records the instance in a static field.
 * On creation it applies the stored night mode. It then builds one shared OkHttp client and
 * Retrofit instance and publishes them, with a response converter and header providers, through
 * GlobalConfig, and registers the UI defaults. Third-party SDK initializers run here only when a
 * stored flag is true; otherwise initSdks is public and can be called later. The companion block
 * installs the default refresh header and footer when the class is first loaded, before any
 * instance exists.
 */
package com.norvivex.slm

import android.app.Application
import com.mitara.base.BaseApp
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.AppInitializer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norvivex.slm.common.initializer.BDMapInitializer
import com.norvivex.slm.common.initializer.BugLyInitializer
import com.norvivex.slm.common.initializer.CloudPushServiceInitializer
import com.norvivex.slm.common.initializer.WeChatInitializer
import com.tencent.mmkv.MMKV
import lowcode.network.NetworkHolder
import lowcode.network.builder.ClientBuilders
import app.net.request.GlobalConfig
import app.res.UiDefaults
import di.component.FooterCreator
import di.component.HeaderCreator
import app.api.endpoint.ServerEnvironment
import app.net.http.JsonLogger
import app.net.http.ResponseConverter
import app.http.header.GeneralInfoHeaderProvider
import app.http.header.OperationalIndicatorsHeaderProvider
import app.http.header.UserInfoHeaderProvider
import app.ui.common.AppMessenger
import app.ui.common.StateViewConfig
import dagger.hilt.android.HiltAndroidApp
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The Hilt annotation argument makes the generated Hilt_SLMApplication extend BaseApp, so this
 * class inherits from BaseApp through it.
 */
@HiltAndroidApp(BaseApp::class)
class SLMApplication : Hilt_SLMApplication() {

    companion object {
        /**
         * Assigned only in onCreate, so reading it or instance earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sApp: SLMApplication

        @JvmStatic
        val instance: SLMApplication
            get() = sApp

        /**
         * Companion init runs in the class's static initializer, so these creators are already set
         * before any SmartRefreshLayout is inflated.
         */
        init {
            // App-wide default refresh header and footer
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(HeaderCreator.INSTANCE)
            SmartRefreshLayout.setDefaultRefreshFooterCreator(FooterCreator.INSTANCE)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so the steps below, and anything they trigger, can already read instance.
        sApp = this
        // Applied before any activity is created, so the first screen already opens in the stored
        // mode.
        updateDarkModePolicy()
        initOkHttpUtil()
        initPageStyle()
        // Third-party SDKs are started only when the "launch_policy" flag is stored
        if (MMKV.defaultMMKV()?.decodeBool("launch_policy") == true) {
            initSdks()
        }
    }

    /**
     * Starts the third-party SDK initializers.
     */
    fun initSdks() {
        // androidx.startup caches initialized components, so calling initSdks again does not run
        // an initializer twice.
        val init = AppInitializer.getInstance(this)
        init.initializeComponent(BDMapInitializer::class.java)
        init.initializeComponent(BugLyInitializer::class.java)
        init.initializeComponent(CloudPushServiceInitializer::class.java)
        init.initializeComponent(WeChatInitializer::class.java)
    }

    /**
     * Reads the stored night mode (defaulting to MODE_NIGHT_NO), stores it back and applies it.
     */
    private fun updateDarkModePolicy() {
        // A missing store and a missing key both fall back to MODE_NIGHT_NO; writing it back makes
        // sure the key exists afterwards.
        val storeMode =
            MMKV.defaultMMKV()?.decodeInt("DarkModeUtils", AppCompatDelegate.MODE_NIGHT_NO)
                ?: AppCompatDelegate.MODE_NIGHT_NO
        MMKV.defaultMMKV()?.encode("DarkModeUtils", storeMode)
        AppCompatDelegate.setDefaultNightMode(storeMode)
    }

    /**
     * Builds the OkHttp client and Retrofit instance and registers them in the global config.
     */
    private fun initOkHttpUtil() {
        // The logger is attached, but level NONE makes it print nothing until the level is raised.
        val logging = JsonLogger()
        val interceptor = HttpLoggingInterceptor(logging)
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        // The lambda has ClientBuilders as its receiver and only fills in the builders; it takes
        // effect when it is invoked on builders below.
        val requestDSL: ClientBuilders.() -> Unit = {
            builder = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
            retrofitBuilder = Retrofit.Builder()
                .baseUrl(ServerEnvironment.RELEASE.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
        }

        // The holder is the shared singleton, so its client and retrofit are replaced for every
        // user of it.
        val holder = NetworkHolder.lazyInstance.value
        val builders = ClientBuilders()
        builders.requestDSL()
        holder.client = builders.builder.build()
        // These limits raise OkHttp's default dispatcher limits of 64 total and 5 per host to 100
        // and 10.
        holder.client.dispatcher.maxRequests = 100
        holder.client.dispatcher.maxRequestsPerHost = 10
        // Retrofit receives the built client, so its calls share the interceptor, timeouts and
        // dispatcher limits.
        holder.retrofit = builders.retrofitBuilder
            .client(holder.client)
            .build()

        // baseUrl is set here and in the Retrofit builder separately; both read RELEASE, so
        // switching environment means changing both.
        GlobalConfig.apply {
            baseUrl = ServerEnvironment.RELEASE.baseUrl
            retrofit = holder.retrofit
            jsonConverter = ResponseConverter()
            globalParams = listOf(GeneralInfoHeaderProvider(), UserInfoHeaderProvider(), OperationalIndicatorsHeaderProvider())
        }
    }

    /**
     * Registers the message presenter and the state page style.
     */
    private fun initPageStyle() {
        val messagePresenter = AppMessenger()
        val pageStyle = StateViewConfig()

        UiDefaults.apply {
            debugEnabled = false
            this.messagePresenter = messagePresenter
            this.pageStyle = pageStyle
        }
    }
}
