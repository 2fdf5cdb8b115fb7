package util;

/**
 * Held by CharacterPosterActivity; it offers nothing the screen calls.
 */
public class PosterHelper {
}
