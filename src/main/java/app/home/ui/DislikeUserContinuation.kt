/*
 * Forwards a dislike to the callback as false plus the user's id.
 */
package app.home.ui

import com.ixvera.globalchat.data.model.HomeUser

internal suspend fun dislikeUser(
    callback: suspend (Boolean, String) -> Unit,
    user: HomeUser,
) {
    callback(false, user.id)
}
