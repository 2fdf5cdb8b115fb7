package app.net.converter;

import java.io.IOException;

import oc.i_2;

import xb.c0_2;

final class BooleanResponseConverter implements i_2 {
    static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

    @Override
    public Object a(Object value) throws IOException {
        return convert((c0_2) value);
    }

    public Boolean convert(c0_2 value) throws IOException {
        // Boolean.valueOf gives true only for "true" in any case. Any other text, including "1",
        // gives false.
        return Boolean.valueOf(value.g());
    }
}
