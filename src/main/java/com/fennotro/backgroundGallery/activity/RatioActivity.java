package com.fennotro.backgroundGallery.activity;

/**
 * The gallery's ratio screen: given no background, ChangeOnlyRatioActivity returns the ratio.
 */
public class RatioActivity extends ChangeOnlyRatioActivity {
}
