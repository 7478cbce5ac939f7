package unnamed

import java.util.concurrent.atomic.AtomicBoolean

object EspressoDetector {
    private var espressoCache: AtomicBoolean? = null

    /**
     * Use this method to see if Espresso is available.
     * The result of the first check is cached.
     * @return true if Espresso is on the classpath
     */
    fun isEspressoPresent(): Boolean {
        // The class lookup runs on the first call only. Later calls return the cached result.
        if (espressoCache == null) {
            var check = false
            try {
                Class.forName("android.support.test.espresso.Espresso")
                // Reached only if the class loads. A ClassNotFoundException leaves check false.
                check = true
            } catch (e: ClassNotFoundException) {
            }

            espressoCache = AtomicBoolean(check)
        }

        return espressoCache!!.get()
    }
}
