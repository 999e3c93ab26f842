package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import app.ui.actions.CertInfoScreenKt;
import app.ui.lambda2.CustomerServiceScreenKt;

import com.ixvera.globalchat.feature.report.viewmodel.ReportViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.AboutUsViewModel;

import feature.square.ui.WeldeLiaShareOverlayKt;

import app.vip.OpenVipScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content lambda; "kind" selects which screen or item is recomposed.
public final class ScreenContentLambda implements Function2 {
    /**
     * Each constructor decides what first and second hold. Kind 3 comes from the first
     * constructor, kinds 0 and 2 from the second, and kinds 1 and the default from the third. A
     * kind that does not match its constructor fails with ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int number;
    public final int flags;

    public ScreenContentLambda(int number, String text, Function0<Unit> function0, int flags) {
        this.kind = 3;
        this.number = number;
        this.second = text;
        this.first = function0;
        this.flags = flags;
    }

    public ScreenContentLambda(Function0<Unit> function0, ViewModel viewModel, int number, int flags, int kind) {
        this.kind = kind;
        this.first = function0;
        this.second = viewModel;
        this.number = number;
        this.flags = flags;
    }

    public ScreenContentLambda(Object obj, int number, Function1 function1, int flags, int kind) {
        this.kind = kind;
        this.first = obj;
        this.number = number;
        this.second = function1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (kind) {
            case 0:
                // Unboxing the changed argument only throws when it is null. Its value is never
                // used.
                num.intValue();
                // Only kinds 0 and 2 set the low bit before calling updateChangedFlags, as Compose
                // restart lambdas do. Kinds 1, 3 and the default pass flags through unchanged.
                ReportScreenKt.ReportScreen((Function0) this.first, (ReportViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                CustomerServiceScreenKt.WeChatServiceCard((String) this.first, this.number, (Function1) this.second, composer, this.flags);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                CertInfoScreenKt.CertInfoScreen((Function0) this.first, (AboutUsViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                WeldeLiaShareOverlayKt.WeldeLiaShareOption(this.number, (String) this.second, (Function0) this.first, composer, this.flags);
                return Unit.INSTANCE;
            default:
                num.getClass();
                OpenVipScreenKt.VipCardsCarousel((List) this.first, this.number, (Function1) this.second, composer, this.flags);
                return Unit.INSTANCE;
        }
    }
}
