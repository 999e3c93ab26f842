package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationTypeSelectScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable option lambda; "kind" selects which option composable is recomposed.
public final class ComposeOptionLambda implements Function2 {
    /**
     * 0 selects the report chip. Any other value selects the certification type option.
     */
    public final int kind;
    public final String text;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public ComposeOptionLambda(String text, boolean selected, Function0 onClick, Modifier modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                ((Integer) changedArg).getClass();
                ReportScreenKt.ReportTypeChip(this.text, this.selected, (Function0) this.onClick, (Modifier) this.modifier, composer, this.changed, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                // The changed argument is unboxed but not used; the stored flags go to the call,
                // as in the chip call.
                int changedFlags = ((Integer) changedArg).intValue();
                DomesticCertificationTypeSelectScreenKt.CertTypeOption(this.text, this.selected, (Function0) this.onClick, (Modifier) this.modifier, composer, this.changed, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
