/*
 * Defines ObjectWrapper as a binder interface, and a Stub whose asInterface turns an IBinder into
 * an ObjectWrapper. A null binder gives null. A binder that already holds a local ObjectWrapper
 * for the interface descriptor is returned as that object. Any other binder is wrapped in an
 * ObjectWrapperProxy under the same descriptor.
 */
package app.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {

    public abstract class Stub extends zzb implements ObjectWrapper {
        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        public Stub(String descriptor) {
            super(descriptor);
        }
    }
}
