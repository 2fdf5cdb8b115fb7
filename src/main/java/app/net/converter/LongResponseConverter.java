package app.net.converter;

import java.io.IOException;

import oc.i_2;

import xb.c0_2;

final class LongResponseConverter implements i_2 {
    static final LongResponseConverter INSTANCE = new LongResponseConverter();

    @Override
    public Object a(Object value) throws IOException {
        return convert((c0_2) value);
    }

    public Long convert(c0_2 value) throws IOException {
        // Whitespace or decimals such as "1.0" throw NumberFormatException.
        return Long.valueOf(value.g());
    }
}
