/*
 * Parses a whole response body into a Double; Double.valueOf trims surrounding whitespace, so
 * "2.5\n" yields 2.5, while non-numeric text throws NumberFormatException.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class DoubleResponseConverter implements Converter {
    static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return convert((ResponseBody) value);
    }

    public Double convert(ResponseBody value) throws IOException {
        return Double.valueOf(value.string());
    }
}
