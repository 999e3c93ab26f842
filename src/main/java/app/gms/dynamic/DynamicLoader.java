/*
 * Loads a creator object from the Google Play services package on first use and caches it for
 * later calls. getRemoteCreator opens a context for that package, loads one fixed class name
 * through that context's class loader, and instantiates it. It casts the instance to an IBinder
 * and hands it to the subclass's newCreator. Failures become RemoteLoadException, and mCreator
 * stays null, so the next call tries again.
 */
package app.gms.dynamic;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zam;

public abstract class DynamicLoader<T> {
    /**
     * Set on the first successful load; while it is non-null, getRemoteCreator returns it without
     * touching the context.
     */
    public zam mCreator;

    public static final class RemoteLoadException extends Exception {
        public RemoteLoadException(String str) {
            super(str);
        }

        public RemoteLoadException(String str, Throwable cause) {
            super(str, cause);
        }
    }

    public abstract zam newCreator(IBinder iBinder);

    public final T getRemoteCreator(Context context) throws RemoteLoadException {
        if (this.mCreator == null) {
            Preconditions.checkNotNull(context);
            Context remoteContext = null;
            try {
                // A missing package is caught here and leaves remoteContext null, so it surfaces
                // as "Could not get remote context." rather than as NameNotFoundException.
                remoteContext = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException unused) {
            }
            if (remoteContext != null) {
                try {
                    // The class name is fixed whatever T is. A loaded class that is not an IBinder
                    // fails the cast with ClassCastException, which none of the catches below
                    // wrap.
                    this.mCreator = newCreator((IBinder) remoteContext.getClassLoader().loadClass("com.google.android.gms.common.ui.SignInButtonCreatorImpl").newInstance());
                } catch (ClassNotFoundException e) {
                    throw new RemoteLoadException("Could not load creator class.", e);
                } catch (InstantiationException e) {
                    throw new RemoteLoadException("Could not instantiate creator.", e);
                } catch (IllegalAccessException e) {
                    throw new RemoteLoadException("Could not access creator.", e);
                }
            } else {
                throw new RemoteLoadException("Could not get remote context.");
            }
        }
        // Unchecked cast: the caller's T must match what newCreator returned.
        return (T) this.mCreator;
    }
}
