/*
 * Sets up process-wide services at app start: app initialization, Calligraphy's default font,
 * crash reporting and analytics kits, then Timber debug logging.
 */
package de.fennezo

import android.app.Application
import android.content.Context

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers

import timber.log.Timber

import uk.co.chrisjenx.calligraphy.CalligraphyConfig

import unnamed.AppInitializer
import unnamed.KitInitializer

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppInitializer.initialize(this)

        // Views without their own fontPath attribute fall back to this bundled default font.
        CalligraphyConfig.initDefault(CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/patrickhand.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build())

        KitInitializer.initialize(this, Crashlytics(), Answers())

        Timber.plant(Timber.DebugTree())
    }
}
