package app.net.converter;

import java.io.IOException;

import oc.i_2;

import xb.c0_2;

final class ByteResponseConverter implements i_2 {
    static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

    @Override
    public Object a(Object value) throws IOException {
        return convert((c0_2) value);
    }

    public Byte convert(c0_2 value) throws IOException {
        // Text outside -128..127, such as "200", throws NumberFormatException.
        return Byte.valueOf(value.g());
    }
}
