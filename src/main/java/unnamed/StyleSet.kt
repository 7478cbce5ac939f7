/*
 * Maps each ViewState to one StyleDefinition; putting a state again replaces it, and unknown
 * states give null.
 */
package unnamed

open class StyleSet
{
    private val styles = mutableMapOf<ViewState, StyleDefinition>()

    fun putStyle(viewstate: ViewState, style: StyleDefinition)
    {
        styles[viewstate] = style
    }

    fun findStyle(viewstate: ViewState): StyleDefinition?
    {
        return styles[viewstate]
    }
}
