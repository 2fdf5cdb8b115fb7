// Stand-in for the vision library's object wrapper.
package wrapper;

public final class InputImageFactory implements WrappedImage {
    private final Object value;

    private InputImageFactory(Object value) {
        this.value = value;
    }

    public static WrappedImage wrap(Object value) {
        return new InputImageFactory(value);
    }
}
