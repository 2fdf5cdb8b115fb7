/*
 * Writes any value as a UTF-8 text/plain request body in its String.valueOf form, so 3.5 becomes
 * "3.5" and 'x' becomes "x"; one shared instance serves all calls.
 */
package app.net.converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

final class StringRequestConverter implements Converter {
    static final StringRequestConverter INSTANCE = new StringRequestConverter();
    private static final MediaType TEXT_TYPE = MediaType.get("text/plain; charset=UTF-8");

    private StringRequestConverter() {
    }

    @Override
    public RequestBody convert(Object value) {
        return RequestBody.create(TEXT_TYPE, String.valueOf(value));
    }
}
