package app.common

import android.util.Log
import com.ixvera.globalchat.MainActivity
import app.errors.ErrorException
import app.errors.FailureException
import app.errors.FaultException
import app.errors.IssueException
import app.errors.ProblemException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Error handler utility for centralized error processing.
 *
 * Provides a unified way to handle different types of exceptions,
 * converting them to user-friendly messages.
 */
object ErrorHandler {
    private const val TAG = "ErrorHandler"

    /**
     * Handles API and network errors with appropriate user feedback.
     *
     * Logs the error, extracts a user-friendly message, and shows a toast.
     * Note: Unauthorized errors are handled by AuthStateManager.
     *
     * @param context MainActivity context for showing toast messages
     * @param throwable The throwable to handle
     */
    fun handleError(context: MainActivity, throwable: Throwable) {
        // The full throwable is logged before it is reduced to a message.
        Log.e(TAG, "Handling error: ${throwable.javaClass.simpleName}", throwable)

        // Order matters: SocketTimeoutException, UnknownHostException and ConnectException all
        // extend IOException, so they must come before it.
        val errorMessage = when (throwable) {
            is IssueException -> {
                // The app's own exceptions show their message when present and fall back to fixed
                // text only when it is null.
                throwable.message ?: "Login expired, please login again"
            }

            is ErrorException -> {
                throwable.message ?: "Network connection failed, please check network settings"
            }

            is FaultException -> {
                throwable.message ?: "Server error, please try again later"
            }

            is FailureException -> {
                throwable.message ?: "No permission to access this resource"
            }

            is ProblemException -> {
                throwable.message ?: "Requested resource not found"
            }

            is SocketTimeoutException -> {
                "Network connection timeout, please check network settings"
            }

            is UnknownHostException, is ConnectException -> {
                "Unable to connect to server, please check network settings"
            }

            is IOException -> {
                "Network connection failed, please check network settings"
            }

            else -> {
                // A raw message is shown only when it is non-blank and under 100 characters. A
                // 150-character message gets the generic text.
                throwable.message?.takeIf { message ->
                    !message.isBlank() && message.length < 100
                } ?: "Operation failed, please try again later"
            }
        }

        // Show toast with user-friendly message
        try {
            // A failure while showing the toast is logged and not rethrown.
            context.showToast(errorMessage)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to show toast", e)
        }

        // Unauthorized errors are redirected to login by AuthStateManager
        if (throwable is IssueException) {
            Log.w(TAG, "User unauthorized, AuthStateManager will handle redirect to login")
        }
    }
}
