/*
 * Returns a response body unchanged as text; ResponseBody.string reads the whole body, decoding
 * with the Content-Type charset or UTF-8 by default.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class StringResponseConverter implements Converter {
    static final StringResponseConverter INSTANCE = new StringResponseConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return convert((ResponseBody) value);
    }

    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
