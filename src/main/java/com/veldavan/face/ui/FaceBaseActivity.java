package com.veldavan.face.ui;

import android.app.Activity;
import android.os.Bundle;
import dtf.ui.ActivityStack;

/** A page of the library: kept in ActivityStack while it lives, so the flow's timeout can end it. */
public class FaceBaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.INSTANCE.activities.add(this);
        // Removing nothing recomputes whether a page is open, which cancels the flow's timeout.
        ActivityStack.INSTANCE.remove(null);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.INSTANCE.remove(this);
        super.onDestroy();
    }
}
