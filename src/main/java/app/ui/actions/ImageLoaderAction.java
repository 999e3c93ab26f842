/*
 * Produces objects on demand from a no-argument function keyed by a stored selector. Selector 1
 * builds an HTTP client and selector 5 hands back the JsonArray serial descriptor. All other
 * selectors act as a no-op. The caller must cast invoke's Object result to the type that its
 * chosen selector produces.
 */
package app.ui.actions;

import okhttp3.OkHttpClient;

/**
 * Only selectors 1 and 5 return something other than kotlin.Unit.INSTANCE. Every other value, including ones
 * past 17, returns kotlin.Unit.INSTANCE.
 */
public final class ImageLoaderAction implements kotlin.jvm.functions.Function0 {
    public final int selector;

    public ImageLoaderAction(int index) {
        this.selector = index;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return kotlin.Unit.INSTANCE;
            // Selector 1 returns a new OkHttpClient. Selector 5 returns the JsonArray serializer
            // descriptor.
            case 1:
                // Each call creates a separate OkHttpClient with default settings. Repeated
                // invocations therefore do not share a connection pool or a dispatcher.
                return new OkHttpClient();
            case 2:
                return kotlin.Unit.INSTANCE;
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                return kotlin.Unit.INSTANCE;
            case 5:
                // The descriptor is read from the serializer on each call rather than kept in a
                // field.
                return kotlinx.serialization.json.JsonArray.Companion.serializer().getDescriptor();
            case 6:
                return kotlin.Unit.INSTANCE;
            case 7:
                return kotlin.Unit.INSTANCE;
            case 8:
                return kotlin.Unit.INSTANCE;
            case 9:
                return kotlin.Unit.INSTANCE;
            case 10:
                return kotlin.Unit.INSTANCE;
            case 11:
                return kotlin.Unit.INSTANCE;
            case 12:
                return kotlin.Unit.INSTANCE;
            case 13:
                return kotlin.Unit.INSTANCE;
            case 14:
                return kotlin.Unit.INSTANCE;
            case 15:
                return kotlin.Unit.INSTANCE;
            case 16:
                return kotlin.Unit.INSTANCE;
            case 17:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
