/*
 * Parses a whole response body as a decimal Integer; no whitespace is trimmed, so "42\n", or a
 * value past the int range, throws NumberFormatException.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class IntegerResponseConverter implements Converter {
    static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return convert((ResponseBody) value);
    }

    public Integer convert(ResponseBody value) throws IOException {
        return Integer.valueOf(value.string());
    }
}
