/*
 * Receives the assembled answer once no field box is empty.
 */
package unnamed

interface OnInputCompleteListener
{
    fun onInputComplete(input: String)
}
