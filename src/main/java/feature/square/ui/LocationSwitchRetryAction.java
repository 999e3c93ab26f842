/*
 * Makes the same choice as LocationSwitchAction on each call: fetch the country when location is
 * off and coarse location permission is granted, flag the permission as denied when it is off and
 * not granted, or call toggleLocationSwitch when it is on. It implements the raw Function0 type,
 * so invoke returns Object.
 */
package feature.square.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;

import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordUiState;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel;

public final class LocationSwitchRetryAction implements kotlin.jvm.functions.Function0 {
  public final Context $context;
  public final VoiceRecordViewModel $viewModel;
  public final State $uiState$delegate;
  public final MutableState $permissionDenied$delegate;

  public LocationSwitchRetryAction(Context context, VoiceRecordViewModel voiceRecordViewModel, State state, MutableState mutableState) {
    $context = context;
    $viewModel = voiceRecordViewModel;
    $uiState$delegate = state;
    $permissionDenied$delegate = mutableState;
  }

  @Override
  public final Object invoke() {
    if (!((VoiceRecordUiState) $uiState$delegate.getValue()).getLocationEnabled()) {
      // A result of 0 means granted; any other value marks the permission as denied instead of
      // fetching.
      if (ContextCompat.checkSelfPermission($context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
        $viewModel.fetchCountryFromLocation();
      } else {
        $permissionDenied$delegate.setValue(Boolean.TRUE);
      }
    } else {
      $viewModel.toggleLocationSwitch();
    }
    return kotlin.Unit.INSTANCE;
  }
}
