/*
 * Exposes model directory name constants built from one format pattern, and keeps the storage
 * object handed to its constructor.
 */
package app.model;

import common.Logger;
import storage.ModelStore;

public class ModelPaths {
    private static final Logger logger = new Logger("ModelFileHelper", "");
    /**
     * Each directory name differs only in the word substituted into the same pattern.
     */
    public static final String translateModelDir = String.format("com.google.mlkit.%s.models", "translate");
    public static final String customModelDir = String.format("com.google.mlkit.%s.models", "custom");
    static final String baseModelDir = String.format("com.google.mlkit.%s.models", "base");
    private final ModelStore modelStore;

    public ModelPaths(ModelStore modelStore){
        this.modelStore = modelStore;
    }
}
