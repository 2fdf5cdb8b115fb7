/*
 * Parses a whole response body as a decimal Short; "40000" exceeds the range -32768 to 32767 and,
 * like untrimmed whitespace, throws NumberFormatException.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class ShortResponseConverter implements Converter {
    static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return convert((ResponseBody) value);
    }

    public Short convert(ResponseBody value) throws IOException {
        return Short.valueOf(value.string());
    }
}
