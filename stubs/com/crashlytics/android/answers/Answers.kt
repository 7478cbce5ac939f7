// Stand-in for Crashlytics' Answers analytics kit and its events, which no registry serves: each
// event is written to the device log instead of an analytics service.
package com.crashlytics.android.answers

import android.util.Log

class Answers {
    fun logLevelStart(event: LevelStartEvent) = log(event)

    fun logLevelEnd(event: LevelEndEvent) = log(event)

    fun logCustom(event: CustomEvent) = log(event)

    fun logContentView(event: ContentViewEvent) = log(event)

    private fun log(event: AnswersEvent<*>) {
        Log.d("Answers", event.toString())
    }

    companion object {
        private val instance = Answers()

        @JvmStatic
        fun getInstance(): Answers = instance
    }
}

/**
 * An event's name and attributes, as the event's put calls set them.
 */
abstract class AnswersEvent<T : AnswersEvent<T>>(private val name: String) {
    private val attributes = LinkedHashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    protected fun put(key: String, value: Any): T {
        attributes[key] = value
        return this as T
    }

    override fun toString(): String = "$name$attributes"
}

class LevelStartEvent : AnswersEvent<LevelStartEvent>("levelStart") {
    fun putLevelName(levelName: String) = put("levelName", levelName)
}

class LevelEndEvent : AnswersEvent<LevelEndEvent>("levelEnd") {
    fun putLevelName(levelName: String) = put("levelName", levelName)

    fun putSuccess(success: Boolean) = put("success", success)
}

class CustomEvent(name: String) : AnswersEvent<CustomEvent>(name) {
    fun putCustomAttribute(key: String, value: String) = put(key, value)
}

class ContentViewEvent : AnswersEvent<ContentViewEvent>("contentView") {
    fun putContentName(contentName: String) = put("contentName", contentName)

    fun putContentType(contentType: String) = put("contentType", contentType)
}
