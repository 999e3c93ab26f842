package feature.square.ui;

import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel;

public final class VoiceRecordAction implements l9.a_2 {
  public final int switching;
  public final VoiceRecordViewModel $viewModel;

  public VoiceRecordAction(VoiceRecordViewModel voiceRecordViewModel, int i) {
    this.switching = i;
    this.$viewModel = voiceRecordViewModel;
  }

  @Override
  public final Object invoke() {
    // Only 0 stops recording. Every other value, including negatives, removes the video.
    switch (this.switching) {
      case 0: {
        this.$viewModel.stopRecording();
        return y8.c0_2.a;
      }
      default: {
        this.$viewModel.removeVideo();
        return y8.c0_2.a;
      }
    }
  }

}
