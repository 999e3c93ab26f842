package app.ui.actions;

import coil.ImageLoader;

/**
 * Only selectors 1 and 5 return something other than y8.c0_2.a. Every other value, including ones
 * past 17, returns y8.c0_2.a.
 */
public final class ImageLoaderAction implements l9.a_2 {
    public final int selector;

    public ImageLoaderAction(int index) {
        this.selector = index;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return y8.c0_2.a;
            // Selector 1 returns the result of ImageLoader.Builder.a(). Selector 5 returns
            // ha.c_2.b.
            case 1:
                return ImageLoader.Builder.a();
            case 2:
                return y8.c0_2.a;
            case 3:
                return y8.c0_2.a;
            case 4:
                return y8.c0_2.a;
            case 5:
                return ha.c_2.b;
            case 6:
                return y8.c0_2.a;
            case 7:
                return y8.c0_2.a;
            case 8:
                return y8.c0_2.a;
            case 9:
                return y8.c0_2.a;
            case 10:
                return y8.c0_2.a;
            case 11:
                return y8.c0_2.a;
            case 12:
                return y8.c0_2.a;
            case 13:
                return y8.c0_2.a;
            case 14:
                return y8.c0_2.a;
            case 15:
                return y8.c0_2.a;
            case 16:
                return y8.c0_2.a;
            case 17:
                return y8.c0_2.a;
            default:
                return y8.c0_2.a;
        }
    }
}
