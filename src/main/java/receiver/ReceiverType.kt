/*
 * Declares one action without arguments, e, for the receiver to provide.
 */
package receiver

/**
 * The bound receiver of [ReceiverCallAdapter]; e() is the function the reference calls.
 */
interface ReceiverType {
    fun e()
}
