package unnamed

import android.graphics.Color
import de.fennezo.R

object FieldStyles : StyleSet() {

    init {
        // Colour 0 equals Color.TRANSPARENT; drawable 0 is not a valid resource id.
        putStyle(ViewState.FIELD_STATIC, StyleDefinition(Color.BLACK, 0))
        putStyle(ViewState.FIELD_EMPTY, StyleDefinition(0, R.drawable.square_field))
        putStyle(ViewState.FIELD_FILLED, StyleDefinition(Color.BLACK, R.drawable.square_field_active))
        putStyle(ViewState.KEYBOARD_AVAILABLE, StyleDefinition(Color.BLACK, R.drawable.rounded_background))
        putStyle(ViewState.KEYBOARD_USED, StyleDefinition(0, 0, false))
    }

}
