/*
 * Copies each listed field of R.string into a public static int of the same name, once, when this
 * class is first initialized. Code elsewhere can read the value through this class and gets the
 * same number as the R.string field, as long as nothing reassigns it. None of the fields is final,
 * so one assignment changes the value every later reader sees, and none can serve as a switch case
 * label.
 */
package com.zalvato.caricatureCartoonsToon;

/**
 * Abstract with no abstract methods, which only stops instantiation; all access goes through the
 * static fields.
 */
public  abstract class StringIdResources {


    /**
     * Names match their R.string sources exactly, case included, and are sorted with capitals
     * before lowercase; since each initializer reads only its own source, that order has no effect
     * on any value.
     */
    public static int TextMessage=R.string.TextMessage;
    public static int ad_attribution=R.string.ad_attribution;
    public static int add_id=R.string.add_id;
    public static int add_idntra=R.string.add_idntra;
    public static int add_text=R.string.add_text;
    public static int add_your_text=R.string.add_your_text;
    public static int admin_email=R.string.admin_email;
    public static int appId=R.string.appId;
    public static int app_name=R.string.app_name;
    public static int ask_for_help=R.string.ask_for_help;
    public static int backgrounds=R.string.backgrounds;
    /**
     * bad, excellent and good, like delete, design, maker, open, picture, share and yes, also
     * exist in ViewIdResources, where they are copied from R.id instead, so the class prefix
     * decides which value is read.
     */
    public static int bad=R.string.bad;
    public static int character=R.string.character;
    public static int choose_ratio=R.string.choose_ratio;
    public static int click_on_smiley=R.string.click_on_smiley;
    public static int create_successfully=R.string.create_successfully;
    public static int delete=R.string.delete;
    public static int deleted=R.string.deleted;
    public static int design=R.string.design;
    public static int did_u_like=R.string.did_u_like;
    public static int do_you_want_to_delete=R.string.do_you_want_to_delete;
    /**
     * error_des and error_des1 come from two separate R.string fields, as do feedback and
     * feedback_str, sharetext and sharetext1, and suggestion and suggestion_str.
     */
    public static int error_des=R.string.error_des;
    public static int error_des1=R.string.error_des1;
    public static int excellent=R.string.excellent;
    public static int exit=R.string.exit;
    public static int exitMessage=R.string.exitMessage;
    public static int face=R.string.face;
    public static int facebook_logo=R.string.facebook_logo;
    public static int feature=R.string.feature;
    public static int feedback=R.string.feedback;
    public static int feedback_or_suggestions=R.string.feedback_or_suggestions;
    public static int feedback_str=R.string.feedback_str;
    /**
     * five_stars and fivestars are distinct fields with distinct sources; using one for the other
     * compiles but reads the other source's value.
     */
    public static int five_stars=R.string.five_stars;
    public static int fivestars=R.string.fivestars;
    public static int give_five_stars=R.string.give_five_stars;
    public static int give_permission_access=R.string.give_permission_access;
    public static int give_suggestions=R.string.give_suggestions;
    public static int good=R.string.good;
    public static int google_logo=R.string.google_logo;
    public static int help=R.string.help;
    public static int linkedin_logo=R.string.linkedin_logo;
    public static int logo=R.string.logo;
    public static int maker=R.string.maker;
    public static int monthly_subs=R.string.monthly_subs;
    public static int more=R.string.more;
    public static int moreApp=R.string.moreApp;
    public static int my_creation=R.string.my_creation;
    public static int my_draft=R.string.my_draft;
    public static int nativeadd=R.string.nativeadd;
    public static int need_help=R.string.need_help;
    public static int no=R.string.no;
    public static int no_Image=R.string.no_Image;
    public static int no_design=R.string.no_design;
    public static int no_design_found=R.string.no_design_found;
    public static int no_image_found=R.string.no_image_found;
    public static int no_layers=R.string.no_layers;
    public static int onetime_sku=R.string.onetime_sku;
    public static int open=R.string.open;
    public static int openAd=R.string.openAd;
    public static int picture=R.string.picture;
    public static int please_wait=R.string.please_wait;
    public static int privacyPolicyUrl=R.string.privacyPolicyUrl;
    public static int privacy_policy=R.string.privacy_policy;
    public static int privacy_setting=R.string.privacy_setting;
    public static int processing=R.string.processing;
    public static int rate_us=R.string.rate_us;
    public static int ratio=R.string.ratio;
    public static int rewordedAdId=R.string.rewordedAdId;
    public static int save=R.string.save;
    public static int save_design=R.string.save_design;
    public static int save_image=R.string.save_image;
    public static int send=R.string.send;
    public static int settings=R.string.settings;
    public static int share=R.string.share;
    public static int share_app=R.string.share_app;
    public static int share_using=R.string.share_using;
    public static int sharetext=R.string.sharetext;
    public static int sharetext1=R.string.sharetext1;
    public static int something_went_wrong=R.string.something_went_wrong;
    public static int sticker=R.string.sticker;
    public static int suggestion=R.string.suggestion;
    public static int suggestion_str=R.string.suggestion_str;
    public static int testDeviceId=R.string.testDeviceId;
    public static int text=R.string.text;
    public static int text_hint=R.string.text_hint;
    public static int thank_you=R.string.thank_you;
    public static int twitter_logo=R.string.twitter_logo;
    /**
     * Within the txt_ group, names with a capital after the prefix come first, so txt_bg follows
     * txt_Draft_caricature; a new field can go anywhere without changing any value.
     */
    public static int txt_All=R.string.txt_All;
    public static int txt_Avatar=R.string.txt_Avatar;
    public static int txt_Caricature=R.string.txt_Caricature;
    public static int txt_CreateNewAvatar=R.string.txt_CreateNewAvatar;
    public static int txt_Discover=R.string.txt_Discover;
    public static int txt_Draft_caricature=R.string.txt_Draft_caricature;
    public static int txt_bg=R.string.txt_bg;
    public static int txt_delete_Avatar=R.string.txt_delete_Avatar;
    public static int txt_edit_face=R.string.txt_edit_face;
    public static int txt_premium=R.string.txt_premium;
    public static int txt_share_Avatar=R.string.txt_share_Avatar;
    public static int yearly_subs=R.string.yearly_subs;
    /**
     * If R.string.yes or any other source here is renamed or removed, this class stops compiling,
     * because every initializer names its source field directly.
     */
    public static int yes=R.string.yes;

}
