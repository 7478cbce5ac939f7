package unnamed

import android.app.Fragment

/**
 * Common base fragment of the menu fragments.
 */
open class ViewCacheFragment : Fragment()
