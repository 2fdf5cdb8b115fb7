package app.net.converter;

import java.io.IOException;

import oc.i_2;

import xb.c0_2;

final class IntegerResponseConverter implements i_2 {
    static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

    @Override
    public Object a(Object value) throws IOException {
        return convert((c0_2) value);
    }

    public Integer convert(c0_2 value) throws IOException {
        // Text outside the int range, such as "2147483648", throws NumberFormatException.
        return Integer.valueOf(value.g());
    }
}
