/*
 * Parses a whole response body as a decimal Long; whitespace is not trimmed, so "7 " or
 * non-numeric text throws NumberFormatException.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class LongResponseConverter implements Converter {
    static final LongResponseConverter INSTANCE = new LongResponseConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return convert((ResponseBody) value);
    }

    public Long convert(ResponseBody value) throws IOException {
        return Long.valueOf(value.string());
    }
}
