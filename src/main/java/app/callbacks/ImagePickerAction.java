package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Launches the image picker for any image type.
public final class ImagePickerAction implements Function0 {
    public final int kind;
    public final c.i_2 launcher;

    public ImagePickerAction(c.i_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.launcher.a("image/*");
                return Unit.INSTANCE;
            default:
                this.launcher.a("image/*");
                return Unit.INSTANCE;
        }
    }
}
