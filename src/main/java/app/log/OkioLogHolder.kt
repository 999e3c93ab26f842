package app.log

import java.util.logging.Logger

/** Logger registered under Okio's logger name. */
object OkioLogHolder {
    @JvmField
    val LOGGER: Logger = Logger.getLogger("okio.Okio")
}
