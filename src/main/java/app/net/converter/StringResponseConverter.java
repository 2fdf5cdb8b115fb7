package app.net.converter;

import java.io.IOException;

import oc.i_2;

import xb.c0_2;

final class StringResponseConverter implements i_2 {
    static final StringResponseConverter INSTANCE = new StringResponseConverter();

    @Override
    public Object a(Object value) throws IOException {
        return convert((c0_2) value);
    }

    public String convert(c0_2 value) throws IOException {
        // The body text is returned as-is, with no trimming or parsing.
        return value.g();
    }
}
