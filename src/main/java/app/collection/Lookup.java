/*
 * Combines KProperty and a one-argument Function1 with a keyed get and a getter delegate that is
 * itself callable.
 */
package app.collection;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

public interface Lookup extends KProperty, Function1 {

    Object get(Object key);

    LookupEntry getDelegate();

    interface LookupEntry extends KProperty.Getter, KFunction, Function1 {
    }
}
