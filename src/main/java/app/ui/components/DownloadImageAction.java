/*
 * Starts a download of the image currently selected in a list: it looks up the URL at the index
 * held in indexState, shows a short toast, logs the URL and launches a DownloadImageTask in the
 * given coroutine scope. The task receives the view model, URL, context and the shared
 * pendingDownloads set; invoke does not wait for the launched task.
 */
package app.ui.components;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;

import com.ixvera.globalchat.core.ui.components.DownloadImageTask;
import com.ixvera.globalchat.core.ui.viewmodel.CommonViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DownloadImageAction implements Function0 {

    public final List images;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableIntState indexState;
    public final CommonViewModel viewModel;
    public final Set pendingDownloads;

    public DownloadImageAction(
            List images,
            Context context,
            CoroutineScope scope,
            MutableIntState indexState,
            CommonViewModel viewModel,
            Set pendingDownloads) {
        this.images = images;
        this.context = context;
        this.scope = scope;
        this.indexState = indexState;
        this.viewModel = viewModel;
        this.pendingDownloads = pendingDownloads;
    }

    @Override
    public final Object invoke() {
        String url;
        // getOrNull yields null for an index outside the list, for example index 3 in a
        // three-element list, and the action then ends with no toast or launch; a non-null element
        // must be a String or the cast throws.
        url = (String) CollectionsKt.getOrNull(images, indexState.getIntValue());
        if (url == null) {
            return Unit.INSTANCE;
        }
        Toast.makeText(context, context.getString(com.ixvera.globalchat.R.string.media_image_downloading), 0).show();
        Log.d("originalUrl***", url);
        BuildersKt.launch(
                scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new DownloadImageTask(viewModel, url, context, pendingDownloads));
        return Unit.INSTANCE;
    }
}
