/*
 * Runs when the location switch is pressed, reading the current VoiceRecordUiState from a Compose
 * State. If location is off, it asks the view model to fetch the country when coarse location
 * permission is granted, and otherwise sets the shared permission-denied state to true. If
 * location is already on, it only calls toggleLocationSwitch.
 */
package feature.square.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;

import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordUiState;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel;

public final class LocationSwitchAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final Context $context;
  public final VoiceRecordViewModel $viewModel;
  public final State $uiState$delegate;
  public final MutableState $permissionDenied$delegate;

  public LocationSwitchAction(Context context, VoiceRecordViewModel voiceRecordViewModel, State state, MutableState mutableState) {
    $context = context;
    $viewModel = voiceRecordViewModel;
    $uiState$delegate = state;
    $permissionDenied$delegate = mutableState;
  }

  @Override
  public final kotlin.Unit invoke() {
    if (!((VoiceRecordUiState) $uiState$delegate.getValue()).getLocationEnabled()) {
      // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) only when the permission
      // is held, so a denied result such as -1 takes the else branch.
      if (ContextCompat.checkSelfPermission($context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
        $viewModel.fetchCountryFromLocation();
      } else {
        // The flag is written, not read, so the composable that owns this MutableState sees the
        // change on its next recomposition.
        $permissionDenied$delegate.setValue(Boolean.TRUE);
      }
    } else {
      $viewModel.toggleLocationSwitch();
    }
    return kotlin.Unit.INSTANCE;
  }
}
