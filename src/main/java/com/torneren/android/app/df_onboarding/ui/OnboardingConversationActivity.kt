/*
 * Runs a chat-style onboarding conversation: the activity builds a view model over the
 * application's shared chat manager, shows its messages in a RecyclerView and sends user answers
 * back to it. Messages flow from viewmodel.chatMessages into processMessages. It takes out email
 * entry and OS location permission messages: these drive the email field, keyboard and location
 * permission request rather than list rows. Adapter callbacks answer alerts objects and questions,
 * adding the current location grant state and the stored asked and never-ask-again permission
 * sets. The view model's finish event closes the activity and can open the main screen and release
 * the chat manager.
 */
package com.torneren.android.app.df_onboarding.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.android.hub.androidutils.permissions.hasBackgroundLocationPermissions
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.R
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.df_onboarding.presentation.ChatMessage
import com.torneren.android.app.df_onboarding.presentation.OnboardingConversationViewModel
import com.torneren.android.app.df_onboarding.presentation.OnboardingConversationViewModelFactory
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.ViewUtils
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

class OnboardingConversationActivity : HTVActivity() {
    /**
     * Holds the sets of permissions already asked and those marked never ask again, which are read
     * when alerts objects and questions are answered.
     */
    private val permissionsInfoStore: PermissionInfoDataStore by inject()
    private val htvApplication: Application by inject()

    private lateinit var viewmodel: OnboardingConversationViewModel
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Built when the activity is constructed, before viewmodel is assigned, so its callbacks only
     * work once onCreate has set the view model.
     */
    private val adapter =
        ConversationAdapter(::onAlertsObjectAnswered, { onCloseClicked() }, ::onQuestionAnswered)

