// Stand-in for the event library's event type.
package events;

public class Event {
}
