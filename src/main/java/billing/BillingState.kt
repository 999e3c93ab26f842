/*
 * Has a single constant, so every value of this type is DISCONNECTED.
 */
package billing

/**
 * Connection state of the billing client as tracked by BillingManager.
 */
enum class BillingState {
    DISCONNECTED
}
