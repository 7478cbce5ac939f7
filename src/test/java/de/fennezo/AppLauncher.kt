package de.fennezo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper

import backend.BackendServer

import de.fennezo.UI.activities.GameView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * Starts the app in Robolectric, its host, as Android starts it: MyApplication, then GameView
 * on its main menu, with the stand-in backend server listening where the app's setting points.
 * The screen is written to target/main-menu.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val basePath = RuntimeEnvironment.getApplication().getString(R.string.noticeDatabaseLetUserWaitNotEscape)
        val server = BackendServer(Uri.parse(basePath).port).start()
        try {
            val gameView = Robolectric.buildActivity(GameView::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val screen = gameView.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            val file = File("target/main-menu.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("The main menu is drawn in ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
