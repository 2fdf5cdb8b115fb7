/*
 * Named int values for drawables, held as public static fields that are not final, so any code can
 * reassign them. Entries are declared in name order, and their values rise in that same order.
 * Most come in groups of fifteen numbered 1 to 15. Inside a group, names sort as text, so suffixes
 * 10 to 15 fall between 1 and 2, and values go up by one in that listed order.
 */
package app.render2;

public abstract class DrawableIds {
    /**
     * abface values follow the listed order. Taking abface1 as the base, suffix n maps to base + n
     * − 9 for 10 to 15, and to base + n + 5 for 2 to 9. For example, abface2 is base + 7.
     */
    public static int abface1 = 2131230809;
    public static int abface10 = 2131230810;
    public static int abface11 = 2131230811;
    public static int abface12 = 2131230812;
    public static int abface13 = 2131230813;
    public static int abface14 = 2131230814;
    public static int abface15 = 2131230815;
    public static int abface2 = 2131230816;
    public static int abface3 = 2131230817;
    public static int abface4 = 2131230818;
    public static int abface5 = 2131230819;
    public static int abface6 = 2131230820;
    public static int abface7 = 2131230821;
    public static int abface8 = 2131230822;
    public static int abface9 = 2131230823;

    /**
     * agface has the same fifteen-entry layout and offsets as abface. It starts at its own base,
     * after a gap following abface9.
     */
    public static int agface1 = 2131230837;
    public static int agface10 = 2131230838;
    public static int agface11 = 2131230839;
    public static int agface12 = 2131230840;
    public static int agface13 = 2131230841;
    public static int agface14 = 2131230842;
    public static int agface15 = 2131230843;
    public static int agface2 = 2131230844;
    public static int agface3 = 2131230845;
    public static int agface4 = 2131230846;
    public static int agface5 = 2131230847;
    public static int agface6 = 2131230848;
    public static int agface7 = 2131230849;
    public static int agface8 = 2131230850;
    public static int agface9 = 2131230851;
    /**
     * black_box and the two ic_ entries stand alone rather than in a numbered group. ic_loaderror
     * and ic_lock hold adjacent values.
     */
    public static int black_box = 2131230870;
    /**
     * FaceSticker looks up a drawable named ic_loaderror by string through getIdentifier, not
     * through this field. It does so when a part image throws while loading or decodes to null.
     */
    public static int ic_loaderror = 2131231095;
    public static int ic_lock = 2131231096;
    /**
     * lbface has fifteen consecutive values in the same text order as abface, so lbface10 is one
     * above lbface1.
     */
    public static int lbface1 = 2131231167;
    public static int lbface10 = 2131231168;
    public static int lbface11 = 2131231169;
    public static int lbface12 = 2131231170;
    public static int lbface13 = 2131231171;
    public static int lbface14 = 2131231172;
    public static int lbface15 = 2131231173;
    public static int lbface2 = 2131231174;
    public static int lbface3 = 2131231175;
    public static int lbface4 = 2131231176;
    public static int lbface5 = 2131231177;
    public static int lbface6 = 2131231178;
    public static int lbface7 = 2131231179;
    public static int lbface8 = 2131231180;
    public static int lbface9 = 2131231181;
    /**
     * lgface repeats the layout: lgface15 is lgface1 + 6, and lgface9, listed last, holds the
     * highest value of its group.
     */
    public static int lgface1 = 2131231186;
    public static int lgface10 = 2131231187;
    public static int lgface11 = 2131231188;
    public static int lgface12 = 2131231189;
    public static int lgface13 = 2131231190;
    public static int lgface14 = 2131231191;
    public static int lgface15 = 2131231192;
    public static int lgface2 = 2131231193;
    public static int lgface3 = 2131231194;
    public static int lgface4 = 2131231195;
    public static int lgface5 = 2131231196;
    public static int lgface6 = 2131231197;
    public static int lgface7 = 2131231198;
    public static int lgface8 = 2131231199;
    public static int lgface9 = 2131231200;
    /**
     * mbface repeats the layout. It is followed directly by the three men_ entries, whose values
     * continue from mbface9 without a gap.
     */
    public static int mbface1 = 2131231226;
    public static int mbface10 = 2131231227;
    public static int mbface11 = 2131231228;
    public static int mbface12 = 2131231229;
    public static int mbface13 = 2131231230;
    public static int mbface14 = 2131231231;
    public static int mbface15 = 2131231232;
    public static int mbface2 = 2131231233;
    public static int mbface3 = 2131231234;
    public static int mbface4 = 2131231235;
    public static int mbface5 = 2131231236;
    public static int mbface6 = 2131231237;
    public static int mbface7 = 2131231238;
    public static int mbface8 = 2131231239;
    public static int mbface9 = 2131231240;
    /**
     * composeUserCutout loads drawables named men_cloth and men_skin2 by string at runtime.
     * men_skin is not among the names it asks for.
     */
    public static int men_cloth = 2131231241;
    public static int men_skin = 2131231242;
    public static int men_skin2 = 2131231243;
    /**
     * mgface continues straight after men_skin2 and uses the same fifteen-entry text ordering.
     */
    public static int mgface1 = 2131231244;
    public static int mgface10 = 2131231245;
    public static int mgface11 = 2131231246;
    public static int mgface12 = 2131231247;
    public static int mgface13 = 2131231248;
    public static int mgface14 = 2131231249;
    public static int mgface15 = 2131231250;
    public static int mgface2 = 2131231251;
    public static int mgface3 = 2131231252;
    public static int mgface4 = 2131231253;
    public static int mgface5 = 2131231254;
    public static int mgface6 = 2131231255;
    public static int mgface7 = 2131231256;
    public static int mgface8 = 2131231257;
    public static int mgface9 = 2131231258;
    /**
     * oldmenface follows the same ordering, and oldwomenface starts at the value right after
     * oldmenface9.
     */
    public static int oldmenface1 = 2131231288;
    public static int oldmenface10 = 2131231289;
    public static int oldmenface11 = 2131231290;
    public static int oldmenface12 = 2131231291;
    public static int oldmenface13 = 2131231292;
    public static int oldmenface14 = 2131231293;
    public static int oldmenface15 = 2131231294;
    public static int oldmenface2 = 2131231295;
    public static int oldmenface3 = 2131231296;
    public static int oldmenface4 = 2131231297;
    public static int oldmenface5 = 2131231298;
    public static int oldmenface6 = 2131231299;
    public static int oldmenface7 = 2131231300;
    public static int oldmenface8 = 2131231301;
    public static int oldmenface9 = 2131231302;
    /**
     * oldwomenface has the same fifteen entries in text order. As in every group, the numeric
     * suffix alone does not give the position, so use the offset rule given for abface.
     */
    public static int oldwomenface1 = 2131231303;
    public static int oldwomenface10 = 2131231304;
    public static int oldwomenface11 = 2131231305;
    public static int oldwomenface12 = 2131231306;
    public static int oldwomenface13 = 2131231307;
    public static int oldwomenface14 = 2131231308;
    public static int oldwomenface15 = 2131231309;
    public static int oldwomenface2 = 2131231310;
    public static int oldwomenface3 = 2131231311;
    public static int oldwomenface4 = 2131231312;
    public static int oldwomenface5 = 2131231313;
    public static int oldwomenface6 = 2131231314;
    public static int oldwomenface7 = 2131231315;
    public static int oldwomenface8 = 2131231316;
    public static int oldwomenface9 = 2131231317;
    /**
     * sbface follows the shared layout. sbface9, listed last in its group, holds the highest
     * value.
     */
    public static int sbface1 = 2131231368;
    public static int sbface10 = 2131231369;
    public static int sbface11 = 2131231370;
    public static int sbface12 = 2131231371;
    public static int sbface13 = 2131231372;
    public static int sbface14 = 2131231373;
    public static int sbface15 = 2131231374;
    public static int sbface2 = 2131231375;
    public static int sbface3 = 2131231376;
    public static int sbface4 = 2131231377;
    public static int sbface5 = 2131231378;
    public static int sbface6 = 2131231379;
    public static int sbface7 = 2131231380;
    public static int sbface8 = 2131231381;
    public static int sbface9 = 2131231382;
    /**
     * sgface repeats the layout once more and is the last numbered group.
     */
    public static int sgface1 = 2131231391;
    public static int sgface10 = 2131231392;
    public static int sgface11 = 2131231393;
    public static int sgface12 = 2131231394;
    public static int sgface13 = 2131231395;
    public static int sgface14 = 2131231396;
    public static int sgface15 = 2131231397;
    public static int sgface2 = 2131231398;
    public static int sgface3 = 2131231399;
    public static int sgface4 = 2131231400;
    public static int sgface5 = 2131231401;
    public static int sgface6 = 2131231402;
    public static int sgface7 = 2131231403;
    public static int sgface8 = 2131231404;
    public static int sgface9 = 2131231405;
    /**
     * The five sticker_ entries hold consecutive values in the order listed.
     */
    public static int sticker_cross = 2131231411;
    public static int sticker_expand = 2131231412;
    public static int sticker_flip = 2131231413;
    public static int sticker_rotate = 2131231414;
    public static int sticker_transparent_background = 2131231415;
    /**
     * FaceSticker's loadImage looks up a drawable named transparent by string, for FACE_IMAGE
     * stickers and cutout mode, rather than reading this field.
     */
    public static int transparent = 2131231431;

}
