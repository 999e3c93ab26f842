/*
 * Sealed, so a when over it is exhaustive. Because of out T, ErrorResult and Loading, typed
 * Nothing, can stand for any Resource<T>.
 */
package app.result

/**
 * The state of one data request, as the repositories emit it: Loading first, then one Success or
 * ErrorResult.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()

    data class ErrorResult(val exception: Exception) : Resource<Nothing>()

    object Loading : Resource<Nothing>()
}
