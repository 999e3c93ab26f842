/*
 * Stores the title, url, content, mode and back handler of one WebViewScreen call. When invoked,
 * it casts its first argument to a Composer, calls WebViewScreen again and returns Unit.
 */
package auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.web.WebViewScreenKt;

import kotlin.Unit;

public final class WebViewScreenLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String url;
    public final String content;
    /**
     * An int passed unchanged to WebViewScreen; nothing here checks its range.
     */
    public final int mode;
    public final kotlin.jvm.functions.Function0 onBack;
    public final int changed;
    public final int defaults;

    public WebViewScreenLambda(String title, String url, String content, int mode, kotlin.jvm.functions.Function0 onBack, int changed, int defaults) {
        this.title = title;
        this.url = url;
        this.content = content;
        this.mode = mode;
        this.onBack = onBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawForce) {
        // The second argument is only unboxed, which throws if it is not an Integer; its value is
        // not used.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawForce).intValue();
        // The low bit of changed is set and the result goes through updateChangedFlags, while
        // defaults is forwarded unchanged. For example, changed 4 becomes updateChangedFlags(5).
        WebViewScreenKt.WebViewScreen(this.title, this.url, this.content, this.mode, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
