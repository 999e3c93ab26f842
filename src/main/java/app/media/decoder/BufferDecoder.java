package app.media.decoder;

import androidx.appcompat.app.h;

import app.ui.e0_2;

import java.util.ArrayDeque;

import s2.i_2;
import s2.j_2;
import s2.k_2;
import s2.l_2;

/**
 * Pools 10 input buffers and 2 output buffers. Only one input may be out between e() and f().
 */
public abstract class BufferDecoder implements i_2 {
    public final ArrayDeque<InputBuffer> availableInputs = new ArrayDeque<>();
    /**
     * Long.MIN_VALUE + 1 marks "no start time set". It is kept distinct from Long.MIN_VALUE, which
     * f() accepts as an input time.
     */
    public long outputStartTimeUs = -9223372036854775807L;
    public final ArrayDeque<InputBuffer> queuedInputs;
    public final ArrayDeque<l_2> availableOutputs;
    public long nextInputIndex;
    public long playbackPositionUs;
    public InputBuffer dequeuedInput;

    public BufferDecoder() {
        for (int i = 0; i < 10; i++) {
            availableInputs.add(new InputBuffer());
        }
        availableOutputs = new ArrayDeque<>();
        // With two outputs, d() returns null once both are out, until one is released through i().
        for (int i = 0; i < 2; i++) {
            // hands released output buffers back to this decoder
            androidx.compose.ui.graphics.colorspace.d_2 callback = new androidx.compose.ui.graphics.colorspace.d_2(this, 6);
            OutputBuffer outputBuffer = new OutputBuffer();
            outputBuffer.owner = callback;
            availableOutputs.add(outputBuffer);
        }
        queuedInputs = new ArrayDeque<>();
    }

    @Override
    public final void a(long outputStartTimeUs) {
        this.outputStartTimeUs = outputStartTimeUs;
    }

    @Override
    public final void b(long playbackPositionUs) {
        // d() only consumes queued inputs whose a0 is at or before this position.
        this.playbackPositionUs = playbackPositionUs;
    }

    @Override
    public final Object e() throws k1.d_2 {
        // A second e() before f() fails this check. An empty pool returns null and leaves nothing
        // dequeued.
        h1.a_2.e(dequeuedInput == null);
        ArrayDeque<InputBuffer> availableInputs = this.availableInputs;
        if (availableInputs.isEmpty()) {
            return null;
        }
        InputBuffer pollFirst = availableInputs.pollFirst();
        dequeuedInput = pollFirst;
        return pollFirst;
    }

    @Override
    public final void f(k_2 inputBuffer) throws k1.d_2 {
        // f() accepts only the buffer that the last e() returned.
        h1.a_2.b(inputBuffer == dequeuedInput);
        InputBuffer queued = (InputBuffer) inputBuffer;
        long timeUs = queued.a0;
        // inputs that end before the output start time are dropped
        if (timeUs == Long.MIN_VALUE || outputStartTimeUs == -9223372036854775807L || timeUs >= outputStartTimeUs) {
            // The index rises by one per queued input. compareTo uses it to order inputs with
            // equal a0.
            queued.decodeOrderIndex = nextInputIndex;
            nextInputIndex = 1 + nextInputIndex;
            queuedInputs.add(queued);
        } else {
            queued.h();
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
            int unused = e0_2.a_5;
            pollFirst.h();
            availableInputs.add(pollFirst);
        }
        InputBuffer inputBuffer = dequeuedInput;
        if (inputBuffer != null) {
            inputBuffer.h();
            availableInputs.add(inputBuffer);
            dequeuedInput = null;
        }
    }

    @Override
    public l_2 d() throws j_2 {
        if (availableOutputs.isEmpty()) {
            return null;
        }
        while (!queuedInputs.isEmpty()) {
            InputBuffer inputBuffer = queuedInputs.peek();
            int unused = e0_2.a_5;
            if (inputBuffer.a0 > playbackPositionUs) {
                break;
            }
            InputBuffer poll = queuedInputs.poll();
            boolean hasFlag = poll.g(4);
            ArrayDeque<InputBuffer> availableInputs = this.availableInputs;
            // An input with flag 4 becomes an output with flag 4 without being decoded.
            if (hasFlag) {
                l_2 pollFirst = availableOutputs.pollFirst();
                pollFirst.e(4);
                poll.h();
                availableInputs.add(poll);
                return pollFirst;
            }
            decode(poll);
            // With no new data the input is pooled again and the loop goes on to the next one.
            if (isNewSubtitleDataAvailable()) {
                h subtitle = createOutputBuffer();
                l_2 pollFirst2 = availableOutputs.pollFirst();
                long timeUs = poll.a0;
                // W and Z both take the input's a0.
                pollFirst2.W = timeUs;
                pollFirst2.Y = subtitle;
                pollFirst2.Z = timeUs;
                poll.h();
                availableInputs.add(poll);
                return pollFirst2;
            }
            poll.h();
            availableInputs.add(poll);
        }
        return null;
    }

    @Override
    public void release() {
    }

    public abstract h createOutputBuffer();

    public abstract void decode(InputBuffer inputBuffer);

    public abstract boolean isNewSubtitleDataAvailable();

    public static final class InputBuffer extends k_2 implements Comparable {
        public long decodeOrderIndex;

        /**
         * Flag-4 buffers sort after all others. The rest sort by a0, then by decodeOrderIndex.
         * Example: equal a0 with indices 3 and 5 gives -1.
         */
        @Override
        public final int compareTo(Object obj) {
            InputBuffer inputBuffer = (InputBuffer) obj;
            boolean hasFlag = g(4);
            if (hasFlag != inputBuffer.g(4)) {
                if (g(4)) {
                    return 1;
                }
            } else {
                long j = this.a0 - inputBuffer.a0;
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

    public static final class OutputBuffer extends l_2 {
        public androidx.compose.ui.graphics.colorspace.d_2 owner;

        @Override
        public final void i() {
            BufferDecoder bufferDecoder = (BufferDecoder) owner.d;
            bufferDecoder.getClass();
            h();
            bufferDecoder.availableOutputs.add(this);
        }
    }
}
