// Stand-in for HMS ML Kit's MLFace (served only from Huawei's repository): only the roll is read from the image.
package com.huawei.hms.mlsdk.face;

public class MLFace {
    private final float rotationAngleZ;

    MLFace(float rotationAngleZ) {
        this.rotationAngleZ = rotationAngleZ;
    }

    public float getRotationAngleX() {
        return 0f;
    }

    public float getRotationAngleY() {
        return 0f;
    }

    public float getRotationAngleZ() {
        return rotationAngleZ;
    }
}
