/*
 * Accepts a–z in either case plus ä, ö, ü and ß as letters.
 */
package unnamed

object LetterChecker
{
    fun isLetter(c: Char): Boolean
    {
        val input = Character.toLowerCase(c)
        return (input in 'a'..'z') || (input == 'ä') || (input == 'ö') || (input == 'ü') || (input == 'ß')
    }
}
