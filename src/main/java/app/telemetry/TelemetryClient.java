package app.telemetry;

import android.content.Context;
import android.os.Handler;

import app.gmsapi.ApiCall;
import app.gmsapi.ApiCallRunner;
import app.gmsapi.ApiManager;
import app.gmsapi.BuiltApiCall;
import app.gmsapi.QueuedCall;
import app.gmsapi.TelemetryDataCall;
import app.gmsbase.TelemetryFeatures;
import app.tasks.ResultTask;
import app.tasks.ResultTaskSource;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.TelemetryData;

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
  public final ResultTask sendData(TelemetryData data) {
    ApiCall.Builder builder = new ApiCall.Builder();
    builder.remoteCall = new TelemetryDataCall(data);

    // The call declares that it requires the telemetry feature.
    Feature[] requested = {TelemetryFeatures.feature};
    BuiltApiCall call = new BuiltApiCall(builder, requested, false);

    ResultTaskSource source = new ResultTaskSource();
    ApiManager hub = h;
    hub.getClass();
    Handler handler = hub.handler;
    ApiCallRunner adapter = new ApiCallRunner(call, source, g);
    QueuedCall message = new QueuedCall(adapter, hub.callCounter.get(), this);
    // The call is only posted here, and the returned task is completed later through source.
    handler.sendMessage(handler.obtainMessage(4, message));
    return source.task;
  }
}
