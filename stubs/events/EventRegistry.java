// Stand-in for the event library's subscriber registry.
package events;

public interface EventRegistry {
}
