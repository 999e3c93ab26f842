package com.ixvera.globalchat.feature.weldelia.viewmodel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UploadCommentFunction implements Function1 {
  public final File firstFile;

  public final File secondFile;

  public final WeldeLiaDetailViewModel viewModel;

  public final String text;

  public final String extra;

  public UploadCommentFunction(
      WeldeLiaDetailViewModel viewModel, File f1, File f2, String text, String extra) {
    this.firstFile = f1;
    this.secondFile = f2;
    this.viewModel = viewModel;
    this.text = text;
    this.extra = extra;
  }

  /**
   * Runs with the upload's result string. The two files, text and extra captured at construction
   * pass through unchanged, in the order onUploadSuccess expects.
   */
  @Override
  public final Object invoke(Object urls) {
    // Same steps as CommentImageUploadCollector.onUploadSuccess: text is the post id, extra the
    // comment text; the source copy is deleted only when it differs from the compressed file.
    if (secondFile != firstFile) {
      firstFile.delete();
    }
    secondFile.delete();
    viewModel.addTextCommentWithImage(text, extra != null ? extra : "", (String) urls);
    return Unit.INSTANCE;
  }
}
