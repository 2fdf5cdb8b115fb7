package app.net.converter;

import java.io.IOException;

import oc.i_2;

import xb.c0_2;

final class FloatResponseConverter implements i_2 {
    static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

    @Override
    public Object a(Object value) throws IOException {
        return convert((c0_2) value);
    }

    public Float convert(c0_2 value) throws IOException {
        // Values beyond float range, such as "1e40", parse to Infinity instead of failing.
        return Float.valueOf(value.g());
    }
}
