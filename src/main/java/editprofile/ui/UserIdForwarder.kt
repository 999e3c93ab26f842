/*
 * Forwards a string to callback: in mode 0 the value itself when it has at most 16 characters, and
 * in any other mode the id of a HomeUser.
 */
package editprofile.ui

import com.ixvera.globalchat.data.model.HomeUser

private class UserIdForwarder(
    private val callback: (String) -> Unit,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // 文本长度不超过 16 时才转发
                val text = value as String
                if (text.length <= 16) {
                    callback(text)
                }
            }
            else -> {
                // A value that is not a HomeUser makes this cast throw.
                val user = value as HomeUser
                callback(user.id)
            }
        }
    }
}
