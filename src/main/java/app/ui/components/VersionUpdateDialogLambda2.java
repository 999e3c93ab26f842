/*
 * Captures the arguments of VersionUpdateDialog and calls it again when invoked with a Composer
 * and a number. It passes on the version info, the two ints, both callbacks and the stored flags,
 * then returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.data.model.VersionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VersionUpdateDialogLambda2 implements Function2 {
    public final VersionInfo versionInfo;

    public final int versionIndex;

    public final int versionCount;

    public final Function0 onDismiss;

    public final Function0 onUpdate;

    public final int changedFlags;

    public final int defaultFlags;

    public VersionUpdateDialogLambda2(VersionInfo info, int i, int i1, Function0 a_, Function0 a_1, int a0, int b0) {
        this.versionInfo = info;
        this.versionIndex = i;
        this.versionCount = i1;
        this.onDismiss = a_;
        this.onUpdate = a_1;
        this.changedFlags = a0;
        this.defaultFlags = b0;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        final Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // Bit 0 is forced on before updateChangedFlags runs; for example, stored flags of 0 become
        // 1 and 6 become 7. The numeric second argument is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags is passed through unchanged, so the re-call keeps the same
        // default-parameter bits as the first call.
        VersionUpdateDialogKt.VersionUpdateDialog(
                this.versionInfo,
                this.versionIndex,
                this.versionCount,
                this.onDismiss,
                this.onUpdate,
                composer,
                updateChangedFlags,
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
