/*
 * Adds to ObjectQueue a mapping from one int index to another.
 */
package app.queue;

public interface IntIndexQueue extends ObjectQueue {

    int mapIndex(int idx);
}
