package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt aggregation entry that installs the named module into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ixvera.globalchat.feature.wallet.payment.PaymentModule"
)
public class _com_ixvera_globalchat_feature_wallet_payment_PaymentModule {
}
