/*
 * Copies each listed field of R.layout into a public static int of the same name, once, when this
 * class is first initialized. Code elsewhere can read a value here instead of from R.layout and
 * gets the same number as long as nothing reassigns it. None of the fields is final, so they are
 * shared mutable state, and none counts as a compile-time constant usable as a switch case label.
 */
package com.zalvato.caricatureCartoonsToon;

/**
 * Abstract with no abstract methods, which only blocks instantiation; every member is reached
 * statically.
 */
public  abstract class LayoutIdResources {


    public static int activity_caricature_save=R.layout.activity_caricature_save;
    public static int activity_character_save=R.layout.activity_character_save;
    public static int activity_main=R.layout.activity_main;
    public static int activity_share=R.layout.activity_share;
    public static int activity_splash=R.layout.activity_splash;
    public static int ad_unified=R.layout.ad_unified;
    public static int adapter_character=R.layout.adapter_character;
    /**
     * content_main also exists in ViewIdResources, copied from R.id instead, so the two are not
     * interchangeable.
     */
    public static int content_main=R.layout.content_main;
    public static int dialog_delete=R.layout.dialog_delete;
    public static int dialogexit=R.layout.dialogexit;
    public static int face_preview_item=R.layout.face_preview_item;
    public static int fragment_avatar=R.layout.fragment_avatar;
    public static int fragment_caricature=R.layout.fragment_caricature;
    public static int fragment_character_categorys=R.layout.fragment_character_categorys;
    public static int fragment_discover=R.layout.fragment_discover;
    public static int fragment_gallery=R.layout.fragment_gallery;
    public static int inflate=R.layout.inflate;
    public static int list_category=R.layout.list_category;
    public static int list_item=R.layout.list_item;
    public static int list_layout=R.layout.list_layout;
    public static int premium_fragment=R.layout.premium_fragment;
    public static int row_character=R.layout.row_character;
    public static int row_template=R.layout.row_template;
    public static int save_dialog=R.layout.save_dialog;
    public static int template_cat_adapter=R.layout.template_cat_adapter;
    public static int template_dialog=R.layout.template_dialog;

}
