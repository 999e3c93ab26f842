package app.fragment

import androidx.fragment.app.Fragment

/**
 * Base exception that holds the [Fragment] it is about.
 */
public abstract class FragmentException(
    public val fragment: Fragment,
    message: String?,
) : RuntimeException(message)
