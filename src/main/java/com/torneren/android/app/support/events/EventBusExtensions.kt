/*
 * Thin helpers over greenrobot's default EventBus that log each post and receipt under the
 * caller's log tag. registerToEventBus checks isRegistered first, because EventBus throws when the
 * same subscriber registers twice.
 */
package com.torneren.android.app.support.events

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/** The app's event bus. */
object HTVEventBus {
    fun getDefault(): EventBus = EventBus.getDefault()
}

fun postEvent(sender: Any, event: Any) {
    Timber.tag(sender.LOG_TAG).d("post ${event.javaClass.simpleName}")
    // Delivered to subscribers that are registered at the time of posting.
    HTVEventBus.getDefault().post(event)
}

fun registerToEventBus(subscriber: Any) {
    if (!HTVEventBus.getDefault().isRegistered(subscriber)) HTVEventBus.getDefault().register(subscriber)
}

fun unregisterFromEventBus(subscriber: Any) {
    HTVEventBus.getDefault().unregister(subscriber)
}

fun logEventReceived(subscriber: Any, event: Any) {
    Timber.tag(subscriber.LOG_TAG).d("received ${event.javaClass.simpleName}")
}
