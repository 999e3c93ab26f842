package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Telemetry client for {@code "ClientTelemetry.API"}. Each data send wraps the
 * payload in an API call and queues it on the API manager's handler.
 */
public final class TelemetryClient extends GoogleApi {

  public static final Api telemetryApi =
      new Api<>("ClientTelemetry.API", new TelemetryClientFactory(),
          new Api.ClientKey<>());

  public TelemetryClient(Context context, Api api, Api.ApiOptions options,
      GoogleApi.Settings settings) {
    super(context, api, options, settings);
  }

  /**
   * Never blocks: the method builds the call, posts it to the handler and returns the pending task
   * at once.
   */
  public final Task sendData(TelemetryData data) {
    TaskApiCall.Builder builder = TaskApiCall.builder();
    builder.run((client, source) -> {
      // Sends the data to the telemetry service, then completes the task with no result.
      ((TelemetryServiceProxy) ((TelemetryServiceConnection) client).getService()).log(data);
      ((TaskCompletionSource) source).setResult(null);
    });

    // The call declares that it requires the telemetry feature.
    Feature[] requested = {zaf.zaa};
    TaskApiCall call = builder.setFeatures(requested).setAutoResolveMissingFeatures(false).build();

    // The call is only posted to the API manager's handler here, and the returned task is
    // completed later.
    return doBestEffortWrite(call);
  }
}
