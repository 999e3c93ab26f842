/*
 * Declares the callbacks a component implements to receive lifecycle events from an IDTFragment
 * and its Activity, plus activity results and back presses.
 */
package app.face.ui;

import android.app.Activity;
import android.content.Intent;

import com.veldavan.face.api.IDTFragment;

public interface FaceLifecycleCallback {
    void onActivityResult(int i, int i2, Intent intent);

    boolean onBackPressed();

    void onCreate(IDTFragment iDTFragment, Activity activity);

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onViewAttach(IDTFragment iDTFragment, Activity activity);
}
