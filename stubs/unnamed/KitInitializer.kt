// Stand-in for Fabric's start, which no registry serves: it only logs the kits it is given, since
// the Crashlytics and Answers stand-ins need no set-up.
package unnamed

import android.content.Context
import android.util.Log

object KitInitializer {
    fun initialize(context: Context, vararg kits: Any) {
        Log.d("Fabric", "Started for ${context.packageName}: ${kits.joinToString { it.javaClass.simpleName }}")
    }
}
