// Stand-in for the vision library's handle to a wrapped object.
package wrapper;

public interface WrappedImage {
}
