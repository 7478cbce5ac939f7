package unnamed

import android.content.Context

import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.one.EmojiOneProvider

/**
 * The app start's own set-up, run once per process before any activity.
 */
object AppInitializer {
    fun initialize(context: Context) {
        // The emoji views need a provider before any of them inflates.
        EmojiManager.install(EmojiOneProvider())
    }
}
