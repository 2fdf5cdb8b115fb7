/*
 * Hosts the face editor screen: the constructor inflates the editor layout into this view and
 * wires the sticker view's listener. applyFaceTemplate builds, inside faceLayout, a FaceImageView
 * holding a colored FrameLayout holding an ImageView for the user photo, and later methods reach
 * that photo and its color layer through chains of getChildAt(0). When a FaceSticker of type
 * "FACE_IMAGE" or "HAIR" is moved, zoomed, rotated, selected or released, its center, size and
 * rotation are copied onto the user photo or the hair image. So applyFaceTemplate with changeBg
 * false has to run before any call that walks that chain.
 */
package app.elrelio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fennotro.face_sticker.StickerView;

import java.lang.ref.WeakReference;

import app.bitmap.BitmapUtils;
import app.render2.FaceSticker;
import app.render2.Sticker;
import widget.FaceImageView;
import app.face.AvatarItem;

public class ElreLioLayout extends RelativeLayout implements ElreLioContract {
    /**
     * Context and callback are held in raw weak references, so every use casts the value of get(),
     * which is null once the referent has been collected.
     */
    private WeakReference contextRef = null;
    /**
     * Receives the views handed out by getParentView and getStickerView.
     */
    private WeakReference callbackRef = null;

    /**
     * contextRef has to be set before initView, which reads it to get the inflater.
     */
    public ElreLioLayout(Context context, ElreLioView callback) {
        super(context);
        contextRef = new WeakReference(context);
        callbackRef = new WeakReference(callback);
        initView();
    }

