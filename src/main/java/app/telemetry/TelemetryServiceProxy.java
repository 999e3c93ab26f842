package app.telemetry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

/**
 * Binder-side proxy for {@code com.google.android.gms.common.internal.service.IClientTelemetryService}.
 *
 * <p>Forwards to the {@link zaa} binder proxy superclass.
 */
public final class TelemetryServiceProxy extends zaa {
  /**
   * The binder and descriptor are passed unchanged to the superclass.
   */
  public TelemetryServiceProxy(IBinder binder, String descriptor) {
    super(binder, descriptor);
  }

  /** One-way call 1 of the service, with the data written as a parcelable. */
  public final void log(TelemetryData data) throws RemoteException {
    Parcel parcel = zaa();
    zac.zac(parcel, data);
    zad(1, parcel);
  }
}
