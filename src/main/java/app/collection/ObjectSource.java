package app.collection;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Adds a single no-argument get to KProperty and Function0.
 */
public interface ObjectSource extends KProperty, Function0 {
    Object get();
}
