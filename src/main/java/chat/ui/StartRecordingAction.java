/*
 * Starts a voice recording when invoked. Without RECORD_AUDIO permission it only launches the
 * permission request. With permission, it configures the AudioRecorder's MediaRecorder to write a
 * timestamped .m4a file in an audio folder of the cache dir and records the start time. Only if
 * that succeeds does it reset the recording UI states and launch a coroutine running
 * VoiceRecordingTimer. The isRecording, elapsedSeconds and isCancelled states are shared between
 * this action and that timer, and the timer's Job is kept in recordingJob.
 */
package chat.ui;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import com.ixvera.globalchat.core.audio.AudioRecorder;
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class StartRecordingAction implements Function0 {
    public final Context context;
    public final AudioRecorder recorder;
    public final CoroutineScope scope;
    public final ActivityResultLauncher<String> permissionLauncher;
    public final MutableState<Boolean> isRecording;
    public final MutableIntState elapsedSeconds;
    public final MutableState<Boolean> isCancelled;
    public final MutableState<Float> dragOffset;
    public final ChatViewModel viewModel;
    public final MutableState<Job> recordingJob;

    public StartRecordingAction(Context context, AudioRecorder recorder, CoroutineScope scope, ActivityResultLauncher<String> permissionLauncher, MutableState<Boolean> isRecording, MutableIntState elapsedSeconds, MutableState<Boolean> isCancelled, MutableState<Float> dragOffset, ChatViewModel viewModel, MutableState<Job> recordingJob) {
        this.context = context;
        this.recorder = recorder;
        this.scope = scope;
        this.permissionLauncher = permissionLauncher;
        this.isRecording = isRecording;
        this.elapsedSeconds = elapsedSeconds;
        this.isCancelled = isCancelled;
        this.dragOffset = dragOffset;
        this.viewModel = viewModel;
        this.recordingJob = recordingJob;
    }

    @Override
    public final Object invoke() {
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result takes the permission-request
        // branch.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") == 0) {
            AudioRecorder recorder = this.recorder;
            Context recorderContext = recorder.context;
            String startRecording;
            // Records AAC into a new file under the cache dir; a null path means the start failed.
            try {
                File cacheDir = recorderContext.getCacheDir();
                File audioDir = new File(cacheDir, "audio");
                if (!audioDir.exists()) {
                    audioDir.mkdirs();
                }
                // The name uses the current time in milliseconds, so two starts in the same
                // millisecond get the same path.
                String fileName = "voice_" + System.currentTimeMillis() + ".m4a";
                recorder.outputPath = new File(audioDir, fileName).getAbsolutePath();
                MediaRecorder mediaRecorder;
                // From API 31 the recorder is built with that context. Older versions use the
                // no-argument constructor.
                if (Build.VERSION.SDK_INT >= 31) {
                    mediaRecorder = new MediaRecorder(recorderContext);
                } else {
                    mediaRecorder = new MediaRecorder();
                }
                // Stored on the AudioRecorder before configuration, so the object is reachable
                // from the recorder even if a later setter throws.
                recorder.recorder = mediaRecorder;
                // MediaRecorder requires the audio source before the output format, and the
                // encoder after the format. Reordering these calls makes them throw
                // IllegalStateException, which the catch below turns into a failed start.
                mediaRecorder.setAudioSource(1);
                mediaRecorder.setOutputFormat(2);
                mediaRecorder.setAudioEncoder(3);
                mediaRecorder.setAudioEncodingBitRate(96000);
                mediaRecorder.setAudioSamplingRate(44100);
                mediaRecorder.setOutputFile(recorder.outputPath);
                // prepare must come after the output file is set and before start.
                mediaRecorder.prepare();
                mediaRecorder.start();
                // The start time is taken after start returns, so it measures from when recording
                // actually began.
                recorder.startTime = System.currentTimeMillis();
                startRecording = recorder.outputPath;
            } catch (IOException | RuntimeException e) {
                // A failed setup or start releases the recorder, and the UI state below is left untouched.
                recorder.releaseRecorder();
                // Recording is treated as started only when this stays non-null.
                startRecording = null;
            }
            if (startRecording != null) {
                this.isRecording.setValue(true);
                // Set to 60 before the timer coroutine launches. The timer receives this same
                // state object.
                this.elapsedSeconds.setIntValue(60);
                this.isCancelled.setValue(false);
                // The cancel flag and drag offset are cleared so that state left from a previous
                // gesture does not carry into the new recording.
                this.dragOffset.setValue(Float.valueOf(0.0f));
                // The job running a VoiceRecordingTimer replaces whatever recordingJob held before.
                this.recordingJob.setValue(BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> VoiceRecordingTimerKt.VoiceRecordingTimer(scope, recorder, this.viewModel, this.elapsedSeconds, this.isRecording, this.isCancelled, continuation)));
            }
        } else {
            // This branch does not start recording, and nothing here retries after the user
            // answers, so the action must be invoked again.
            this.permissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
