package com.ixvera.globalchat.feature.weldelia.viewmodel;

import kotlin.jvm.functions.Function1;

public final class FloatValueFunction implements Function1 {
  /**
   * Fixed at construction; only 0 is told apart, and every other value takes the same path.
   */
  public final int mode;

  public FloatValueFunction(int mode) {
    this.mode = mode;
  }

  // Mode 0 forwards to the upload coroutine, any other mode to the view model.
  @Override
  public final Object invoke(Object progressObj) {
    if (mode == 0) {
      // The cast unboxes a Float, so a null argument throws NullPointerException and a non-Float
      // throws ClassCastException before either handler runs.
      return WeldeLiaDetailViewModel$uploadImageAndSendComment$1$1.onUploadProgress((float) progressObj);
    }
    return WeldeLiaDetailViewModel.onUploadProgress((float) progressObj);
  }
}
