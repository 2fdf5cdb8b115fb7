/*
 * Holds the server endpoint URLs as static strings computed once, when the class loads. baseUrl
 * comes from a system property or a default, and the static block appends one script name to it
 * for each of four endpoints. The getters only read these fields, so every caller sees the same
 * values.
 */
package app.facetemplate;

public final class ApiUrls {
    /**
     * This is the only instance, because the constructor is private. The getters read static
     * fields, so the object exists only to call them on.
     */
    public static final ApiUrls instance = new ApiUrls();
    /**
     * Every other URL is built from this once, at class load. There is no setter, so the derived
     * URLs cannot drift from it. The system property server.url points it at another server.
     */
    private static String baseUrl = System.getProperty("server.url", "http://androidapi.example/") + "MomentCam/";
    private static String characterFromIdUrl;
    private static String characterUrl;
    private static String templateFromIdUrl;
    private static String templateUrl;

    static {
        // baseUrl is already set here because static initializers run in source order. For
        // example, templateUrl is baseUrl followed by getTemplate.php with no slash added, so a
        // server.url without a trailing slash runs straight into MomentCam/.
        StringBuilder templateBuilder = new StringBuilder();
        templateBuilder.append(baseUrl);
        templateBuilder.append("getTemplate.php");
        templateUrl = templateBuilder.toString();
        StringBuilder characterBuilder = new StringBuilder();
        characterBuilder.append(baseUrl);
        characterBuilder.append("getCharacter.php");
        characterUrl = characterBuilder.toString();
        StringBuilder templateFromIdBuilder = new StringBuilder();
        templateFromIdBuilder.append(baseUrl);
        templateFromIdBuilder.append("getTemplateFromID.php");
        templateFromIdUrl = templateFromIdBuilder.toString();
        StringBuilder characterFromIdBuilder = new StringBuilder();
        characterFromIdBuilder.append(baseUrl);
        characterFromIdBuilder.append("getCharacterFromID.php");
        characterFromIdUrl = characterFromIdBuilder.toString();
    }

    private ApiUrls() {
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final String getCharacterFromIdUrl() {
        return characterFromIdUrl;
    }

    public final String getCharacterUrl() {
        return characterUrl;
    }

    public final String getTemplateFromIdUrl() {
        return templateFromIdUrl;
    }

    public final String getTemplateUrl() {
        return templateUrl;
    }
}
