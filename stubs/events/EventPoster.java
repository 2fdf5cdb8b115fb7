// Stand-in for the event library's publisher.
package events;

public interface EventPoster {
    void post(Event event);
}
