package callbacks;

/**
 * Handed to a pulse animation when it starts; the animation calls nothing on it.
 */
public interface AnimationCallback {
}
