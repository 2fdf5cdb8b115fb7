// Stand-in for the vision library's context that model files are kept under.
package storage;

public class ModelStore {
}
