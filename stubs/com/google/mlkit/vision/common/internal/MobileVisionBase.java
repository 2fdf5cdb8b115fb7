// Stand-in for ML Kit's internal detector base (ML Kit is not served on Maven Central): only the static field that vision.frame.NoOpCallable reads.
package com.google.mlkit.vision.common.internal;

public class MobileVisionBase {
    public static int g;
}
