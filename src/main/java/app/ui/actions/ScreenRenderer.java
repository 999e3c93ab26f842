package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.data.model.PurposeFilter;
import com.ixvera.globalchat.feature.account.viewmodel.ChangeEmailViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeAgreementViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsDetailViewModel;

import java.io.Serializable;

import app.ui.components.EmptyViewKt;
import app.ui.components.LocationPermissionDialogKt;
import app.ui.filter.FilterScreenKt;
import app.wallet.ui.PointsDetailScreenKt;
import account.ui.ChangeEmailScreenKt;

public final class ScreenRenderer implements l9.p_2 {
    public final Object first;
    public final int flags;
    public final int key;
    public final Object second;
    public final int variant;

    /**
     * This constructor always sets variant 2 and the next one always sets 3. The remaining two
     * take the variant from their last argument.
     */
    public ScreenRenderer(int i, l9.a_2 function0, l9.a_2 function02, int i2) {
        this.variant = 2;
        this.key = i;
        this.first = function0;
        this.second = function02;
        this.flags = i2;
    }

    public ScreenRenderer(PointsDetailViewModel pointsDetailViewModel, l9.a_2 function0, int i, int i2) {
        this.variant = 3;
        this.second = pointsDetailViewModel;
        this.first = function0;
        this.key = i;
        this.flags = i2;
    }

    /**
     * Variant 5 casts first to y8.l_2 and variant 6 casts it to PurposeFilter, so the Serializable
     * given must have the type its variant expects.
     */
    public ScreenRenderer(Serializable serializable, int i, l9.l_2 function1, int i2, int i3) {
        this.variant = i3;
        this.first = serializable;
        this.key = i;
        this.second = function1;
        this.flags = i2;
    }

    public ScreenRenderer(Object obj, Object obj2, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.second = obj2;
        this.key = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Every branch touches the second argument only so that a null fails here. Its value is
        // never forwarded.
        switch (i) {
            case 0:
                num.intValue();
                // OR-ing 1 sets bit 0 before updateChangedFlags. For example, a key of 6 becomes
                // 7, while an odd key is unchanged.
                TeenModeAgreementScreenKt.TeenModeAgreementScreen((l9.a_2) this.first, (TeenModeAgreementViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.key | 1), this.flags);
                return y8.c0_2.a;
            case 1:
                num.intValue();
                EmptyViewKt.EmptyView((String) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.key | 1), this.flags);
                return y8.c0_2.a;
            case 2:
                num.intValue();
                // Here key is a plain argument and flags carries the changed mask, the reverse of
                // the other screen variants.
                LocationPermissionDialogKt.LocationPermissionDialog(this.key, (l9.a_2) this.first, (l9.a_2) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return y8.c0_2.a;
            case 3:
                num.intValue();
                PointsDetailScreenKt.PointsDetailScreen((PointsDetailViewModel) this.second, (l9.a_2) this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.key | 1), this.flags);
                return y8.c0_2.a;
            case 4:
                num.intValue();
                ChangeEmailScreenKt.ChangeEmailScreen((l9.a_2) this.first, (ChangeEmailViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.key | 1), this.flags);
                return y8.c0_2.a;
            case 5:
                num.getClass();
                l9.l_2 lambda = (l9.l_2) this.second;
                int flags = this.flags;
                // key and flags go through as stored, without updateChangedFlags.
                return FilterScreenKt.showAgeFilterSection((y8.l_2) this.first, this.key, lambda, composer, flags);
            default:
                num.getClass();
                l9.l_2 lambda2 = (l9.l_2) this.second;
                int flags2 = this.flags;
                return FilterScreenKt.showPurposeFilterRow((PurposeFilter) this.first, this.key, lambda2, composer, flags2);
        }
    }
}
