/*
 * Buffers posted events until dispatchQueuedEvents is called, then delivers each event by running
 * a SubscriberTask on the Executor stored as the value of each subscriber entry. The queue doubles
 * as the state flag: non-null means still buffering, and dispatchQueuedEvents sets it to null
 * under the lock, so the replay and every later post take the direct path. A second
 * dispatchQueuedEvents call finds null and does nothing.
 */
package app.inject;

import events.Event;
import events.EventPoster;
import events.EventRegistry;

import androidx.core.util.Preconditions;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;

class EventDispatcher implements EventRegistry, EventPoster {
    private final Executor executor;
    private final Map subscribersByType = new HashMap();
    private Queue eventQueue = new ArrayDeque();

    EventDispatcher(Executor executor) {
        this.executor = executor;
    }

    private synchronized Set findSubscribers(Event obj) {
        throw null;
    }

    void dispatchQueuedEvents() {
        Queue queue;
        synchronized (this) {
            queue = this.eventQueue;
            if (queue != null) {
                this.eventQueue = null;
            } else {
                queue = null;
            }
        }
        if (queue != null) {
            Iterator it = queue.iterator();
            while (it.hasNext()) {
                post((Event) it.next());
            }
        }
    }

    public void post(Event obj) {
        // A null event fails with NullPointerException before it can be queued.
        Preconditions.checkNotNull(obj);
        synchronized (this) {
            Queue queue = this.eventQueue;
            if (queue != null) {
                queue.add(obj);
                return;
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) findSubscribers(obj)) {
            ((Executor) entry.getValue()).execute(SubscriberTask.create(entry, obj));
        }
    }
}
