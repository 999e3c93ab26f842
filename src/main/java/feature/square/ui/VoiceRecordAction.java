/*
 * Runs a VoiceRecordViewModel action on each call: index 0 calls stopRecording and any other index
 * calls removeVideo, then returns kotlin.Unit.
 */
package feature.square.ui;

import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel;

public final class VoiceRecordAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final int switching;
  public final VoiceRecordViewModel $viewModel;

  /**
   * The index is stored once, so one instance always triggers the same view model method.
   */
  public VoiceRecordAction(VoiceRecordViewModel voiceRecordViewModel, int i) {
    this.switching = i;
    this.$viewModel = voiceRecordViewModel;
  }

  @Override
  public final kotlin.Unit invoke() {
    switch (this.switching) {
      case 0: {
        this.$viewModel.stopRecording();
        return kotlin.Unit.INSTANCE;
      }
      default: {
        this.$viewModel.removeVideo();
        return kotlin.Unit.INSTANCE;
      }
    }
  }

}
