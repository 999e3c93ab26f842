/*
 * Receives the outcome of a post's voice duration lookup. A non-null Integer is logged with the
 * post's video URL and stored through updatePostDuration. Otherwise the second argument is read as
 * an Exception and its message is logged. It returns Unit in both cases.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel;

import com.ixvera.globalchat.data.model.WeldeLia;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeldeLiaCompletionCallback implements Function2 {
  public final WeldeLia post;

  public final WeldeLiaDetailViewModel viewModel;

  public WeldeLiaCompletionCallback(WeldeLiaDetailViewModel viewModel, WeldeLia post) {
    this.post = post;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object argInvoke, Object error) {
    // The voice-duration callback of loadVoiceDuration.
    Integer duration = (Integer) argInvoke;
    if (duration != null) {
      Log.d("WeldeLiaDetailViewModel", "语音时长获取成功: " + post.getVideoUrl() + " -> " + duration + " 秒");
      viewModel.updatePostDuration(duration.intValue());
    } else {
      // The error itself may be null; the log then prints null in place of a message.
      Exception e = (Exception) error;
      Log.e("WeldeLiaDetailViewModel", "语音时长获取失败8: " + post.getVideoUrl() + ", error: " + (e != null ? e.getMessage() : null));
    }
    return Unit.INSTANCE;
  }
}
