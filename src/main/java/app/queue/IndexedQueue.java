package app.queue;

/**
 * Joins IntIndexQueue with ka.c_2 and declares no members of its own.
 */
public interface IndexedQueue extends IntIndexQueue, ka.c_2 {
}
