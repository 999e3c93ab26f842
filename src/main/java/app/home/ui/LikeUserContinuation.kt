/*
 * Forwards a like to the callback as true plus the user's id.
 */
package app.home.ui

import com.ixvera.globalchat.data.model.HomeUser

internal suspend fun likeUser(
    callback: suspend (Boolean, String) -> Unit,
    user: HomeUser,
) {
    callback(true, user.id)
}
