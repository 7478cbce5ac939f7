/*
 * Pairs a pre-revealed letter with its position in the solution.
 */
package unnamed

data class DefinedChar(val letter: Char, val charIndex: Int)
{
    override fun toString(): String = "DefiniedChar(char=$letter, charIndex=$charIndex)"
}
