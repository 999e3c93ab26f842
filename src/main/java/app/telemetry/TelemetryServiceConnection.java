/*
 * Binds to the client telemetry service through GmsClient. TelemetryClientFactory builds this
 * connection from the logging options. GmsClient binds using the start action and descriptor given
 * here. createServiceInterface then turns the returned binder into the TelemetryServiceProxy that
 * TelemetryClient.sendData calls log on.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.zaf;

/**
 * Connection to {@code com.google.android.gms.common.telemetry.service.START}.
 *
 * <p>Builds the service proxy over the raw binder, advertises the telemetry
 * features, and returns an empty bundle of extra request arguments.
 */
public final class TelemetryServiceConnection extends GmsClient {

  public final TelemetryLoggingOptions clientSettings;

  public TelemetryServiceConnection(Context context, Looper looper,
      ClientSettings settings,
      TelemetryLoggingOptions options,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener onFailed) {
    // The logging options are kept for getGetServiceRequestExtraArgs().
    super(context, looper, 270, settings, connectionCallbacks, onFailed);
    this.clientSettings = options;
  }

  /** Service descriptor. */
  @Override
  public final String getServiceDescriptor() {
    // Must match the descriptor passed to queryLocalInterface and to the proxy in
    // createServiceInterface, or the local lookup and the remote calls use a different interface
    // name.
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  /** Action that starts the service. */
  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final Feature[] getApiFeatures() {
    return zaf.zab;
  }

  @Override
  public final boolean getUseDynamicLookup() {
    return true;
  }

  @Override
  public final int getMinApkVersion() {
    return 203400000;
  }

  @Override
  public final Bundle getGetServiceRequestExtraArgs() {
    TelemetryLoggingOptions opts = clientSettings;
    // getClass() throws NullPointerException when no logging options were supplied. So a null
    // options object fails here, even though the returned bundle never carries the options.
    opts.getClass();
    return new Bundle();
  }

  @Override
  public final IInterface createServiceInterface(IBinder binder) {
    // A null binder gives a null interface instead of a proxy wrapping nothing.
    if (binder == null) return null;
    // queryLocalInterface returns a local implementation only when the binder lives in this
    // process under this descriptor.
    IInterface existing =
        binder.queryLocalInterface(
            "com.google.android.gms.common.internal.service.IClientTelemetryService");
    // An existing local TelemetryServiceProxy is reused. Anything else, including a local object
    // of another type or null, gets a new proxy over the raw binder with the same descriptor.
    return (existing instanceof TelemetryServiceProxy)
        ? (TelemetryServiceProxy) existing
        : new TelemetryServiceProxy(binder,
            "com.google.android.gms.common.internal.service.IClientTelemetryService");
  }
}
