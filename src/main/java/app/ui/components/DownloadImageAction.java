package app.ui.components;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;

import com.ixvera.globalchat.core.ui.components.ImagePreviewDialogKt$DownloadImageTask;
import com.ixvera.globalchat.core.ui.viewmodel.CommonViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Set;

/**
 * Starts a download of the image at the current preview index.
 */
public final class DownloadImageAction implements Function0 {

    public final List images;
    public final Context context;
    public final w9.z_2 scope;
    public final MutableIntState indexState;
    public final CommonViewModel viewModel;
    public final Set pendingDownloads;

    public DownloadImageAction(
            List images,
            Context context,
            w9.z_2 scope,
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
        url = (String) z8.z_2.b0(indexState.getIntValue(), images);
        // When the lookup gives null, no toast is shown and no task is launched.
        if (url == null) {
            return Unit.INSTANCE;
        }
        // The short toast (0 is Toast.LENGTH_SHORT) appears before the task starts, whatever the
        // download's outcome.
        Toast.makeText(context, context.getString(com.ixvera.globalchat.R.string.media_image_downloading), 0).show();
        Log.d("originalUrl***", url);
        // The task runs in scope rather than on this call, and it receives pendingDownloads so it
        // can track its own entry.
        w9.f_2.b(
                scope,
                null,
                null,
                new ImagePreviewDialogKt$DownloadImageTask(viewModel, url, context, pendingDownloads, null),
                3);
        return Unit.INSTANCE;
    }
}
