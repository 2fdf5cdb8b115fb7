/*
 * Mirrors R.id: each public static int here is set from the R.id field of the same name when the
 * class is first initialized, giving one place to read those values. The fields are independent of
 * one another, and nothing in the class reads them back. Because none is final, any code can
 * reassign one and every later reader sees the new value, and none is a compile-time constant, so
 * none can serve as a switch case label.
 */
package com.zalvato.caricatureCartoonsToon;

/**
 * Abstract only to block instantiation; there are no abstract methods, so the class is used purely
 * through its static fields.
 */
public  abstract class ViewIdResources {


    /**
     * Fields are ordered with capitals before lowercase within a shared prefix, as with
     * adContainerView and adView before ad_advertiser; since each initializer reads only its own
     * source, reordering or inserting fields changes no value.
     */
    public static int activity_select_image=R.id.activity_select_image;
    public static int adContainerView=R.id.adContainerView;
    public static int adView=R.id.adView;
    /**
     * The nine ad_ fields are separate values, one per R.id source, not an indexed range; code
     * filling several of them must name each one.
     */
    public static int ad_advertiser=R.id.ad_advertiser;
    public static int ad_app_icon=R.id.ad_app_icon;
    public static int ad_body=R.id.ad_body;
    public static int ad_call_to_action=R.id.ad_call_to_action;
    public static int ad_headline=R.id.ad_headline;
    public static int ad_image=R.id.ad_image;
    public static int ad_media=R.id.ad_media;
    public static int ad_price=R.id.ad_price;
    public static int ad_stars=R.id.ad_stars;
    public static int ad_store=R.id.ad_store;
    public static int adlayout=R.id.adlayout;
    public static int anime=R.id.anime;
    public static int backimg=R.id.backimg;
    /**
     * bad, excellent and good each sit beside an Image and a Text field with their own sources;
     * the same three names also exist in StringIdResources, copied from R.string, so the class
     * prefix decides which value is read.
     */
    public static int bad=R.id.bad;
    public static int badImage=R.id.badImage;
    public static int badText=R.id.badText;
    public static int bg_Image=R.id.bg_Image;
    public static int body_backImage=R.id.body_backImage;
    public static int body_frontImage=R.id.body_frontImage;
    public static int body_frontImage2=R.id.body_frontImage2;
    public static int btn_layControls=R.id.btn_layControls;
    public static int cancel=R.id.cancel;
    /**
     * content_main shares its name with LayoutIdResources.content_main but is copied from
     * R.id.content_main, so the two fields are not interchangeable.
     */
    public static int content_main=R.id.content_main;
    public static int delete=R.id.delete;
    public static int design=R.id.design;
    public static int drag_list_view=R.id.drag_list_view;
    public static int dummyView=R.id.dummyView;
    public static int excellent=R.id.excellent;
    public static int excellentImage=R.id.excellentImage;
    public static int excellentText=R.id.excellentText;
    public static int fabBack=R.id.fabBack;
    public static int fabDone=R.id.fabDone;
    public static int feedbackLayout=R.id.feedbackLayout;
    public static int good=R.id.good;
    public static int goodImage=R.id.goodImage;
    public static int goodText=R.id.goodText;
    public static int header=R.id.header;
    /**
     * image1 and imageView1 are separate fields with separate sources despite the similar names.
     */
    public static int image1=R.id.image1;
    public static int imageView1=R.id.imageView1;
    /**
     * img1_ to img7_ are seven numbered fields rather than an array, matching txt1_ to txt7_
     * further down; code that loops over them must list them itself, and an eighth pair needs two
     * new fields whose R.id sources exist, or this class no longer compiles.
     */
    public static int img1_=R.id.img1_;
    public static int img2_=R.id.img2_;
    public static int img3_=R.id.img3_;
    public static int img4_=R.id.img4_;
    public static int img5_=R.id.img5_;
    public static int img6_=R.id.img6_;
    public static int img7_=R.id.img7_;
    public static int img_Next=R.id.img_Next;
    public static int img_back=R.id.img_back;
    public static int img_delete=R.id.img_delete;
    public static int img_done=R.id.img_done;
    public static int img_face=R.id.img_face;
    public static int img_lock=R.id.img_lock;
    public static int img_proversion=R.id.img_proversion;
    public static int img_selectAll=R.id.img_selectAll;
    public static int img_selection=R.id.img_selection;
    public static int information1=R.id.information1;
    public static int information2=R.id.information2;
    public static int item_layout=R.id.item_layout;
    public static int ivDownloadd=R.id.ivDownloadd;
    public static int ivDripPreviewThumb=R.id.ivDripPreviewThumb;
    public static int ivImage=R.id.ivImage;
    public static int ivMoreApp=R.id.ivMoreApp;
    public static int ivPro=R.id.ivPro;
    public static int ivShareApp=R.id.ivShareApp;
    public static int iv_body=R.id.iv_body;
    public static int iv_cloth=R.id.iv_cloth;
    public static int iv_ok=R.id.iv_ok;
    public static int iv_sticker=R.id.iv_sticker;
    public static int layHide=R.id.layHide;
    public static int layLeft=R.id.layLeft;
    public static int laySave=R.id.laySave;
    /**
     * The lay_ fields follow the same capitals-first order, so lay_Avatar through lay_Text come
     * before lay_bottom and the rest of the lowercase names.
     */
    public static int lay_Avatar=R.id.lay_Avatar;
    public static int lay_Bg=R.id.lay_Bg;
    public static int lay_BottomView=R.id.lay_BottomView;
    public static int lay_BottomViewSize=R.id.lay_BottomViewSize;
    public static int lay_Caricature=R.id.lay_Caricature;
    public static int lay_Character=R.id.lay_Character;
    public static int lay_Discover=R.id.lay_Discover;
    public static int lay_Draft_Caricature=R.id.lay_Draft_Caricature;
    public static int lay_Draft_Character=R.id.lay_Draft_Character;
    public static int lay_Face=R.id.lay_Face;
    /**
     * lay_Face, lay_Face1 and lay_Face_List1 each come from their own R.id field.
     */
    public static int lay_Face1=R.id.lay_Face1;
    public static int lay_Face_List1=R.id.lay_Face_List1;
    public static int lay_Logo=R.id.lay_Logo;
    public static int lay_MyCreation=R.id.lay_MyCreation;
    public static int lay_NativeAds=R.id.lay_NativeAds;
    public static int lay_NewAvatar=R.id.lay_NewAvatar;
    public static int lay_Premium=R.id.lay_Premium;
    public static int lay_Ratio=R.id.lay_Ratio;
    public static int lay_Sticker=R.id.lay_Sticker;
    /**
     * lay_Text and lay_text further down differ only in case; Java treats them as two distinct
     * fields, each bound to its own source.
     */
    public static int lay_Text=R.id.lay_Text;
    public static int lay_bottom=R.id.lay_bottom;
    public static int lay_bottom_top=R.id.lay_bottom_top;
    public static int lay_container=R.id.lay_container;
    public static int lay_count=R.id.lay_count;
    public static int lay_deleteAvatar=R.id.lay_deleteAvatar;
    public static int lay_display_Ads=R.id.lay_display_Ads;
    public static int lay_editAvatar=R.id.lay_editAvatar;
    public static int lay_facebookLogo=R.id.lay_facebookLogo;
    public static int lay_footer=R.id.lay_footer;
    public static int lay_frame=R.id.lay_frame;
    public static int lay_googleLogo=R.id.lay_googleLogo;
    public static int lay_helpAndFeedback=R.id.lay_helpAndFeedback;
    public static int lay_linkedInLogo=R.id.lay_linkedInLogo;
    public static int lay_main=R.id.lay_main;
    public static int lay_selectAll=R.id.lay_selectAll;
    public static int lay_shareAvatar=R.id.lay_shareAvatar;
    public static int lay_text=R.id.lay_text;
    public static int lay_top=R.id.lay_top;
    public static int lay_twitterLogo=R.id.lay_twitterLogo;
    public static int linearLayout=R.id.linearLayout;
    public static int ll_sticker=R.id.ll_sticker;
    public static int llayout=R.id.llayout;
    public static int mCross=R.id.mCross;
    public static int mDone=R.id.mDone;
    public static int mDrawableEditLayout=R.id.mDrawableEditLayout;
    public static int mEditText=R.id.mEditText;
    public static int mMidView=R.id.mMidView;
    public static int mRecycleView=R.id.mRecycleView;
    public static int mRecycleViewCharacter=R.id.mRecycleViewCharacter;
    public static int mRecycleViewFace=R.id.mRecycleViewFace;
    public static int mSetUpView=R.id.mSetUpView;
    public static int mTextEditLayout=R.id.mTextEditLayout;
    public static int mTextView=R.id.mTextView;
    public static int mainLayout=R.id.mainLayout;
    public static int maker=R.id.maker;
    public static int midLayout=R.id.midLayout;
    /**
     * moreApps and more_apps, like progressBar and progress_bar below, are two fields with two
     * sources; swapping one for the other compiles but reads the other source's value.
     */
    public static int moreApps=R.id.moreApps;
    public static int more_apps=R.id.more_apps;
    /**
     * open, picture and share, like delete, design and maker above, also appear in
     * StringIdResources with R.string sources.
     */
    public static int open=R.id.open;
    public static int pager=R.id.pager;
    public static int parent=R.id.parent;
    public static int parentL=R.id.parentL;
    public static int picture=R.id.picture;
    public static int premiumViewContainer=R.id.premiumViewContainer;
    public static int progressBar=R.id.progressBar;
    public static int progressBarDownload=R.id.progressBarDownload;
    public static int progressImg=R.id.progressImg;
    public static int progress_bar=R.id.progress_bar;
    public static int rateClick=R.id.rateClick;
    public static int rateText=R.id.rateText;
    public static int rateimage=R.id.rateimage;
    public static int relative=R.id.relative;
    public static int relativeLayout=R.id.relativeLayout;
    public static int rippleView=R.id.rippleView;
    public static int rvFace=R.id.rvFace;
    public static int share=R.id.share;
    public static int sticker_view=R.id.sticker_view;
    public static int subLayout=R.id.subLayout;
    public static int swipe_refresh_layout=R.id.swipe_refresh_layout;
    public static int tabHost=R.id.tabHost;
    public static int topBar=R.id.topBar;
    public static int toplayout=R.id.toplayout;
    public static int touch_rel=R.id.touch_rel;
    public static int tvAskAboutApp=R.id.tvAskAboutApp;
    public static int tvAskTitle=R.id.tvAskTitle;
    public static int tvBackDilaogTitle=R.id.tvBackDilaogTitle;
    public static int tvEmpty=R.id.tvEmpty;
    public static int tvPrivacyOption=R.id.tvPrivacyOption;
    public static int tvTitle=R.id.tvTitle;
    /**
     * txt1_ to txt7_ pair with img1_ to img7_ by number only; nothing in this class links the two
     * sets.
     */
    public static int txt1_=R.id.txt1_;
    public static int txt2_=R.id.txt2_;
    public static int txt3_=R.id.txt3_;
    public static int txt4_=R.id.txt4_;
    public static int txt5_=R.id.txt5_;
    public static int txt6_=R.id.txt6_;
    public static int txt7_=R.id.txt7_;
    public static int txtNo=R.id.txtNo;
    public static int txt_AdLoading=R.id.txt_AdLoading;
    public static int txt_Nolayers=R.id.txt_Nolayers;
    public static int txt_all=R.id.txt_all;
    public static int txt_comment_count=R.id.txt_comment_count;
    public static int txt_facebookLogo=R.id.txt_facebookLogo;
    public static int txt_googleLogo=R.id.txt_googleLogo;
    public static int txt_header=R.id.txt_header;
    public static int txt_linkedInLogo=R.id.txt_linkedInLogo;
    public static int txt_logo=R.id.txt_logo;
    public static int txt_love_count=R.id.txt_love_count;
    public static int txt_twitterLogo=R.id.txt_twitterLogo;
    public static int view=R.id.view;
    /**
     * yes also exists in StringIdResources from R.string.yes, another same-name pair with
     * different sources.
     */
    public static int yes=R.id.yes;

}
