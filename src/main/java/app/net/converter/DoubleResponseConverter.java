package app.net.converter;

import java.io.IOException;

import oc.i_2;

import xb.c0_2;

final class DoubleResponseConverter implements i_2 {
    static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

    @Override
    public Object a(Object value) throws IOException {
        return convert((c0_2) value);
    }

    public Double convert(c0_2 value) throws IOException {
        // Surrounding whitespace is trimmed and "NaN" is accepted. Other non-numeric text throws
        // NumberFormatException.
        return Double.valueOf(value.g());
    }
}
