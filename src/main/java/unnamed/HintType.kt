/*
 * Lists three hint states: NO_HINT, BUY_HINT and SHOW_HINT.
 */
package unnamed

enum class HintType {
    NO_HINT, BUY_HINT, SHOW_HINT
}
