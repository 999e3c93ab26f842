package app.weldelia.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs VoiceReplyBottomBar. All 21 captured values are passed in constructor order,
 * followed by the Composer and the three ints. $playing, $playSeconds, $onCancelRecording and
 * $maxLength fill the bar's hasRecording, recordedSeconds, onSendRecording and language.
 */
public final class WeldeLiaInputLambda implements Function2 {
    public final String $text;
    public final Function1 $onTextChange;
    public final boolean $voiceMode;
    public final Function0 $onToggleMode;
    public final Uri $imageUri;
    public final Function0 $onRemoveImage;
    public final boolean $recording;
    public final int $recordSeconds;
    public final boolean $playing;
    public final int $playSeconds;
    public final boolean $sending;
    public final float $progress;
    public final Function0 $onStartRecording;
    public final Function0 $onStopRecording;
    public final Function0 $onCancelRecording;
    public final Function0 $onPlayRecording;
    public final Function0 $onDeleteRecording;
    public final Function0 $onPickImage;
    public final Function0 $onSend;
    public final int $maxLength;
    public final FocusRequester $focusRequester;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * The parameter order here must match the call in invoke. Many Function0 and boolean
     * parameters sit next to each other, so a swapped pair would still compile but wire the wrong
     * action or state.
     */
    public WeldeLiaInputLambda(String text, Function1 onTextChange, boolean voiceMode, Function0 onToggleMode, Uri imageUri, Function0 onRemoveImage, boolean recording, int recordSeconds, boolean playing, int playSeconds, boolean sending, float progress, Function0 onStartRecording, Function0 onStopRecording, Function0 onCancelRecording, Function0 onPlayRecording, Function0 onDeleteRecording, Function0 onPickImage, Function0 onSend, int maxLength, FocusRequester focusRequester, int changed, int changed1, int defaults) {
        this.$text = text;
        this.$onTextChange = onTextChange;
        this.$voiceMode = voiceMode;
        this.$onToggleMode = onToggleMode;
        this.$imageUri = imageUri;
        this.$onRemoveImage = onRemoveImage;
        this.$recording = recording;
        this.$recordSeconds = recordSeconds;
        this.$playing = playing;
        this.$playSeconds = playSeconds;
        this.$sending = sending;
        this.$progress = progress;
        this.$onStartRecording = onStartRecording;
        this.$onStopRecording = onStopRecording;
        this.$onCancelRecording = onCancelRecording;
        this.$onPlayRecording = onPlayRecording;
        this.$onDeleteRecording = onDeleteRecording;
        this.$onPickImage = onPickImage;
        this.$onSend = onSend;
        this.$maxLength = maxLength;
        this.$focusRequester = focusRequester;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        // $changed, $changed1 and $default are forwarded unmodified in that order, with no force
        // bit set. The two changed ints are separate values and must not be swapped. The bar has no
        // default parameters: its 21 parameters take three changed ints, the third being $default.
        int changed1 = this.$changed1;
        int defaults = this.$default;
        WeldeLiaDetailScreenKt.VoiceReplyBottomBar(this.$text, this.$onTextChange, this.$voiceMode, this.$onToggleMode, this.$imageUri, this.$onRemoveImage, this.$recording, this.$recordSeconds, this.$playing, this.$playSeconds, this.$sending, this.$progress, this.$onStartRecording, this.$onStopRecording, this.$onCancelRecording, this.$onPlayRecording, this.$onDeleteRecording, this.$onPickImage, this.$onSend, this.$maxLength, this.$focusRequester, composer, this.$changed, changed1, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
