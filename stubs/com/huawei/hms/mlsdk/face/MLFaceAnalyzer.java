// Stand-in for HMS ML Kit's MLFaceAnalyzer (served only from Huawei's repository): one face per region that differs from the background.
package com.huawei.hms.mlsdk.face;

import com.google.mlkit.vision.face.FaceRegions;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MLFaceAnalyzer {
    private boolean stopped;

    public Task<List<MLFace>> asyncAnalyseFrame(MLFrame frame) {
        if (stopped || frame == null) return new Task<>(null, new IllegalStateException("No frame or analyzer stopped"));
        List<MLFace> faces = new ArrayList<>();
        // The angle that turns the face upright again.
        for (FaceRegions.Region region : FaceRegions.find(frame.readBitmap())) faces.add(new MLFace(-region.tilt));
        return new Task<>(faces, null);
    }

    public void stop() throws IOException {
        stopped = true;
    }
}
