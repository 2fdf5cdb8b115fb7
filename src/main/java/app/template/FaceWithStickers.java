package app.template;

import java.util.HashMap;

import app.face.AvatarItem;
import app.face.FaceTemplate;

/**
 * A face row with its layers, keyed by their drawing order (ORDER1).
 */
public class FaceWithStickers {

    private final FaceTemplate face;
    private final HashMap<Integer, AvatarItem> stickers;

    public FaceWithStickers(FaceTemplate face, HashMap<Integer, AvatarItem> stickers) {
        this.face = face;
        this.stickers = stickers;
    }

    public FaceTemplate getFace() { return face; }

    public HashMap<Integer, AvatarItem> getStickers() { return stickers; }
}
