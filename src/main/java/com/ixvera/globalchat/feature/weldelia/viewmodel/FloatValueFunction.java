package com.ixvera.globalchat.feature.weldelia.viewmodel;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatValueFunction implements Function1 {
  /**
   * Fixed at construction; only 0 is told apart, and every other value takes the same path.
   */
  public final int mode;

  public FloatValueFunction(int mode) {
    this.mode = mode;
  }

  // Both modes log the upload progress (mode 0 the comment image, any other mode the voice reply).
  @Override
  public final Object invoke(Object progressObj) {
    if (mode == 0) {
      // The cast unboxes a Float, so a null argument throws NullPointerException and a non-Float
      // throws ClassCastException before either handler runs.
      Log.d("WeldeLiaDetailViewModel", "上传进度: " + (float) progressObj);
      return Unit.INSTANCE;
    }
    Log.d("WeldeLiaDetailViewModel", "上传进度: " + (float) progressObj);
    return Unit.INSTANCE;
  }
}
