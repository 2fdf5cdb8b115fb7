/*
 * Renders an avatar from two drawable layers and lets the user recolor one of them by tapping one
 * of seven swatch views. onCreate renders with the starting color, then gives each swatch a
 * listener that stores its color in currentColor and renders again. Every render goes through
 * createAvatarBitmap.
 */
package com.fennotro.avatarlibrary.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.res2.IdRes;
import app.res2.LayoutRes;

import org.wysaid.nativePort.CGENativeLibrary;

public final class ColorActivity extends AppCompatActivity {
  private ImageView imageView;
  private float screenWidth;
  private float screenHeight;
  /**
   * Color of the current render; it starts equal to the first swatch's color.
   */
  private String currentColor = "#E3A980";

  /**
   * Decodes both layers afresh on each call, so nothing is cached between taps; Color.parseColor
   * throws IllegalArgumentException if colorHex is not a color it accepts.
   */
  private final Bitmap createAvatarBitmap(String colorHex) {
    int clothResId = getResources().getIdentifier("anime_1b", "drawable", getPackageName());
    Bitmap clothBitmap = BitmapFactory.decodeResource(getResources(), clothResId);
    int effectResId = getResources().getIdentifier("anime_1a", "drawable", getPackageName());
    Bitmap effectBitmap = BitmapFactory.decodeResource(getResources(), effectResId);
    // Sized to the cloth layer, with ARGB_8888 keeping transparency; both layers are drawn at the
    // origin, so anything beyond this size is cut off.
    Bitmap result = Bitmap.createBitmap(clothBitmap.getWidth(), clothBitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    // For #E3A980 this gives red 227, green 169, blue 128 and alpha 255, since six-digit colors
    // are fully opaque, so the rule reads "@pixblend cl 227 169 128 255 100".
    int color = Color.parseColor(colorHex);
    // Tint the lower layer with the chosen color, then draw the unchanged upper layer over it
    String rule = "@pixblend cl " + Color.red(color) + " " + Color.green(color) + " " + Color.blue(color) + " " + Color.alpha(color) + " 100";
    // Applies the rule to the effect layer at intensity 1.0 and takes the separate bitmap that
    // comes back.
    Bitmap filtered = CGENativeLibrary.filterImage_MultipleEffects(effectBitmap, rule, 1.0f);
    canvas.drawBitmap(filtered, 0.0f, 0.0f, null);
    canvas.drawBitmap(clothBitmap, 0.0f, 0.0f, null);
    return result;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before the findViewById calls below, which return null without a layout.
    setContentView(LayoutRes.activity_color);
    DisplayMetrics dm = new DisplayMetrics();
    Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
    defaultDisplay.getMetrics(dm);
    screenWidth = (float) dm.widthPixels;
    screenHeight = (float) dm.heightPixels;

    imageView = findViewById(IdRes.imgView);
    Bitmap avatar = this.createAvatarBitmap(currentColor);
    imageView.setImageBitmap(avatar);

    View img1 = this.findViewById(IdRes.img1);
    ImageView img_1 = (ImageView) img1;
    View img2 = this.findViewById(IdRes.img2);
    ImageView img_2 = (ImageView) img2;
    View img3 = this.findViewById(IdRes.img3);
    ImageView img_3 = (ImageView) img3;
    View img4 = this.findViewById(IdRes.img4);
    ImageView img_4 = (ImageView) img4;
    View img5 = this.findViewById(IdRes.img5);
    ImageView img_5 = (ImageView) img5;
    View img6 = this.findViewById(IdRes.img6);
    ImageView img_6 = (ImageView) img6;
    View img7 = this.findViewById(IdRes.img7);
    ImageView img_7 = (ImageView) img7;

    // Each listener stores and renders the same literal, so currentColor matches the avatar on
    // screen.
    img_1.setOnClickListener(v -> { currentColor = "#E3A980"; Bitmap b = this.createAvatarBitmap("#E3A980"); imageView.setImageBitmap(b); });
    img_2.setOnClickListener(v -> { currentColor = "#8F552C"; Bitmap b = this.createAvatarBitmap("#8F552C"); imageView.setImageBitmap(b); });
    img_3.setOnClickListener(v -> { currentColor = "#EFCCB3"; Bitmap b = this.createAvatarBitmap("#EFCCB3"); imageView.setImageBitmap(b); });
    img_4.setOnClickListener(v -> { currentColor = "#FB6C06"; Bitmap b = this.createAvatarBitmap("#FB6C06"); imageView.setImageBitmap(b); });
    img_5.setOnClickListener(v -> { currentColor = "#878685"; Bitmap b = this.createAvatarBitmap("#878685"); imageView.setImageBitmap(b); });
    img_6.setOnClickListener(v -> { currentColor = "#2C8F36"; Bitmap b = this.createAvatarBitmap("#2C8F36"); imageView.setImageBitmap(b); });
    img_7.setOnClickListener(v -> { currentColor = "#8F762C"; Bitmap b = this.createAvatarBitmap("#8F762C"); imageView.setImageBitmap(b); });
  }
}
