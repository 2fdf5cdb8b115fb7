/*
 * Keeps the arrival times of bitmap frames in a list of at most five and compares the oldest with
 * the newest. lastWarningTime limits how often the warning is logged. Frames of any other format
 * return at once and leave the state untouched.
 */
package vision.frame;

import android.os.SystemClock;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import androidx.core.util.Preconditions;
import common.Logger;
import image.FrameMetadata;

public class FrameFormatChecker {

  private static final Logger LOG = new Logger("StreamingFormatChecker", "");
  /**
   * elapsedRealtime milliseconds of the most recent bitmap frames, oldest first.
   */
  private final LinkedList recentFrameTimes = new LinkedList();
  /**
   * -1 means no warning has been logged yet, so the first fast burst warns at once.
   */
  private long lastWarningTime = -1;

  // Warns, at most once every 5 seconds, when 5 bitmap frames arrive within 5 seconds.
  public void checkFrame(FrameMetadata frameMetadata) {
    if (frameMetadata.getFormat() != -1) {
      return;
    }
    long now = SystemClock.elapsedRealtime();
    recentFrameTimes.add(Long.valueOf(now));
    if (recentFrameTimes.size() > 5) {
      recentFrameTimes.removeFirst();
    }
    if (recentFrameTimes.size() == 5) {
      // E.g. frames at 0, 1000, 2000, 3000 and 4000 span 4000 ms, under 5000, so a warning is
      // logged.
      long frameTimeLength = now - ((Long) Preconditions.checkNotNull((Long) recentFrameTimes.peekFirst())).longValue();
      if (frameTimeLength < 5000 && (lastWarningTime == -1 || now - lastWarningTime >= TimeUnit.SECONDS.toMillis(5))) {
        lastWarningTime = now;
        LOG.warn("StreamingFormatChecker", "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
      }
    }
  }
}
