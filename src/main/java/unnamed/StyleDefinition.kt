/*
 * Appearance for one state: text color, background resource and visibility, visible by default.
 */
package unnamed

data class StyleDefinition(val textColor: Int, val backgroundResource: Int, val visible: Boolean = true)
{
    override fun toString(): String = "StyleDefinition(TextColor=$textColor, BackgroundResource=$backgroundResource, visible=$visible)"
}
