/*
 * Declares an untyped Object queue contract for adding, removing, emptiness checks and clearing.
 */
package app.queue;

public interface ObjectQueue {

    boolean offer(Object e);

    Object poll();

    boolean isEmpty();

    void clear();
}
