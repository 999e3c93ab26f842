package app.gms.dynamic;

import android.os.IBinder;

/**
 * Created by Stub.asInterface when the binder has no local ObjectWrapper.
 */
public final class ObjectWrapperProxy extends u7.a_2 implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
