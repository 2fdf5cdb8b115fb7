/*
 * Holds view ids as int literals in public static fields that are not final, so callers read them
 * by field name and any code may change one. Several names here also appear in LayoutIds with
 * different values.
 */
package app.resources;

public abstract class ViewIds {
    public static int ImageView_image=2131361798;
    public static int CropOverlayView = 2131361796;
    /**
     * The same name exists in LayoutIds with a different value, so the two classes are not
     * interchangeable.
     */
    public static int activity_sticker_gallery=2131361867;
    public static int img_close=2131362220;
    public static int txt_edit=2131362836;
    public static int txt_use=2131362858;
    public static int txt_mask=2131362844;
    public static int header=2131362130;
    public static int btn_Gallery=2131361956;
    public static int cont=2131362019;
    public static int back=2131361923;
    public static int progressBarDownload=2131362521;
    /**
     * progressBar, progressBarDownload and pBarDownload each hold a different value.
     */
    public static int progressBar=2131362520;
    public static int pBarDownload=2131362498;
    public static int rvColorifyCat=2131362573;
    public static int tvColorifyCatTitle=2131362808;
    public static int tvViewAll=2131362813;
    public static int lay_button=2131362333;
    public static int ivDownloadd=2131362265;
    public static int img_search=2131362227;
    public static int ivImage=2131362270;
    public static int noImage=2131362478;
    public static int lay_progressBar=2131362351;
    public static int recyclerView_category=2131362552;
    public static int recyclerView=2131362551;
    public static int ivColorifyCatIcon=2131362261;
    public static int tv_categoryName=2131362814;
    public static int content_main=2131362023;
    public static int adContainerView=2131361868;
    public static int rippleView=2131362564;
    /**
     * ivDownload and ivDownloadd differ by one letter but hold different values, so a misspelling
     * here still compiles and selects the other view.
     */
    public static int ivDownload=2131362264;
    public static int tv_title=2131362816;
    public static int content_main_List=2131362024;
    public static int img_proversion=2131362226;
    public static int btn_MyEditSticker=2131361957;
    public static int tv_categoryType=2131362815;
    public static int searchView=2131362603;



}
