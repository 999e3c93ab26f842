/*
 * Sends a MediaPlayer completion event to one of three handlers, chosen by the mode fixed at
 * construction. Modes 0 and 1 forward the stored player and the reporting player to static
 * handlers on two view model classes. The two-argument constructor sets mode 2 and stores a
 * ClearErrorAction, so completion stops the stored player and then runs that action.
 */
package com.ixvera.globalchat.feature.improve.viewmodel;

import android.media.MediaPlayer;

import androidx.lifecycle.ViewModel;

import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel;

import chat.ui.ClearErrorAction;

public final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    // 0: ImproveVoiceViewModel, 1: VoiceSquareViewModel, otherwise stop and run the callback
    public final int mode;
    public final MediaPlayer player;
    /**
     * Holds either a view model or a ClearErrorAction; its runtime type has to match mode, because
     * onCompletion casts it without checking.
     */
    public final Object target;

    public VoiceCompletionListener(ViewModel viewModel, MediaPlayer player, int mode) {
        this.mode = mode;
        this.target = viewModel;
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0:
                // Both the player captured at construction and the player reporting completion are
                // passed on, and they need not be the same object.
                ImproveVoiceViewModel.onPlaybackCompleted((ImproveVoiceViewModel) target, player, mediaPlayer);
                return;
            case 1:
                VoiceSquareViewModel.handlePlaybackCompletion((VoiceSquareViewModel) target, player, mediaPlayer);
                return;
            default:
                // Stops the captured player, not the argument, before running the action.
                player.stop();
                ((ClearErrorAction) target).invoke();
                return;
        }
    }

    public VoiceCompletionListener(MediaPlayer player, ClearErrorAction clearErrorAction) {
        this.mode = 2;
        this.player = player;
        this.target = clearErrorAction;
    }
}
