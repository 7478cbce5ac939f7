/*
 * Reads a raw resource fully into one string and closes the reader afterward.
 */
package unnamed

import android.content.Context

object RawResourceReader {

    /**
     * Read Raw id into String
     */
    fun readRawText(ctx: Context, resId: Int): String {
        val inputStream = ctx.resources.openRawResource(resId)
        return inputStream.bufferedReader().use { it.readText() }
    }
}
