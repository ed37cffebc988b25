package com.torneren.android.app.application

import com.braze.BrazeActivityLifecycleCallbackListener
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.torneren.android.app.data.local.CcpaRepository
import com.torneren.android.app.data.network.ApiInitializer
import com.torneren.android.app.data.network.ContentApi
import com.torneren.android.app.data.network.WeatherDataGetter
import com.torneren.android.app.df_onboarding.data.ChatManager
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.utils.SharedPrefsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * Starts Koin with the app's modules, and holds the app config loaded from the content API, the
 * CCPA repository and the onboarding chat manager.
 */
class Application : android.app.Application() {

    @Volatile
    var appConfig: AppConfig? = null

    /** The load of [appConfig] that the start began. */
    lateinit var appConfigJob: Job
        private set

    val ccpaRepository: CcpaRepository by lazy { CcpaRepository(this) }

    /** The onboarding chat's conversation, kept until the chat goes on to the main screen. */
    var currentChatManager: ChatManager? = null
        private set

    fun initializeNewChatManager(): ChatManager = ChatManager(this).also { currentChatManager = it }

    fun releaseCurrentChatManager() {
        currentChatManager = null
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        if (!Fresco.hasBeenInitialized()) {
            // Java buffers and transcoder: the pipeline needs no native library of its own.
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build())
        }
        // Braze sessions follow the screens; HTVActivity registers the in-app messages itself.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, false))
        stopKoin()
        startKoin {
            androidContext(this@Application)
            modules(appModules)
        }
        appConfigJob = loadAppConfig()
        get<WeatherDataGetter>().setApiMode(SharedPrefsUtils.getApiMode())
        registerToEventBus(this)
    }

    /** A new API mode (posted by Settings) loads that mode's app config. */
    @Subscribe
    fun onApiParamsChanged(params: ApiInitializer.ApiParams) {
        logEventReceived(this, params)
        appConfigJob = loadAppConfig()
    }

    /** Loads the app config of the current API mode; a failed load keeps the one held. */
    fun loadAppConfig(): Job = GlobalScope.launch(Dispatchers.IO) {
        try {
            appConfig = get<ContentApi>().getConfig()
        } catch (e: Exception) {
            Timber.w(e, "app config")
        }
    }

    companion object {
        lateinit var INSTANCE: Application
    }
}
