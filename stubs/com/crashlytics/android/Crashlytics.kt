// Stand-in for Crashlytics' crash reporting kit, which no registry serves: reported exceptions go to
// the device log instead of a crash service.
package com.crashlytics.android

import android.util.Log

class Crashlytics {
    companion object {
        @JvmStatic
        fun logException(throwable: Throwable) {
            Log.w("Crashlytics", throwable)
        }
    }
}
