package media.video;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;

/** A collection of track groups. */
public final class Tracks {

  /** Information about the tracks of one track group. */
  public static final class Group {
    public final TrackGroup mediaTrackGroup;
    public final boolean adaptiveSupported;
    public final int[] trackSupport;
    public final boolean[] trackSelected;
    public final int length;

    static {
      Util.intToStringMaxRadix(0);
      Util.intToStringMaxRadix(1);
      Util.intToStringMaxRadix(3);
      Util.intToStringMaxRadix(4);
    }

    /**
     * Constructs a Group.
     *
     * <p>The lengths of {@code tracksSupport} and {@code tracksSelected} must both equal the number
     * of tracks in {@code trackGroup}.
     *
     * @param trackGroup The track group to which the tracks belong.
     * @param adaptiveSupported Whether adaptation between tracks in the group is supported.
     * @param tracksSupport The support value of each track.
     * @param tracksSelected True for each selected track.
     */
    public Group(
        TrackGroup trackGroup,
        boolean adaptiveSupported,
        int[] tracksSupport,
        boolean[] tracksSelected) {
      // length comes from the track group, so both arrays must have exactly that many entries
      // before the check below passes.
      length = trackGroup.length;
      Assertions.checkArgument(length == tracksSupport.length && length == tracksSelected.length);
      this.mediaTrackGroup = trackGroup;
      // Ignore adaptiveSupported if only one track is present.
      this.adaptiveSupported = adaptiveSupported && length > 1;
      // The arrays are cloned so later writes to the caller's arrays cannot change this group or
      // its equals and hashCode results.
      this.trackSupport = tracksSupport.clone();
      this.trackSelected = tracksSelected.clone();
    }

    /**
     * Returns the type of the tracks in the group.
     */
    public int getType() {
      return mediaTrackGroup.type;
    }

    /**
     * Returns whether the track at the given {@code trackIndex} has the support value 4.
     */
    public boolean isTrackSupported(int trackIndex) {
      // Only the exact value 4 counts, and every other support value gives false. An index outside
      // 0 to length-1 throws ArrayIndexOutOfBoundsException.
      return trackSupport[trackIndex] == 4;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      Group group = (Group) obj;
      // length is not compared because it is read from mediaTrackGroup, which is compared.
      return adaptiveSupported == group.adaptiveSupported
          && mediaTrackGroup.equals(group.mediaTrackGroup)
          && Arrays.equals(trackSupport, group.trackSupport)
          && Arrays.equals(trackSelected, group.trackSelected);
    }

    @Override
    public int hashCode() {
      // Uses the same four fields that equals compares, so equal groups always hash equally.
      int result = mediaTrackGroup.hashCode();
      result = 31 * result + (adaptiveSupported ? 1 : 0);
      result = 31 * result + Arrays.hashCode(trackSupport);
      result = 31 * result + Arrays.hashCode(trackSelected);
      return result;
    }
  }

  public static final Tracks EMPTY;

  static {
    EMPTY = new Tracks(ImmutableList.of());
    Util.intToStringMaxRadix(0);
  }

  public final ImmutableList<Group> tracks;

  /**
   * @param groups The groups of tracks.
   */
  public Tracks(ImmutableList groups) {
    tracks = ImmutableList.copyOf(groups);
  }

  /**
   * Returns whether there is at least one group of the given type that has a selected track.
   */
  public boolean isTrackTypeSelected(int type) {
    // A group matches only if it has the requested type and at least one selected track. An empty
    // list, or groups with nothing selected, give false.
    for (int i = 0; i < tracks.size(); i++) {
      Group trackGroup = tracks.get(i);
      boolean anySelected = false;
      for (boolean selected : trackGroup.trackSelected) {
        if (selected) {
          anySelected = true;
          break;
        }
      }
      if (anySelected && trackGroup.getType() == type) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    Tracks other = (Tracks) obj;
    return tracks.equals(other.tracks);
  }

  @Override
  public int hashCode() {
    return tracks.hashCode();
  }
}
