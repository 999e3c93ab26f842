package app.media.decoder;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.Subtitle;

import java.util.ArrayDeque;

import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleDecoderException;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

/**
 * Pools 10 input buffers and 2 output buffers. Only one input may be out between
 * dequeueInputBuffer() and queueInputBuffer().
 */
public abstract class BufferDecoder implements SubtitleDecoder {
    public final ArrayDeque<InputBuffer> availableInputs = new ArrayDeque<>();
    /**
     * Long.MIN_VALUE + 1 marks "no start time set". It is kept distinct from Long.MIN_VALUE, which
     * queueInputBuffer() accepts as an input time.
     */
    public long outputStartTimeUs = C.TIME_UNSET;
    public final ArrayDeque<InputBuffer> queuedInputs;
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputs;
    public long nextInputIndex;
    public long playbackPositionUs;
    public InputBuffer dequeuedInput;

    public BufferDecoder() {
        for (int i = 0; i < 10; i++) {
            availableInputs.add(new InputBuffer());
        }
        availableOutputs = new ArrayDeque<>();
        // With two outputs, dequeueOutputBuffer() returns null once both are out, until one is
        // released through release().
        for (int i = 0; i < 2; i++) {
            // hands released output buffers back to this decoder
            OutputBuffer outputBuffer = new OutputBuffer();
            outputBuffer.owner = this;
            availableOutputs.add(outputBuffer);
        }
        queuedInputs = new ArrayDeque<>();
    }

    @Override
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        this.outputStartTimeUs = outputStartTimeUs;
    }

    @Override
    public final void setPositionUs(long playbackPositionUs) {
        // dequeueOutputBuffer() only consumes queued inputs whose timeUs is at or before this
        // position.
        this.playbackPositionUs = playbackPositionUs;
    }

    @Override
    public final SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        // A second dequeueInputBuffer() before queueInputBuffer() fails this check. An empty pool
        // returns null and leaves nothing dequeued.
        Assertions.checkState(dequeuedInput == null);
        if (availableInputs.isEmpty()) {
            return null;
        }
        InputBuffer pollFirst = availableInputs.pollFirst();
        dequeuedInput = pollFirst;
        return pollFirst;
    }

    @Override
    public final void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
        // queueInputBuffer() accepts only the buffer that the last dequeueInputBuffer() returned.
        Assertions.checkArgument(inputBuffer == dequeuedInput);
        InputBuffer queued = (InputBuffer) inputBuffer;
        long timeUs = queued.timeUs;
        // inputs that end before the output start time are dropped
        if (timeUs == Long.MIN_VALUE || outputStartTimeUs == C.TIME_UNSET || timeUs >= outputStartTimeUs) {
            // The index rises by one per queued input. compareTo uses it to order inputs with
            // equal timeUs.
            queued.decodeOrderIndex = nextInputIndex;
            nextInputIndex++;
            ArrayDeque<InputBuffer> later = new ArrayDeque<>();
            while (!queuedInputs.isEmpty() && queuedInputs.peekLast().compareTo(queued) > 0) {
                later.addFirst(queuedInputs.pollLast());
            }
            queuedInputs.add(queued);
            queuedInputs.addAll(later);
        } else {
            queued.clear();
            availableInputs.add(queued);
        }
        dequeuedInput = null;
    }

    @Override
    public void flush() {
        nextInputIndex = 0L;
        playbackPositionUs = 0L;
        while (!queuedInputs.isEmpty()) {
            InputBuffer pollFirst = queuedInputs.poll();
            pollFirst.clear();
            availableInputs.add(pollFirst);
        }
        InputBuffer inputBuffer = dequeuedInput;
        if (inputBuffer != null) {
            inputBuffer.clear();
            availableInputs.add(inputBuffer);
            dequeuedInput = null;
        }
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        if (availableOutputs.isEmpty()) {
            return null;
        }
        while (!queuedInputs.isEmpty()) {
            InputBuffer inputBuffer = queuedInputs.peek();
            if (inputBuffer.timeUs > playbackPositionUs) {
                break;
            }
            InputBuffer poll = queuedInputs.poll();
            boolean hasFlag = poll.isEndOfStream();
            // An end-of-stream input becomes an end-of-stream output without being decoded.
            if (hasFlag) {
                SubtitleOutputBuffer pollFirst = availableOutputs.pollFirst();
                pollFirst.addFlag(C.BUFFER_FLAG_END_OF_STREAM);
                poll.clear();
                availableInputs.add(poll);
                return pollFirst;
            }
            decode(poll);
            // With no new data the input is pooled again and the loop goes on to the next one.
            if (isNewSubtitleDataAvailable()) {
                Subtitle subtitle = createOutputBuffer();
                SubtitleOutputBuffer pollFirst2 = availableOutputs.pollFirst();
                long timeUs = poll.timeUs;
                // The time and the subsample offset both take the input's timeUs.
                pollFirst2.setContent(timeUs, subtitle, timeUs);
                poll.clear();
                availableInputs.add(poll);
                return pollFirst2;
            }
            poll.clear();
            availableInputs.add(poll);
        }
        return null;
    }

    @Override
    public void release() {
    }

    public abstract Subtitle createOutputBuffer();

    public abstract void decode(InputBuffer inputBuffer);

    public abstract boolean isNewSubtitleDataAvailable();

    public static final class InputBuffer extends SubtitleInputBuffer implements Comparable {
        public long decodeOrderIndex;

        /**
         * Flag-4 buffers sort after all others. The rest sort by timeUs, then by decodeOrderIndex.
         * Example: equal timeUs with indices 3 and 5 gives -1.
         */
        @Override
        public final int compareTo(Object obj) {
            InputBuffer inputBuffer = (InputBuffer) obj;
            boolean hasFlag = isEndOfStream();
            if (hasFlag != inputBuffer.isEndOfStream()) {
                if (isEndOfStream()) {
                    return 1;
                }
            } else {
                long j = this.timeUs - inputBuffer.timeUs;
                if (j == 0) {
                    j = this.decodeOrderIndex - inputBuffer.decodeOrderIndex;
                    if (j == 0) {
                        return 0;
                    }
                }
                if (j > 0) {
                    return 1;
                }
            }
            return -1;
        }
    }

    public static final class OutputBuffer extends SubtitleOutputBuffer {
        public BufferDecoder owner;

        @Override
        public final void release() {
            BufferDecoder bufferDecoder = owner;
            bufferDecoder.getClass();
            clear();
            bufferDecoder.availableOutputs.add(this);
        }
    }
}
