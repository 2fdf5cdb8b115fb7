/*
 * Parses a whole response body as a decimal byte; text outside -128 to 127, or with a trailing
 * newline, throws NumberFormatException.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class ByteResponseConverter implements Converter {
    static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return convert((ResponseBody) value);
    }

    public Byte convert(ResponseBody value) throws IOException {
        return Byte.valueOf(value.string());
    }
}
