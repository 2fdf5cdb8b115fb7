package app.collection;

import kb.l_2;

/**
 * Keyed access through get(key), plus a LookupEntry returned by getDelegate.
 */
public interface Lookup extends Accessor, l_2 {

    Object get(Object key);

    LookupEntry getDelegate();

    interface LookupEntry extends AccessorEntry, za.c_2, l_2 {
    }
}
