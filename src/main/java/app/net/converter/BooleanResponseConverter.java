/*
 * Reads a response body as text and yields true only for a case-insensitive "true"; any other
 * text, including an empty body, gives false.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class BooleanResponseConverter implements Converter {
    static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return convert((ResponseBody) value);
    }

    public Boolean convert(ResponseBody value) throws IOException {
        return Boolean.valueOf(value.string());
    }
}
