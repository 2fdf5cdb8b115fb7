package app.queue;

import io.reactivex.disposables.Disposable;

/**
 * Joins IntIndexQueue with Disposable and declares no members of its own.
 */
public interface IndexedQueue extends IntIndexQueue, Disposable {
}
