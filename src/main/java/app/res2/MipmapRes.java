/*
 * Lists named int values as non-final public static fields in an abstract class with no methods,
 * so any reader sees the current value and any code may overwrite it. The values grow with the
 * names in character order.
 */
package app.res2;

public abstract class MipmapRes {

    public static int ic_14boy = 2131623937;
    public static int ic_14girl = 2131623938;
    public static int ic_29adultboy = 2131623939;
    public static int ic_29adultgirl = 2131623940;
    public static int ic_35men = 2131623941;
    public static int ic_35women = 2131623942;
    public static int ic_3boy = 2131623943;
    public static int ic_3girl = 2131623944;
    public static int ic_55oldmen = 2131623945;
    public static int ic_55oldwomen = 2131623946;
    public static int ic_back = 2131623947;
    public static int ic_back1 = 2131623948;
    public static int ic_back_camera = 2131623949;
    public static int ic_camshot = 2131623950;
    public static int ic_camshot1 = 2131623951;
    public static int ic_done = 2131623952;
    public static int ic_done1 = 2131623953;
    public static int ic_fcamera = 2131623954;
    public static int ic_female = 2131623955;
    public static int ic_female1 = 2131623956;
    public static int ic_flash = 2131623957;
    public static int ic_flashauto = 2131623958;
    public static int ic_flashoff = 2131623959;
    public static int ic_flashon = 2131623960;
    public static int ic_frontcamera = 2131623961;
    public static int ic_gallery_camera = 2131623962;
    /**
     * The fields up to ic_gallery_camera run unbroken from 2131623937 to 2131623962, then ic_male
     * jumps to 2131623966, so the last two cannot be reached by continuing the one-step run.
     */
    public static int ic_male = 2131623966;
    public static int ic_male1 = 2131623967;
}
