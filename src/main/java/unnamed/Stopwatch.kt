/*
 * Measures whole seconds from start to stop, or up to now while running.
 */
package unnamed

class Stopwatch {
    private var startTime: Long = 0
    private var stopTime: Long = 0
    private var running: Boolean = false

    fun start() {
        startTime = System.currentTimeMillis()
        running = true
    }

    fun stop() {
        stopTime = System.currentTimeMillis()
        running = false
    }

    fun elapsedSeconds(): Long {
        // Integer division truncates, so 1999 ms gives 1 second.
        return if (running) (System.currentTimeMillis() - startTime) / 1000 else (stopTime - startTime) / 1000
    }
}
