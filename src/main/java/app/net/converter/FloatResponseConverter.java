/*
 * Parses a whole response body into a Float; surrounding whitespace is trimmed, so " 1.5\n" gives
 * 1.5, while non-numeric text throws NumberFormatException.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class FloatResponseConverter implements Converter {
    static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return convert((ResponseBody) value);
    }

    public Float convert(ResponseBody value) throws IOException {
        return Float.valueOf(value.string());
    }
}
