package app.media.source;

import android.net.Uri;

import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.upstream.i_2;

import j1.f_2;

import java.io.IOException;
import java.util.List;

/**
 * Wraps an upstream parser factory and narrows each parsed result to the given stream keys.
 */
public final class StreamKeyFilterFactory<T extends StreamKeyFilterable<T>> implements i_2.a_2<T> {
    public final i_2.a_2<? extends T> upstreamFactory;
    public final List<StreamKey> streamKeys;

    public StreamKeyFilterFactory(i_2.a_2<? extends T> upstreamFactory, List<StreamKey> streamKeys) {
        this.upstreamFactory = upstreamFactory;
        this.streamKeys = streamKeys;
    }

    @Override
    public final Object a(Uri uri, f_2 input) throws IOException {
        StreamKeyFilterable playlist = (StreamKeyFilterable) upstreamFactory.a(uri, input);
        List<StreamKey> streamKeys = this.streamKeys;
        // A null or empty key list means no narrowing, so the upstream result is returned
        // unchanged.
        return streamKeys == null || streamKeys.isEmpty() ? playlist : (StreamKeyFilterable) playlist.copyWithStreamKeys(streamKeys);
    }
}