    override val mobileAdhesionAdContainerId: Int? = com.elnefen.android.kmbc.R.id.ad_frag_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_conversation)

        // A missing intent or extra gives false, and a missing or blank eventName falls back to
        // "HTV_WELCOME", so "  " becomes "HTV_WELCOME".
        val isInTestMode = intent?.getBooleanExtra("isInTestMode", false) ?: false
        val eventName = intent?.getStringExtra("eventName")?.takeIf { it.isNotBlank() } ?: "HTV_WELCOME"
        
        // Use existing chat manager or create new one
        val chatManager = htvApplication.currentChatManager ?: htvApplication.initializeNewChatManager()
        // The chat manager is held by the application, not the activity, so a recreated activity
        // picks up the same conversation until finishOnboarding releases it.
        val viewmodelFactory = OnboardingConversationViewModelFactory(chatManager, isInTestMode, eventName)

        // ViewModelProviders keeps the view model across configuration changes, so the factory
        // arguments only count the first time it is created.
        viewmodel =
            ViewModelProviders.of(this, viewmodelFactory).get(OnboardingConversationViewModel::class.java)

        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.onboardingConversation_recyclerView).layoutManager =
            layoutManager
        // The decoration asks the adapter for the message at each position, so bubble padding
        // follows the list as it is now.
        findViewById<RecyclerView>(R.id.onboardingConversation_recyclerView).addItemDecoration(
            BubbleMessagesPaddingDecoration(
                context = this,
                getChatMessage = adapter::getChatMessage
            )
        )
        findViewById<RecyclerView>(R.id.onboardingConversation_recyclerView).itemAnimator =
                SlideInUpAnimator(OvershootInterpolator(0.7f))
        // Every insertion, whatever its range, schedules a scroll to the last row.
        val scrollSmoothlyObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                scrollToTheEnd()
            }
        }
        adapter.registerAdapterDataObserver(scrollSmoothlyObserver)
        findViewById<RecyclerView>(R.id.onboardingConversation_recyclerView).adapter = adapter

        doOnChange(viewmodel.chatMessages, ::processMessages)
        doOnChange(viewmodel.finishOnboardingEvent, ::finishOnboarding)

        findViewById<Button>(R.id.onboardingConversation_closeBT).setOnClickListener { onCloseClicked() }
        findViewById<EditText>(R.id.onboardingConversation_emailEntryET).setOnEditorActionListener { _, i, _ ->
            if(i == EditorInfo.IME_ACTION_DONE) {
                val emailEntry = findViewById<EditText>(R.id.onboardingConversation_emailEntryET).text.toString()
                viewmodel.onKeyboardEntrySubmitted(emailEntry, hasLocationPermissions(), hasBackgroundLocationPermissions())
            }
            false
        }
    }

    private fun onCloseClicked() {
        viewmodel.onCloseClicked()
    }

    /**
     * The chat manager is released only when going to the main screen; otherwise it stays on the
     * application for the next onboarding to reuse.
     */
    private fun finishOnboarding(launchMainScreen: Boolean) {
        if(launchMainScreen) {
            Navigator.startMainActivity(this)
            htvApplication.releaseCurrentChatManager()
        }
        finish(false)
    }

    private fun scrollToTheEnd() {
        // The last index is read when the scroll is scheduled, not when it runs a second later;
        // each insert schedules its own scroll.
        val lastIndex = adapter.itemCount - 1
        findViewById<RecyclerView>(R.id.onboardingConversation_recyclerView)
                .postDelayed({
                    layoutManager.scrollToPosition(lastIndex)
                    layoutManager.findViewByPosition(lastIndex)?.requestFocus()
                }, 1000)
    }

    private fun processMessages(allMessages: List<ChatMessage>) {
        // Email entry and OS location permission messages are handled outside the list
        val allButOmittedMessages =
            allMessages
                .filterNot { it is ChatMessage.EmailEntry || it is ChatMessage.OSLocationPermission }
        adapter.setChatMessages(allButOmittedMessages)
        // The loading view shows while nothing is left to draw, e.g. a list holding only an
        // EmailEntry still shows loading.
        findViewById<FrameLayout>(R.id.onboardingConversation_loadingView).setVisible(allButOmittedMessages.isEmpty())


        // The email field stays visible as long as any EmailEntry message is in the full list.
        if(allMessages.filterIsInstance<ChatMessage.EmailEntry>().firstOrNull() == null) {
            hideEmailEntryKeyboard()
        } else {
            showEmailEntryKeyboard()
        }

        // This runs on every message update, so while an OSLocationPermission message remains it
        // fires again each time. On Android 11 and later the request is skipped and marked
        // finished with code 0; earlier versions request it with code 47.
        if(allMessages.filterIsInstance<ChatMessage.OSLocationPermission>().firstOrNull() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                finishedLocationPermissionRequest(requestCode = 0)
            }else {
                requestLocationPermission(requestCode = 47)
            }
        }
    }



    /**
     * The request code is ignored; the view model gets the grant state as it is at this moment.
     */
    override fun onLocationPermissionRequestFinished(requestCode: Int) {
        viewmodel.onLocationPermissionRequestFinished(
            fineLocationGranted = hasLocationPermissions(),
            backgroundLocationGranted = hasBackgroundLocationPermissions()
        )
    }

    private fun onAlertsObjectAnswered(alertsObject: ChatMessage.AlertsObject) {
        val isWxAlertsObject = alertsObject.type is ChatMessage.AlertsObject.AlertsObjectType.Weather
        if(isWxAlertsObject) {
            // Android 10 needs both background and fine location to have been asked, Android 11
            // and later always count as true, and older versions need only fine location asked.
            val somethingGranted = when{
                Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ->
                    (permissionsInfoStore.askedPermissionsSet.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION) &&
                            permissionsInfoStore.askedPermissionsSet.contains(Manifest.permission.ACCESS_FINE_LOCATION))

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> true

                else -> permissionsInfoStore.askedPermissionsSet.contains(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            val foregroundCanRequest =
                !permissionsInfoStore.neverAskAgainPermissionsSet.contains(Manifest.permission.ACCESS_FINE_LOCATION)
            // Background location counts as requestable only on Android 10, and only if it is not
            // in the never-ask-again set; every other version passes false.
            val backgroundCanRequest =
                if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    !permissionsInfoStore.neverAskAgainPermissionsSet.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                } else {
                    false
                }
            Timber.tag(LOG_TAG).d("askedPermissionsSet: ${permissionsInfoStore.askedPermissionsSet}")
            Timber.tag(LOG_TAG).d("neverAskAgainPermissionsSet: ${permissionsInfoStore.neverAskAgainPermissionsSet}")
            viewmodel.onWxAlertsObjectAnswered(
                alertsObject = alertsObject,
                foregroundIsGranted = hasLocationPermissions(),
                foregroundCanRequest = foregroundCanRequest,
                backgroundIsGranted = hasBackgroundLocationPermissions(),
                backgroundCanRequest = backgroundCanRequest,
                somethingGranted = somethingGranted,
            )
        }else {
            viewmodel.onAlertsObjectAnswered(alertsObject)
        }
    }

    private fun onQuestionAnswered(
            questionAnswer: ChatMessage.QuestionAnswer,
            answer: ChatMessage.QuestionAnswer.Answer,
    ) {
        // The last argument tells the view model whether fine location was ever asked, apart from
        // whether it is granted now.
        viewmodel.onQuestionAnswered(
                questionAnswer,
                answer,
                hasLocationPermissions(),
                permissionsInfoStore.askedPermissionsSet.contains(Manifest.permission.ACCESS_FINE_LOCATION)
        )
    }

    private fun showEmailEntryKeyboard() {
        findViewById<EditText>(R.id.onboardingConversation_emailEntryET).visibility = View.VISIBLE
        findViewById<EditText>(R.id.onboardingConversation_emailEntryET).requestFocus()
        ViewUtils.showKeyboard(this, findViewById<EditText>(R.id.onboardingConversation_emailEntryET))
        // The scroll waits 500 ms after the keyboard is asked for, then scrollToTheEnd adds its
        // own one-second delay.
        launch(Dispatchers.Main) {
            delay(500)
            scrollToTheEnd()
        }
    }

    /**
     * Hides the keyboard before hiding the field; GONE, not INVISIBLE, so the field takes no
     * space.
     */
    private fun hideEmailEntryKeyboard() {
        ViewUtils.hideKeyboard(findViewById<EditText>(R.id.onboardingConversation_emailEntryET))
        findViewById<EditText>(R.id.onboardingConversation_emailEntryET).visibility = View.GONE
    }
}
