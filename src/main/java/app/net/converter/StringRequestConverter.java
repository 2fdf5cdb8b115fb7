package app.net.converter;

import oc.i_2;

import xb.a0_2;
import xb.v_2;

final class StringRequestConverter implements i_2 {
    static final StringRequestConverter INSTANCE = new StringRequestConverter();
    private static final v_2 TEXT_TYPE = v_2.e("text/plain; charset=UTF-8");

    private StringRequestConverter() {
    }

    @Override
    public a0_2 a(Object value) {
        // Any value is sent as its String.valueOf text in UTF-8. A null value becomes the text
        // "null".
        return a0_2.c(TEXT_TYPE, String.valueOf(value));
    }
}
