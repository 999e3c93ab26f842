package app.telemetry;

import android.os.IBinder;

import app.gmsbase.BaseBinderProxy;

/**
 * Binder-side proxy for {@code com.google.android.gms.common.internal.service.IClientTelemetryService}.
 *
 * <p>Simply forwards to the {@link BaseBinderProxy} superclass.
 */
public final class TelemetryServiceProxy extends BaseBinderProxy {
  /**
   * The binder and descriptor are passed unchanged to BaseBinderProxy.
   */
  public TelemetryServiceProxy(IBinder binder, String descriptor) {
    super(binder, descriptor);
  }
}
