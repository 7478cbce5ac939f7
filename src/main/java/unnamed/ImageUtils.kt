/*
 * Applies a zero-saturation color filter to the image view when grayscale is true, and clears any
 * color filter when false.
 */
package unnamed

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

fun ImageView.setGrayscale(grayscale: Boolean) {
    if (grayscale) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        colorFilter = ColorMatrixColorFilter(matrix)
    }
    else {
        colorFilter = null
    }
}
