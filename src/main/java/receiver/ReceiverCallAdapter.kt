/*
 * Exposes a bound receiver as a no-argument function reference; invoking it casts the receiver to
 * ReceiverType and calls e.
 */
package receiver

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverCallAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (receiver as ReceiverType).e()
}
