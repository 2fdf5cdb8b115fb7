package app.net.converter;

import java.io.IOException;

import oc.i_2;

import xb.c0_2;

final class ShortResponseConverter implements i_2 {
    static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

    @Override
    public Object a(Object value) throws IOException {
        return convert((c0_2) value);
    }

    public Short convert(c0_2 value) throws IOException {
        // Valid range is -32768..32767, so "40000" throws NumberFormatException.
        return Short.valueOf(value.g());
    }
}
