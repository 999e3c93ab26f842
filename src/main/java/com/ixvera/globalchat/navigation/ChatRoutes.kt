/*
 * Pattern and builder for the chat route; encoding keeps & or = inside a value, so chatRoute("5",
 * "A&B") gives chat/5?userName=A%26B&avatar=.
 */
package com.ixvera.globalchat.navigation

import java.net.URLEncoder

/** The chat route: the session id in the path, nickname and avatar URL-encoded in the query. */
object ChatRoutes {
    const val route = "chat/{chatId}?userName={userName}&avatar={avatar}"

    fun chatRoute(chatId: String, userName: String, avatar: String = ""): String =
        "chat/$chatId?userName=${URLEncoder.encode(userName, "UTF-8")}&avatar=${URLEncoder.encode(avatar, "UTF-8")}"
}
