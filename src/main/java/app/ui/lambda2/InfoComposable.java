/*
 * Adapts a composable call to Function2: when invoked with a Composer and an Integer, it draws
 * CompanyInfoCard for the captured info using the flags captured at construction.
 */
package app.ui.lambda2;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.CustomerServiceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoComposable implements Function2 {
    public final CustomerServiceInfo info;
    public final int changedFlags;
    public final int defaultFlags;

    public InfoComposable(CustomerServiceInfo serviceInfo, int changedFlags, int defaultFlags) {
        this.info = serviceInfo;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The Integer argument is only cast and touched through getClass, which throws on null or
        // a non-Integer. Its value never reaches the card.
        Composer composer = (Composer)a;
        ((Integer)b).getClass();
        // CompanyInfoCard takes changedFlags before the composer and defaultFlags after it.
        // The order must match.
        CustomerServiceScreenKt.CompanyInfoCard(this.info, this.changedFlags, composer, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
