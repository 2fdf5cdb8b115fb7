/*
 * Collects named int values as public static fields on an abstract class with no behaviour; other
 * code reads them by name. They are not final, so the compiler does not inline them, and a write
 * from any code changes the value seen afterwards. Values grow with the names in character order
 * and are all distinct, but the spacing between them is irregular.
 */
package app.res2;

public abstract class IdRes {

    public static int bottomBar = 2131361940;
    public static int bottomLayout = 2131361941;
    public static int cameraPreview = 2131361974;
    public static int cancel = 2131361975;
    public static int cont = 2131362019;
    /**
     * img1 to img5 are 12 apart (2131362158, 2131362170, 2131362182, 2131362194, 2131362206),
     * while img6 and img7 are 2131362211 and 2131362213, so an img field cannot be derived from
     * its index.
     */
    public static int img1 = 2131362158;
    public static int img2 = 2131362170;
    public static int img3 = 2131362182;
    public static int img4 = 2131362194;
    public static int img5 = 2131362206;
    public static int img6 = 2131362211;
    public static int img7 = 2131362213;
    public static int imgView = 2131362217;
    public static int img_proversion = 2131362226;
    /**
     * The suffixes 0_3, 4_14, 15_29, 30_35 and 55 recur in the iv, tv and llayout fields with a
     * different value each time, e.g. iv0_3 2131362240, tv0_3 2131362791 and llayout0_3
     * 2131362381, so code that chooses by suffix must also use the matching prefix.
     */
    public static int iv0_3 = 2131362240;
    /**
     * iv1 through iv6 are not consecutive, since the suffixed iv fields fall between them in
     * character order: iv1 is 2131362241 and iv2 is 2131362243.
     */
    public static int iv1 = 2131362241;
    public static int iv15_29 = 2131362242;
    public static int iv2 = 2131362243;
    public static int iv3 = 2131362244;
    public static int iv30_35 = 2131362245;
    public static int iv4 = 2131362246;
    public static int iv4_14 = 2131362247;
    public static int iv5 = 2131362248;
    public static int iv55 = 2131362249;
    public static int iv6 = 2131362250;
    public static int ivAvatarStyleBack = 2131362253;
    public static int ivAvatarStyleDone = 2131362254;
    public static int ivBack = 2131362255;
    public static int ivCameraBack = 2131362256;
    public static int ivCameraCapture = 2131362257;
    public static int ivCameraFlash = 2131362258;
    public static int ivCameraOverlayView = 2131362259;
    public static int ivCameraSwitch = 2131362260;
    public static int ivColorifyCatIcon = 2131362261;
    public static int ivCreateAvatarBack = 2131362262;
    public static int ivDone = 2131362263;
    public static int ivFemale = 2131362267;
    public static int ivGallery = 2131362268;
    public static int ivGenderBack = 2131362269;
    public static int ivImage = 2131362270;
    /**
     * ivImage1 to ivImage4 are consecutive, 2131362271 to 2131362274, with ivImage one below at
     * 2131362270.
     */
    public static int ivImage1 = 2131362271;
    public static int ivImage2 = 2131362272;
    public static int ivImage3 = 2131362273;
    public static int ivImage4 = 2131362274;
    public static int ivMale = 2131362276;
    public static int ivUserImage = 2131362280;
    public static int iv_complete_Image = 2131362285;
    public static int laySave = 2131362301;
    public static int lay_Beard = 2131362303;
    public static int lay_Color = 2131362309;
    public static int lay_Earring = 2131362313;
    public static int lay_Face = 2131362314;
    public static int lay_Glasses = 2131362317;
    public static int lay_Hair = 2131362318;
    public static int lay_Hat = 2131362319;
    /**
     * lay_Parent and lay_Parent2 are adjacent values, 2131362324 and 2131362325, yet separate
     * entries, so mixing them up still compiles.
     */
    public static int lay_Parent = 2131362324;
    public static int lay_Parent2 = 2131362325;
    public static int lay_faceView = 2131362341;
    public static int lay_footer = 2131362343;
    public static int lay_image = 2131362347;
    public static int layoutViews = 2131362360;
    public static int llSelectAgeGroup = 2131362375;
    public static int llSelectGender = 2131362376;
    public static int llayout0_3 = 2131362381;
    public static int llayout15_29 = 2131362382;
    public static int llayout30_35 = 2131362383;
    public static int llayout4_14 = 2131362384;
    public static int llayout55 = 2131362385;
    public static int llayoutEditBottom = 2131362386;
    public static int llayoutEditTop = 2131362387;
    public static int mRecycleView = 2131362393;
    public static int midLayout = 2131362426;
    public static int msg = 2131362444;
    public static int parentL = 2131362503;
    public static int progressBar = 2131362520;
    public static int rLayoutMidMain = 2131362527;
    public static int rLayoutMidSub = 2131362528;
    public static int relative = 2131362554;
    public static int rippleView = 2131362564;
    public static int rlTop = 2131362567;
    public static int rvBeard = 2131362571;
    public static int rvBeardColor = 2131362572;
    public static int rvColorifyCat = 2131362573;
    public static int rvEarring = 2131362574;
    public static int rvFace = 2131362575;
    public static int rvFaceColor = 2131362576;
    public static int rvGlasses = 2131362577;
    public static int rvHair = 2131362578;
    public static int rvHairColor = 2131362579;
    public static int rvHat = 2131362580;
    public static int subLayout = 2131362714;
    public static int topBar = 2131362775;
    public static int tv0_3 = 2131362791;
    public static int tv1 = 2131362792;
    public static int tv15_29 = 2131362793;
    public static int tv2 = 2131362794;
    public static int tv3 = 2131362795;
    public static int tv30_35 = 2131362796;
    public static int tv4 = 2131362797;
    public static int tv4_14 = 2131362798;
    public static int tv5 = 2131362799;
    public static int tv55 = 2131362800;
    public static int tv6 = 2131362801;
    public static int tvColorifyCatTitle = 2131362808;
    public static int tvGender = 2131362810;
    public static int tvTitle = 2131362812;
    public static int txtNo = 2131362831;
    /**
     * yes here (2131362889) shares its name with StringRes.yes (2131821068); the two values
     * differ, so the class qualifier decides which one a caller gets.
     */
    public static int yes = 2131362889;
}
