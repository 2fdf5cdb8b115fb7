package common;

/**
 * Addresses of the sticker gallery on the server. The base comes from the system property
 * "server.url" (the template server of this machine), else the app's server.
 */
public class ServerConfig {
    public static String BASE_URL = System.getProperty("server.url", "http://androidapi.example/MomentCam/");
    public static String CATEGORIES_URL = BASE_URL + "StickerGallery/getCategories.json";
    public static String STICKERS_URL = BASE_URL + "StickerGallery/Stickers/";
}
