/*
 * Picks Retrofit converters for String and the eight primitive types, in both primitive and boxed
 * form. Every supported request type shares the single text request converter, while each response
 * type goes to its own parsing singleton. Types are matched by identity against Class objects, so
 * parameterized types and any other class fall through.
 */
package app.net.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory for {@link String}, the primitive types and their boxed counterparts.
 * Request values are written as plain-text bodies; response bodies are read as text and
 * parsed into the requested type.
 */
public final class PrimitiveConverterFactory extends Converter.Factory {
    /**
     * Create an instance.
     */
    private PrimitiveConverterFactory() {
    }

    /**
     * Each call returns a new, stateless factory; the constructor is private, so this is the only
     * way to obtain one.
     */
    public static PrimitiveConverterFactory create() {
        return new PrimitiveConverterFactory();
    }

    @Override
    public Converter requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit
    ) {
        if (type != String.class
                && type != Boolean.TYPE
                && type != Boolean.class
                && type != Byte.TYPE
                && type != Byte.class
                && type != Character.TYPE
                && type != Character.class
                && type != Double.TYPE
                && type != Double.class
                && type != Float.TYPE
                && type != Float.class
                && type != Integer.TYPE
                && type != Integer.class
                && type != Long.TYPE
                && type != Long.class
                && type != Short.TYPE
                && type != Short.class) {
            // Null tells Retrofit that this factory cannot handle the type, so Retrofit tries the
            // next registered factory.
            return null;
        }
        // All seventeen accepted types are written through String.valueOf, so true becomes "true"
        // and 'c' becomes "c".
        return StringRequestConverter.INSTANCE;
    }

    @Override
    public Converter responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        // The primitive and boxed forms of each type share one converter; no two checks overlap,
        // so their order does not matter.
        if (type == String.class) {
            return StringResponseConverter.INSTANCE;
        }
        if (type == Boolean.class || type == Boolean.TYPE) {
            return BooleanResponseConverter.INSTANCE;
        }
        if (type == Byte.class || type == Byte.TYPE) {
            return ByteResponseConverter.INSTANCE;
        }
        if (type == Character.class || type == Character.TYPE) {
            return CharacterResponseConverter.INSTANCE;
        }
        if (type == Double.class || type == Double.TYPE) {
            return DoubleResponseConverter.INSTANCE;
        }
        if (type == Float.class || type == Float.TYPE) {
            return FloatResponseConverter.INSTANCE;
        }
        if (type == Integer.class || type == Integer.TYPE) {
            return IntegerResponseConverter.INSTANCE;
        }
        if (type == Long.class || type == Long.TYPE) {
            return LongResponseConverter.INSTANCE;
        }
        if (type == Short.class || type == Short.TYPE) {
            return ShortResponseConverter.INSTANCE;
        }
        // Unmatched types, such as parameterized ones, fall back to later factories.
        return null;
    }
}
