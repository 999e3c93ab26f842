/*
 * Wraps a manifest parser: it parses with upstreamFactory, then narrows the result to the given
 * stream keys.
 */
package app.media.source;

import android.net.Uri;

import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.offline.FilterableManifest;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class StreamKeyFilterFactory<T extends FilterableManifest<T>> implements ParsingLoadable.Parser<T> {
    public final ParsingLoadable.Parser<? extends T> upstreamFactory;
    public final List<StreamKey> streamKeys;

    public StreamKeyFilterFactory(ParsingLoadable.Parser<? extends T> upstreamFactory, List<StreamKey> streamKeys) {
        this.upstreamFactory = upstreamFactory;
        this.streamKeys = streamKeys;
    }

    @Override
    public final T parse(Uri uri, InputStream input) throws IOException {
        T playlist = upstreamFactory.parse(uri, input);
        List<StreamKey> streamKeys = this.streamKeys;
        // With null or empty keys the parsed manifest comes back as it is. Otherwise copy returns
        // a manifest holding only the streams those keys name.
        return streamKeys == null || streamKeys.isEmpty() ? playlist : playlist.copy(streamKeys);
    }
}
