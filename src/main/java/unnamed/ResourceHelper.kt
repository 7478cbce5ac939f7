/*
 * Looks up Android resource ids by name and builds zero-padded id names, for example 42 to id0042.
 */
package unnamed

import android.content.Context

object ResourceHelper {

    fun getIdentifier(c: Context, name: String, type: String, packageName: String): Int {
        // Stays -1 only if the lookup throws.
        var x = -1

        try {
            x = c.resources.getIdentifier(name, type, packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return x
    }


    fun toIdResourceName(number:Int): String {
        var result= "id"
        // Five or more digits give a count below one, so no zeros are added.
        val zeros= 4 -number.toString().length
        for(x in 0 until zeros){
            result += "0"
        }

        result += number.toString()

        return result
    }
}
