/*
 * Runnable that EventDispatcher.post builds per subscriber entry and runs on that entry's
 * Executor; only the entry is stored.
 */
package app.inject;

import events.Event;
import java.util.Map;

final class SubscriberTask implements Runnable {
    private final Map.Entry entry;

    private SubscriberTask(Map.Entry entry, Event obj) {
        this.entry = entry;
    }

    public static Runnable create(Map.Entry entry, Event obj) {
        return new SubscriberTask(entry, obj);
    }

    @Override
    public void run() {
        this.entry.getKey();
        throw null;
    }
}
