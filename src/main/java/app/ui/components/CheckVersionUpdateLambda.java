/*
 * Holds the arguments of one CheckVersionUpdate call and repeats that call each time it is invoked
 * with a Composer, returning Unit. All seven values are fixed at construction; only the Composer
 * changes between invocations.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.data.model.VersionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckVersionUpdateLambda implements Function2 {

    public final VersionInfo info;
    public final int index;
    public final int count;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int changedFlags2;

    public CheckVersionUpdateLambda(
            VersionInfo versionInfo,
            int index,
            int count,
            Function0 onConfirm,
            Function0 onDismiss,
            int changedFlags,
            int changedFlags2) {
        this.info = versionInfo;
        this.index = index;
        this.count = count;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException.
        Composer composer = (Composer)a;
        ((Number)b).intValue();
        // Only changedFlags is altered: bit 0 is set before updateChangedFlags, so a stored 4 goes
        // in as 5; changedFlags2 is passed as stored.
        VersionUpdateDialogKt.CheckVersionUpdate(
                this.info,
                this.index,
                this.count,
                this.onConfirm,
                this.onDismiss,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2);
        return Unit.INSTANCE;
    }
}
