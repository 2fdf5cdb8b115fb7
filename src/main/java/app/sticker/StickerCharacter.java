package app.sticker;

/**
 * A CHARACTER_TABLE row whose CHARACTER_TYPE is "STICKER". It is the same row as StickerInfo
 * (the "IMAGE" rows), so it shares its fields.
 */
public class StickerCharacter extends StickerInfo {
}
