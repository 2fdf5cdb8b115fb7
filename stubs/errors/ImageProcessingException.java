// Stand-in for the vision library's exception carrying an error code.
package errors;

public class ImageProcessingException extends Exception {
    private final int code;

    public ImageProcessingException(String message, int code) {
        super(message);
        this.code = code;
    }
}
