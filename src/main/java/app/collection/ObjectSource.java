package app.collection;

/**
 * Adds a single no-argument get to Accessor and kb.a_2.
 */
public interface ObjectSource extends Accessor, kb.a_2 {
    Object get();
}