    /**
     * Follows faceLayout, then its first child (the FaceImageView), then that view's first child
     * (the color FrameLayout), then its first child (the user ImageView); before applyFaceTemplate
     * has added that hierarchy a getChildAt(0) returns null and the chain throws. The cast to
     * FaceSticker throws for other sticker classes, which is why the listener checks instanceof
     * first.
     */
    private void setUserImageLocation(Sticker sticker) {
        ImageView image = (ImageView)((FrameLayout)((FrameLayout)((FrameLayout)this.findViewById(FaceViewIds.faceLayout)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        FaceSticker faceSticker = (FaceSticker)sticker;
        // The sticker's center coordinates are written as the view's x and y unchanged, then its
        // size and rotation follow.
        image.setX(faceSticker.getCenterX());
        image.setY(faceSticker.getCenterY());
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = faceSticker.getWidth();
        params.height = faceSticker.getHeight();
        image.setLayoutParams(params);
        image.requestLayout();
        image.setRotation(faceSticker.getRotation());
    }

    /**
     * Edits the existing layout params in place; changing their fields does not start a layout
     * pass by itself, hence the requestLayout after the assignments.
     */
    @Override
    public void setFaceViewSize(int width, int height) {
        ((RelativeLayout)this.findViewById(FaceViewIds.display_FaceView)).getLayoutParams().width = width;
        ((RelativeLayout)this.findViewById(FaceViewIds.display_FaceView)).getLayoutParams().height = height;
        ((RelativeLayout)this.findViewById(FaceViewIds.display_FaceView)).postInvalidate();
        ((RelativeLayout)this.findViewById(FaceViewIds.display_FaceView)).requestLayout();
    }

    /**
     * With changeBg false a new FaceImageView, FrameLayout and ImageView stack is built and
     * appended to faceLayout; a second such call appends a second stack, while the other methods
     * keep using child 0. With changeBg true the first child of faceLayout must already be a
     * FaceImageView; only its drawable and the outline change, and the background color stays as
     * it was.
     */
    @Override
    public void applyFaceTemplate(AvatarItem item, boolean changeBg) {
        if ((Context)this.contextRef.get() != null) {
            if (!changeBg) {
                FaceImageView faceImage = new FaceImageView((Context)this.contextRef.get());
                // Each level fills its parent. This one params object is shared by all three views.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Position and rotation are reset to zero so the new face starts untransformed.
                faceImage.setX(0.0f);
                faceImage.setY(0.0f);
                faceImage.setRotation(0.0f);
                faceImage.invalidate();
                faceImage.setLayoutParams(layoutParams);
                // The drawable is looked up by name in the app package; getIdentifier returns 0
                // when no drawable has that name.
                faceImage.setDrawable(this.getResources().getIdentifier(item.getDrawableName(), "drawable", ((Context)this.contextRef.get()).getPackageName()));
                FrameLayout frameLayout = new FrameLayout((Context)this.contextRef.get());
                frameLayout.setLayoutParams(layoutParams);
                // Color.parseColor throws IllegalArgumentException for an unknown color name or a
                // malformed hex string; a form such as "#RRGGBB" is accepted.
                frameLayout.setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
                ImageView imageView = new ImageView((Context)this.contextRef.get());
                imageView.setLayoutParams(layoutParams);
                // This ImageView becomes the user photo that setUserImageBitmap and the sticker
                // callbacks later address.
                frameLayout.addView((View)imageView);
                faceImage.addView((View)frameLayout);
                ((FrameLayout)this.findViewById(FaceViewIds.faceLayout)).addView((View)faceImage);
                android.graphics.Bitmap outLineImage = BitmapUtils.loadDecryptedBitmap((Context)this.contextRef.get(), item.getEncryptedImagePath());
                // A null result from decryption leaves the previous outline on screen.
                if (outLineImage != null) {
                    ((ImageView)this.findViewById(FaceViewIds.iv_faecOutLine)).setImageBitmap(outLineImage);
                }
            } else {
                ((FaceImageView)((FrameLayout)this.findViewById(FaceViewIds.faceLayout)).getChildAt(0)).setDrawable(this.getResources().getIdentifier(item.getDrawableName(), "drawable", ((Context)this.contextRef.get()).getPackageName()));
                android.graphics.Bitmap outLineImage = BitmapUtils.loadDecryptedBitmap((Context)this.contextRef.get(), item.getEncryptedImagePath());
                if (outLineImage != null) {
                    ((ImageView)this.findViewById(FaceViewIds.iv_faecOutLine)).setImageBitmap(outLineImage);
                }
            }
        }

    }

    /**
     * Decrypts the bitmap at the sticker's hat style path into the hair view. Any Exception or
     * Error, such as a ClassCastException from a sticker that is not a FaceSticker or an
     * OutOfMemoryError while decoding, is printed and the view keeps whatever state it had
     * reached.
     */
    @Override
    public void setHairImage(Sticker sticker) {
        ImageView imageView = (ImageView)this.findViewById(FaceViewIds.iv_hairBg);

        try {
            String style = ((FaceSticker)sticker).getHatStyle();
            android.graphics.Bitmap hairImage = BitmapUtils.loadDecryptedBitmap((Context)this.contextRef.get(), style);
            imageView.setImageBitmap(hairImage);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the sticker to the sticker view at the given center and angle. For "FACE_IMAGE" or
     * "HAIR" it then copies the sticker's current center, size and rotation onto the user photo or
     * the hair view; any other type only lands on the sticker view. stickerType must not be null,
     * since equals is called on it.
     */
    @Override
    public void updateStickerTransform(FaceSticker sticker, PointF centerPoint, int screenWidth, int screenHeight, float angle, String stickerType) {
        ((StickerView)this.findViewById(FaceViewIds.sticker_view)).addSticker(sticker, centerPoint, screenWidth, screenHeight, angle);
        if (stickerType.equals("FACE_IMAGE")) {
            ImageView image = (ImageView)((FrameLayout)((FrameLayout)((FrameLayout)this.findViewById(FaceViewIds.faceLayout)).getChildAt(0)).getChildAt(0)).getChildAt(0);
            image.setX(sticker.getCenterX());
            image.setY(sticker.getCenterY());
            image.getLayoutParams().width = sticker.getWidth();
            image.getLayoutParams().height = sticker.getHeight();
            image.requestLayout();
            image.setRotation(sticker.getRotation());
        } else if (stickerType.equals("HAIR")) {

            View view = (View)(ImageView)this.findViewById(FaceViewIds.iv_hairBg);
            view.setX(sticker.getCenterX());
            view.setY(sticker.getCenterY());
            view.getLayoutParams().width = sticker.getWidth();
            view.getLayoutParams().height = sticker.getHeight();
            view.setRotation(sticker.getRotation());

            // The hair branch also reloads the hair bitmap from the hat style, with the same
            // catch-all handling as setHairImage.
            try {
                String style = sticker.getHatStyle();
                android.graphics.Bitmap hairImage = BitmapUtils.loadDecryptedBitmap((Context)this.contextRef.get(), style);
                ((ImageView)view).setImageBitmap(hairImage);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * inflate with this as root attaches the layout's views to this layout, so findViewById on
     * this finds them. Of the listener callbacks, touch up, zoom, move, rotate and select sync the
     * photo or hair view to the sticker; the rest are empty.
     */
    public void initView() {
        ((LayoutInflater)((Context)this.contextRef.get()).getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.face_editor_layout, this);
        ((StickerView)this.findViewById(FaceViewIds.sticker_view)).setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
            }

            @Override
            public void onEmptyAreaTouched() {
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
            }

            @Override
            public void onStickerTouchUp(Sticker sticker) {
                // Stickers that are not FaceSticker, or whose type is neither "FACE_IMAGE" nor
                // "HAIR", leave both views unchanged.
                if (sticker != null && sticker instanceof FaceSticker) {
                    FaceSticker faceSticker = (FaceSticker)sticker;
                    if (faceSticker.getStickerType().equals("FACE_IMAGE")) {
                        ElreLioLayout.this.setUserImageLocation(sticker);
                    } else if (faceSticker.getStickerType().equals("HAIR")) {
                        ElreLioLayout.this.setHairBgLocation(sticker);
                    }
                }


            }

            @Override
            public void onStickerDoubleClicked(Sticker sticker) {
            }

            @Override
            public void onStickerZoomed(Sticker sticker) {
                if (sticker != null && sticker instanceof FaceSticker) {
                    FaceSticker faceSticker = (FaceSticker)sticker;
                    if (faceSticker.getStickerType().equals("FACE_IMAGE")) {
                        ElreLioLayout.this.setUserImageLocation(sticker);
                    } else if (faceSticker.getStickerType().equals("HAIR")) {
                        ElreLioLayout.this.setHairBgLocation(sticker);
                    }
                }
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
            }

            @Override
            public void onStickerMoved(Sticker sticker) {
                if (sticker != null && sticker instanceof FaceSticker) {
                    FaceSticker faceSticker = (FaceSticker)sticker;
                    if (faceSticker.getStickerType().equals("FACE_IMAGE")) {
                        ElreLioLayout.this.setUserImageLocation(sticker);
                    } else if (faceSticker.getStickerType().equals("HAIR")) {
                        ElreLioLayout.this.setHairBgLocation(sticker);
                    }
                }

            }

            @Override
            public void onStickerRotated(Sticker sticker) {
                if (sticker != null && sticker instanceof FaceSticker) {
                    FaceSticker faceSticker = (FaceSticker)sticker;
                    if (faceSticker.getStickerType().equals("FACE_IMAGE")) {
                        ElreLioLayout.this.setUserImageLocation(sticker);
                    } else if (faceSticker.getStickerType().equals("HAIR")) {
                        ElreLioLayout.this.setHairBgLocation(sticker);
                    }
                }

            }

            @Override
            public void onStickerSelected(Sticker sticker) {
                if (sticker != null && sticker instanceof FaceSticker) {
                    FaceSticker faceSticker = (FaceSticker)sticker;
                    if (faceSticker.getStickerType().equals("FACE_IMAGE")) {
                        ElreLioLayout.this.setUserImageLocation(sticker);
                    } else if (faceSticker.getStickerType().equals("HAIR")) {
                        ElreLioLayout.this.setHairBgLocation(sticker);
                    }
                }
            }
        });
    }

    /**
     * Returns nothing; it hands the lay_save layout to the callback, which must still be reachable
     * through callbackRef or the call throws NullPointerException.
     */
    @Override
    public void getParentView() {
        ((ElreLioView)this.callbackRef.get()).setLayout((RelativeLayout)this.findViewById(FaceViewIds.lay_save));
    }

    /**
     * Hands the sticker view to the callback in the same way.
     */
    @Override
    public void getStickerView() {
        StickerView stickerView = (StickerView)this.findViewById(FaceViewIds.sticker_view);
        ((ElreLioView)this.callbackRef.get()).setStickerView(stickerView);
    }

    @Override
    public void setBackgroundImageBitmap(android.graphics.Bitmap background) {
        ((ImageView)this.findViewById(FaceViewIds.iv_background)).setImageBitmap(background);
    }

    @Override
    public void setHairBgLocation(Sticker sticker) {
        ImageView imageView = (ImageView)this.findViewById(FaceViewIds.iv_hairBg);
        FaceSticker faceSticker = (FaceSticker)sticker;
        imageView.setX(faceSticker.getCenterX());
        imageView.setY(faceSticker.getCenterY());
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = faceSticker.getWidth();
        params.height = faceSticker.getHeight();
        imageView.setLayoutParams(params);
        imageView.requestLayout();
        imageView.setRotation(faceSticker.getRotation());
    }

    /**
     * The touch listener returns false, so it consumes no events and touches go on to other
     * handlers and views beneath.
     */
    @Override
    public void setPersonImageBitmap(android.graphics.Bitmap person) {
        ((ImageView)this.findViewById(FaceViewIds.iv_personCutout)).setImageBitmap(person);
        ((ImageView)this.findViewById(FaceViewIds.iv_personCutout)).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Recolors the FrameLayout that applyFaceTemplate placed under the FaceImageView, the layer
     * behind the user photo; for example "#FF0000" turns it red.
     */
    @Override
    public void setUpdateFaceColor(String value) {
        ((FrameLayout)((FrameLayout)this.findViewById(FaceViewIds.faceLayout)).getChildAt(0)).getChildAt(0).setBackgroundColor(Color.parseColor(value));
    }

    /**
     * setColorFilter tints the whole hair image with the parsed color; "" (the "none" colour)
     * leaves it untinted.
     */
    @Override
    public void setUpdateHairColor(String value) {
        // A null value throws here; any other non-empty string must be a color that parseColor
        // accepts.
        if (value.equals("")) {
            ((ImageView)this.findViewById(FaceViewIds.iv_hairBg)).clearColorFilter();
        } else {
            ((ImageView)this.findViewById(FaceViewIds.iv_hairBg)).setColorFilter(Color.parseColor(value));
        }
    }

    /**
     * A null bitmap leaves the current photo in place; the same getChildAt(0) chain as
     * setUserImageLocation applies.
     */
    @Override
    public void setUserImageBitmap(android.graphics.Bitmap userImage) {
        ImageView imageView = (ImageView)((FrameLayout)((FrameLayout)((FrameLayout)this.findViewById(FaceViewIds.faceLayout)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        if (userImage != null) {
            imageView.setImageBitmap(userImage);
        }

    }
}
