/*
 * Stores two objects and two ints and, when invoked with a Composer and a boxed Integer, replays
 * one of seven composable calls chosen by variant. Two constructors fix variants 2 and 3. The
 * other two take the variant as their last parameter, so their first and second arguments must
 * suit that variant's casts. Every branch returns Unit. Variants 0 to 4 pass an int with bit 0 set
 * through updateChangedFlags, while variant 5 and the default pass flags unchanged.
 */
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

public final class ScreenRenderer implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final int flags;
    public final int key;
    public final Object second;
    public final int variant;

    /**
     * In variant 2, key stays a plain argument and flags seeds updateChangedFlags instead, the
     * reverse of variants 0, 1, 3 and 4.
     */
    public ScreenRenderer(int i, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i2) {
        this.variant = 2;
        this.key = i;
        this.first = function0;
        this.second = function02;
        this.flags = i2;
    }

    /**
     * Stores the view model in second and the callback in first. invoke passes them to
     * PointsDetailScreen in the order second, first.
     */
    public ScreenRenderer(PointsDetailViewModel pointsDetailViewModel, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.variant = 3;
        this.second = pointsDetailViewModel;
        this.first = function0;
        this.key = i;
        this.flags = i2;
    }

    /**
     * Variant 5 casts first to kotlin.Pair and variant 6 casts it to PurposeFilter, so the Serializable
     * given must have the type its variant expects.
     */
    public ScreenRenderer(Serializable serializable, int i, kotlin.jvm.functions.Function1 function1, int i2, int i3) {
        this.variant = i3;
        this.first = serializable;
        this.key = i;
        this.second = function1;
        this.flags = i2;
    }

    /**
     * The general form: the fifth parameter picks the variant, and first and second must match
     * that variant's casts in invoke. Variant 1, for example, needs a String and a Modifier.
     */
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
        // Both casts run before the switch, so a first argument that is not a Composer throws
        // ClassCastException in every variant.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // With key 6, updateChangedFlags receives 6 | 1 = 7, and flags passes unchanged as
                // the last argument.
                TeenModeAgreementScreenKt.TeenModeAgreementScreen((kotlin.jvm.functions.Function0) this.first, (TeenModeAgreementViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.key | 1), this.flags);
                return kotlin.Unit.INSTANCE;
            case 1:
                num.intValue();
                EmptyViewKt.EmptyView((String) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.key | 1), this.flags);
                return kotlin.Unit.INSTANCE;
            case 2:
                num.intValue();
                LocationPermissionDialogKt.LocationPermissionDialog(this.key, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                num.intValue();
                PointsDetailScreenKt.PointsDetailScreen((PointsDetailViewModel) this.second, (kotlin.jvm.functions.Function0) this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.key | 1), this.flags);
                return kotlin.Unit.INSTANCE;
            case 4:
                num.intValue();
                ChangeEmailScreenKt.ChangeEmailScreen((kotlin.jvm.functions.Function0) this.first, (ChangeEmailViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.key | 1), this.flags);
                return kotlin.Unit.INSTANCE;
            case 5:
                // getClass only checks the Integer for null. key and flags go straight to the
                // callee.
                num.getClass();
                kotlin.jvm.functions.Function1 lambda = (kotlin.jvm.functions.Function1) this.second;
                int flags = this.flags;
                FilterScreenKt.showAgeFilterSectionDefaults((kotlin.Pair) this.first, this.key, lambda, composer, flags);
                return kotlin.Unit.INSTANCE;
            // Every variant outside 0 to 5 lands here and needs a PurposeFilter in first.
            default:
                num.getClass();
                kotlin.jvm.functions.Function1 lambda2 = (kotlin.jvm.functions.Function1) this.second;
                int flags2 = this.flags;
                FilterScreenKt.PurposeFilterRow((PurposeFilter) this.first, this.key, lambda2, composer, flags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
