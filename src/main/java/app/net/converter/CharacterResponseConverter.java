package app.net.converter;

import java.io.IOException;

import oc.i_2;

import xb.c0_2;

final class CharacterResponseConverter implements i_2 {
    static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

    @Override
    public Object a(Object value) throws IOException {
        return convert((c0_2) value);
    }

    public Character convert(c0_2 value) throws IOException {
        String body = value.g();
        // Exactly one character is required. Empty or longer bodies raise IOException instead of
        // being truncated, e.g. "ab" → length 2.
        if (body.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was " + body.length());
        }
        return Character.valueOf(body.charAt(0));
    }
}
