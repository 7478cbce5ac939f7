package unnamed

import android.graphics.Color
import de.fennezo.R

object FieldStyles : StyleSet() {

    init {
        // Drawable 0 is not a valid resource id, so those states have no background.
        putStyle(ViewState.FIELD_STATIC, StyleDefinition(Color.BLACK, 0))
        putStyle(ViewState.FIELD_EMPTY, StyleDefinition(Color.TRANSPARENT, R.drawable.square_field))
        putStyle(ViewState.FIELD_FILLED, StyleDefinition(Color.BLACK, R.drawable.square_field_active))
        putStyle(ViewState.KEYBOARD_AVAILABLE, StyleDefinition(Color.BLACK, R.drawable.rounded_background))
        putStyle(ViewState.KEYBOARD_USED, StyleDefinition(Color.TRANSPARENT, 0, false))
    }

}
