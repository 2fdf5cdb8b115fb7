// Stand-in for HMS ML Kit's MLFaceAnalyzerSetting (served only from Huawei's repository).
package com.huawei.hms.mlsdk.face;

public class MLFaceAnalyzerSetting {
    public static class Factory {
        /**
         * All four setters are ignored; HMS applies them to the analyzer.
         */
        public Factory setKeyPointType(int type) {
            return this;
        }

        public Factory setShapeType(int type) {
            return this;
        }

        public Factory setTracingAllowed(boolean allowed, int mode) {
            return this;
        }

        public Factory setPerformanceType(int type) {
            return this;
        }

        public MLFaceAnalyzerSetting create() {
            return new MLFaceAnalyzerSetting();
        }
    }
}
