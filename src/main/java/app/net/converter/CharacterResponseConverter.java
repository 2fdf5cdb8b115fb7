/*
 * Turns a response body into a single Character and rejects any other length with an IOException.
 * Length counts UTF-16 units, so "ab" reports 2, an empty body reports 0, and an emoji outside the
 * basic plane also reports 2.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class CharacterResponseConverter implements Converter {
    static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return convert((ResponseBody) value);
    }

    public Character convert(ResponseBody value) throws IOException {
        String body = value.string();
        if (body.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was " + body.length());
        }
        return Character.valueOf(body.charAt(0));
    }
}
