/*
 * Forwards an API result to the activity's handler by sending the Message supplied at
 * construction. An error sets arg1 to 1 before sending. Success sends the message as it is and
 * ignores the returned value, so arg1 is the only difference between the two outcomes.
 */
package dtf.ui;

import android.os.Message;

import com.veldavan.face.network.APICallback;
import com.veldavan.face.ui.FaceLoadingActivity;

public final class MessageApiCallback implements APICallback {
    public final FaceLoadingActivity activity;
    public final Message message;

    public MessageApiCallback(FaceLoadingActivity faceLoadingActivity, Message message) {
        this.activity = faceLoadingActivity;
        this.message = message;
    }

    @Override
    public final void onError(String str, String str2, String str3) {
        Message message = this.message;
        message.arg1 = 1;
        this.activity.handler.sendMessage(message);
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        this.activity.handler.sendMessage(this.message);
    }
}
