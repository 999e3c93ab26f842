package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Builds {@link TelemetryServiceConnection} instances for the telemetry service.
 *
 * <p>Used by {@link TelemetryClient#telemetryApi}, registered under the API name
 * {@code "ClientTelemetry.API"}.
 */
public final class TelemetryClientFactory extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(Context context, Looper looper,
      ClientSettings settings, Object extra,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener onFailed) {
    // The API options must be TelemetryLoggingOptions or null; any other type fails here with
    // ClassCastException.
    TelemetryLoggingOptions options = (TelemetryLoggingOptions) extra;
    return new TelemetryServiceConnection(context, looper, settings, options,
        connectionCallbacks, onFailed);
  }
}
