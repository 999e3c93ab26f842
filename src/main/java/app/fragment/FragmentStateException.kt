/*
 * Thin FragmentException subtype that forwards its fragment and message unchanged.
 */
package app.fragment

import androidx.fragment.app.Fragment

public class FragmentStateException(
    fragment: Fragment,
    message: String?,
) : FragmentException(fragment, message)
