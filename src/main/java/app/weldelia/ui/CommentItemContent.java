/*
 * Captures the full argument list of one comment-row composable and replays it on demand. The
 * constructor copies each value into a final field, and invoke casts the incoming composer and
 * flags and then forwards every stored field, plus that composer, to
 * WeldeLiaDetailScreenKt.showCommentItem. The fields are final, so every replay passes the same
 * values.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.VoiceComment;

/**
 * Holds every argument of WeldeLiaDetailScreenKt.showCommentItem so the call can be made again
 * later with the same values. The field order has to match that call's parameter order.
 */
public final class CommentItemContent implements l9.p_2 {
   public final VoiceComment comment;
   public final String text;
   public final int index;
   public final boolean expanded;
   public final float progress;
   public final boolean playing;
   public final String avatarUrl;
   public final boolean muted;
   public final l9.a_2 onPlay;
   public final l9.a_2 onPause;
   public final l9.a_2 onDelete;
   public final l9.a_2 onReply;
   public final l9.l_2 onSeek;
   public final l9.a_2 onLike;
   public final l9.a_2 onShare;
   public final l9.l_2 onSelect;
   /**
    * These three flag words go back to showCommentItem exactly as captured, as its last three
    * arguments in the order changed, changed1, defaults.
    */
   public final int changed;
   public final int changed1;
   public final int defaults;

   public CommentItemContent(VoiceComment comment, String text, int index, boolean expanded, float progress, boolean playing, String avatarUrl, boolean muted, l9.a_2 onPlay, l9.a_2 onPause, l9.a_2 onDelete, l9.a_2 onReply, l9.l_2 onSeek, l9.a_2 onLike, l9.a_2 onShare, l9.l_2 onSelect, int changed, int changed1, int defaults) {
      this.comment = comment;
      this.text = text;
      this.index = index;
      this.expanded = expanded;
      this.progress = progress;
      this.playing = playing;
      this.avatarUrl = avatarUrl;
      this.muted = muted;
      this.onPlay = onPlay;
      this.onPause = onPause;
      this.onDelete = onDelete;
      this.onReply = onReply;
      this.onSeek = onSeek;
      this.onLike = onLike;
      this.onShare = onShare;
      this.onSelect = onSelect;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      return this.invoke((Composer) composer, ((Number) changedFlags).intValue());
   }

   public final Object invoke(Composer composer, int changedFlags) {
      // Only the composer comes from the caller. It is placed between onSelect and the stored flag
      // ints, and the received changedFlags value is not forwarded.
      return WeldeLiaDetailScreenKt.showCommentItem(this.comment, this.text, this.index, this.expanded, this.progress, this.playing, this.avatarUrl, this.muted, this.onPlay, this.onPause, this.onDelete, this.onReply, this.onSeek, this.onLike, this.onShare, this.onSelect, composer, this.changed, this.changed1, this.defaults);
   }
}
