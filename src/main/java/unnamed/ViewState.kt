/*
 * States of keyboard keys and answer field boxes, each mapped to a style.
 */
package unnamed

enum class ViewState
{
    KEYBOARD_AVAILABLE,
    KEYBOARD_USED,
    FIELD_EMPTY,
    FIELD_STATIC,
    FIELD_FILLED,
    NONE
}
