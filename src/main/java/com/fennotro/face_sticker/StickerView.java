/*
 * Overlays a list of stickers on a FrameLayout's children and turns touch gestures into moves,
 * resizes, rotations and flips of the selected sticker. onInterceptTouchEvent claims a gesture
 * whose down lands on a drawn icon or on a sticker's rectangle. onTouchEvent then runs a hit test
 * once per gesture (processTouch, checkTouchOnBitmap) that can hand touches on transparent areas
 * to the FrameLayout, and dispatches by action to handleStickerDown, handleTouchMove and
 * handleTouchUp, which share touchMode, touchDownX/Y and deltaX/Y. drawStickers paints every
 * sticker, then the selected one's dashed outline and corner icons, recording which icons were
 * drawn so that only those respond to a down. The inner ResizeIconEvent and RotateIconEvent edit
 * the outer currentSticker directly, and a sticker's getCenterX/getCenterY pair is used throughout
 * as the top-left corner of an axis-aligned width-by-height rectangle.
 */
package com.fennotro.face_sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bitmap.BitmapUtils;
import icon.DeleteIcon;
import icon.IconEventListener;
import icon.StickerIcon;
import app.render2.DefaultStickerListener;
import app.render2.DimenIds;
import app.render2.DrawableIds;
import app.render2.FaceSticker;
import app.render2.Sticker;
import app.render2.StickerStyleables;

/**
 * Stickers are painted in dispatchDraw after super has drawn the children, so they appear above
 * any child views.
 */
public class StickerView extends FrameLayout {

    /**
     * Read once from the StickerView styleable in the constructor; both default to false, so
     * without the attributes no outline, preview or icons are drawn.
     */
    private final boolean showIcons;
    private final boolean showBorder;
    /**
     * True at the start of a gesture; onTouchEvent runs its hit test while this is true and clears
     * it once the view claims the gesture. Only ACTION_UP sets it back, so a gesture handed to
     * super is re-tested on each of its events.
     */
    private boolean processTouch = true;
    /**
     * Defaults to true from the styleable and is forced to true by setCurrentSticker.
     */
    private boolean bringToFrontCurrentSticker;
    /**
     * Paint order: index 0 is drawn first, so later entries sit on top. findStickerAtTouch and
     * checkTouchOnBitmap scan from the end so that the topmost sticker wins.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * The configured icons, in the priority order used by the icon hit tests when two icons
     * overlap.
     */
    private final List<StickerIcon> icons = new ArrayList<>(4);
    /**
     * Icons painted during the latest drawStickers pass; findTouchedIcon ignores any icon not in
     * this list, so hidden icons cannot be pressed.
     */
    private final List<StickerIcon> drawnIcons = new ArrayList<>(4);

    private final Paint borderPaint = new Paint();
    private final RectF viewRect = new RectF();

    private final Matrix stickerMatrix = new Matrix();
    private final Matrix tempMatrix = new Matrix();

    /**
     * Four corners as x,y pairs in the order left-top, right-top, left-bottom, right-bottom,
     * filled by calculateStickerPoints.
     */
    private final float[] stickerPoints = new float[8];
    private final float[] tempPoints = new float[8];
    /**
     * Scratch arrays passed to getMappedCenter; isPointInSticker also writes the tested point into
     * touchPoint.
     */
    private final float[] centerPoint = new float[2];
    private final float[] touchPoint = new float[2];

    private final int touchSlop;   // (px) user's finger tolerance. If the finger moves only this distance, the touch is treated as a click.

    /**
     * View-local coordinates of the latest down, read by findTouchedIcon, findStickerAtTouch and
     * the click-slop test in handleTouchUp.
     */
    private float touchDownX, touchDownY;
    /**
     * One shared PointF returned by getStickerCenter and calculateMidPoint and filled by
     * flipSticker, so any value a caller holds is overwritten by the next of these calls.
     */
    private PointF midPoint = new PointF();
    private float lastPointerDistance = 0f;
    private float lastPointerAngle = 0f;

    /**
     * Mode 4 is set only inside handleTouchUp and is reset to 0 before that method returns.
     */
    private int touchMode = 0;  //0:none, 1:sticker translating mode, 2:sticker scaling/rotating mode, 3:icon touched, 4:clicked
    /**
     * Uptime in milliseconds of the previous ACTION_UP of any kind, drags included; handleTouchUp
     * compares it with minClickDelayTime to detect a double click.
     */
    private long lastClickTime = 0;
    
    @Nullable
    private Sticker currentSticker;

    @Nullable
    private StickerIcon currentIcon;   //the icon that was pressed most recently.

    /**
     * Double-click window in milliseconds: two clicks whose ups are less than 200 ms apart also
     * fire onStickerDoubleClicked.
     */
    private int minClickDelayTime = 200;
    private OnStickerOperationListener stickerOperationListener;

    /**
     * Index of the sticker that checkTouchOnBitmap found under the finger, or -1, which
     * onTouchEvent sets before it tests a touch against a selected sticker.
     */
    private int touchedStickerIndex = -1;

    /**
     * Off-screen bitmap of the face stickers, rendered at ACTION_DOWN for the pixel test.
     * touchOnBitmap stays true while the gesture began on a transparent pixel, so its later MOVE
     * and UP events go to super.
     */
    Bitmap touchBitmap = null;
    boolean touchOnBitmap = false;
    /**
     * Replaced by 15dp in the constructor; the horizontal gap between the selected sticker's
     * stored x and its preview bitmap.
     */
    private int iconOffset = 5;

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styleable flags, sets up the dashed black border paint and the green and red
     * stroke paints, then installs the default icons.
     */
    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The platform's scaled slop; handleTouchUp treats a single-finger gesture that moved less
        // than this on both axes as a click.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray array = null;
        try {
            // The TypedArray is recycled in the finally block, so it is released even if reading
            // an attribute throws.
            array = context.obtainStyledAttributes(attrs, StickerStyleables.StickerView);
            showIcons = array.getBoolean(StickerStyleables.StickerView_showIcons, false);
            showBorder = array.getBoolean(StickerStyleables.StickerView_showBorder, false);
            bringToFrontCurrentSticker = array.getBoolean(StickerStyleables.StickerView_bringToFrontCurrentSticker, true);

            borderPaint.setAntiAlias(true);
            borderPaint.setColor(Color.BLACK);
            borderPaint.setStrokeWidth((int) getResources().getDimension(DimenIds.one_2dp));
            // Border alpha comes from the styleable (0–255, default fully opaque) and can be
            // changed later with setBorderAlpha.
            borderPaint.setAlpha(array.getInteger(StickerStyleables.StickerView_borderAlpha, 255));

            int dim1 = (int) getContext().getResources().getDimension(DimenIds.one_5dp);
            int dim2 = (int) getContext().getResources().getDimension(DimenIds.one_5dp);
            // Dash pattern of dim1 pixels drawn then dim2 pixels skipped, with a phase of 1; both
            // lengths come from the same dimension, so dashes and gaps are equal.
            borderPaint.setPathEffect(new DashPathEffect(new float[]{dim1, dim2}, 1));
            borderPaint.setStyle(Paint.Style.STROKE);

            // greenPaint and redPaint are declared below the constructor, but field initializers
            // run before the constructor body, so they are already created here.
            greenPaint.setAntiAlias(true);
            greenPaint.setStrokeWidth((int) getResources().getDimension(DimenIds.one_3dp));
            greenPaint.setColor(Color.GREEN);
            greenPaint.setStyle(Paint.Style.STROKE);

            redPaint.setAntiAlias(true);
            redPaint.setStrokeWidth((int) getResources().getDimension(DimenIds.one_3dp));
            redPaint.setColor(Color.RED);
            redPaint.setStyle(Paint.Style.STROKE);

        } finally {
            if (array != null) {
                array.recycle();
            }
        }
        // Converts 15dp to pixels for the current density, overriding the initial value of 5.
        iconOffset = (int) BitmapUtils.dpToPx(context, 15f);
        // Runs last so the four default icons exist before the first draw; setIcons can replace
        // them afterwards.
        initDefaultIcons();
    }

    private final Paint greenPaint = new Paint();
    private final Paint redPaint = new Paint();

    /**
     * Delegates to removeSticker, which returns false and logs when the selection is not in the
     * list.
     */
    public boolean removeCurrentSticker() {
        return removeSticker(currentSticker);
    }

    public boolean replaceSticker(Sticker sticker) {
        return replaceStickerWithTransform(sticker, true);
    }

    /**
     * Swaps the selected sticker for a new one in the same list slot, so its paint order and
     * selection are kept. With copyTransform the new sticker takes the old one's matrix and both
     * flip flags; otherwise the outgoing sticker's matrix is reset. Returns false if nothing is
     * selected or the argument is null.
     */
    public boolean replaceStickerWithTransform(Sticker sticker, boolean copyTransform) {
        if (currentSticker == null || sticker == null) {
            return false;
        }

        int width = getWidth();
        int height = getHeight();
        if (copyTransform) {
            sticker.setMatrix(currentSticker.getMatrix());
            sticker.setVerticallyFlipped(currentSticker.isVerticallyFlipped());
            sticker.setHorizontallyFlipped(currentSticker.isHorizontallyFlipped());
        } else {
            currentSticker.getMatrix().reset();
        }
        
        // The selected sticker must be in the list: indexOf returns -1 otherwise and List.set
        // throws IndexOutOfBoundsException.
        int index = stickers.indexOf(currentSticker);
        stickers.set(index, sticker);
        currentSticker = sticker;
        invalidate();

        return true;
    }

    /**
     * Selects a sticker, or clears the selection with null, and redraws. For a non-null sticker
     * the listener is called without a null check, so it must be registered first; the sticker's
     * matrix is copied into stickerMatrix.
     */
    public StickerView setCurrentSticker(@Nullable Sticker currentSticker) {
        this.currentSticker = currentSticker;
        this.bringToFrontCurrentSticker = true;

        if (currentSticker != null) {
            stickerOperationListener.onStickerSelected(this.currentSticker);
            stickerMatrix.set(this.currentSticker.getMatrix());
        }
        invalidate();
        return this;
    }
    
    public StickerView setOnStickerOperationListener(@Nullable OnStickerOperationListener onStickerOperationListener) {
        this.stickerOperationListener = onStickerOperationListener;
        return this;
    }

    @Nullable
    public OnStickerOperationListener getOnStickerOperationListener() {
        return stickerOperationListener;
    }

    /**
     * Sets the sticker's stored x/y (used as its top-left), size and rotation, appends it on top
     * of the stack, makes it the selection and notifies the listener if one is set.
     */
    protected void addStickerInternal(@NonNull Sticker sticker, PointF point, int width, int height, float rotation) {
        sticker.setCenterX(point.x);
        sticker.setCenterY(point.y);
        sticker.setWidth(width);
        sticker.setHeight(height);
        sticker.setRotation(rotation);

        currentSticker = sticker;
        stickers.add(sticker);
        if (stickerOperationListener != null) {
            stickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /**
     * Before the first layout the add is posted to the view's message queue, so in that case the
     * sticker is not yet in the list or selected when this returns.
     */
    public StickerView addSticker(@NonNull final Sticker sticker, PointF point, int width, int height, float rotation) {
        if (ViewCompat.isLaidOut(this)) {
            addStickerInternal(sticker, point, width, height, rotation);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    addStickerInternal(sticker, point, width, height, rotation);
                }
            });
        }
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn by super first, then the stickers and their decorations over them.
        super.dispatchDraw(canvas);
        drawStickers(canvas);
    }

    @NonNull
    protected float calculateDistance(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    @NonNull
    protected float calculatePointerDistance(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }

        return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * Returns the shared midPoint set to (0,0) when nothing is selected; otherwise getMappedCenter
     * fills it using the scratch arrays.
     */
    protected PointF getStickerCenter() {
        if (currentSticker == null) {
            midPoint.set(0f, 0f);
            return midPoint;
        }
        currentSticker.getMappedCenter(midPoint, centerPoint, touchPoint);
        return midPoint;
    }

    @Nullable
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public List<StickerIcon> getIcons() {
        return icons;
    }

    public int getMinClickDelayTime() {
        return minClickDelayTime;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Returns a new list holding only the FaceSticker entries in paint order; other sticker types
     * are left out, and editing the result does not change the view.
     */
    public List<Sticker> getStickerList() {
        List<Sticker> stickerList = new ArrayList<>();
        if (stickers.size() > 0) {
            for (int i = 0; i < stickers.size(); i++) {
                if (stickers.get(i) instanceof FaceSticker) {
                    stickerList.add(stickers.get(i));
                }
            }
        }
        return stickerList;
    }

    @NonNull
    protected PointF calculateMidPoint(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            midPoint.set(0f, 0f);
            return midPoint;
        }
        float x = (event.getX(0) + event.getX(1)) / 2f;
        float y = (event.getY(0) + event.getY(1)) / 2f;
        midPoint.set(x, y);
        return midPoint;
    }

    @NonNull
    protected float calculateAngle(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.toDegrees(Math.atan2(y, x));
    }

    @NonNull
    protected float calculatePointerAngle(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        return calculateAngle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * Sets up the default delete, resize, flip and rotate icons.
     */
    public void initDefaultIcons() {
        // The second constructor argument is the icon type that drawStickers uses to choose a
        // corner: 0 delete, 1 flip, 2 rotate, 3 resize.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), DrawableIds.sticker_cross), 0);
        deleteIcon.setIconEvent(new DeleteIcon());

        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), DrawableIds.sticker_expand), 3);
        zoomIcon.setIconEvent(new ResizeIconEvent());

        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), DrawableIds.sticker_flip), 1);
        flipIcon.setIconEvent(new DefaultStickerListener());

        StickerIcon rotateIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), DrawableIds.sticker_rotate), 2);
        rotateIcon.setIconEvent(new RotateIconEvent());

        // Clearing first makes a repeat call replace the icons instead of adding duplicates; the
        // add order delete, resize, flip, rotate is the priority order in the hit tests.
        icons.clear();
        icons.add(deleteIcon);
        icons.add(zoomIcon);

        icons.add(flipIcon);
        icons.add(rotateIcon);

    }

    /**
     * Positions and rotates the icon before drawing and records it in drawnIcons so that a later
     * down can hit it. Icons are drawn with borderPaint, so the border alpha applies to them too.
     */
    protected void drawIcon(@NonNull StickerIcon icon, float x, float y, float rotation, Canvas canvas) {
        icon.setX(x);
        icon.setY(y);
        icon.setRotation(rotation);
        drawnIcons.add(icon);
        icon.draw(canvas, borderPaint);
    }

    protected void drawStickers(Canvas canvas) {
        // Cleared each frame so that icons from an earlier selection or sticker type stop
        // accepting touches.
        drawnIcons.clear();
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            if (sticker != null) {
                sticker.onDraw(canvas);
            }
        }
        // A locked FaceSticker is drawn like any other but gets no outline, preview or icons.
        boolean isLocked = false;
        if (currentSticker != null && currentSticker instanceof FaceSticker) {
            isLocked = ((FaceSticker) currentSticker).isLocked();
        }
        if (currentSticker != null && !isLocked ) {
            // Decorations appear only for a FaceSticker that either does not use a cutout or uses
            // one and has the type FACE_IMAGE.
            if (currentSticker instanceof FaceSticker && (!((FaceSticker) currentSticker).isUseCutout() || (((FaceSticker) currentSticker).isUseCutout()
                    && ((FaceSticker) currentSticker).getStickerType().equals("FACE_IMAGE")))) {
                // Rotated corners are copied into the public corner fields, which therefore hold
                // the values from the latest frame that drew decorations.
                calculateStickerPoints(currentSticker, stickerPoints);
                leftTopX = stickerPoints[0];
                leftTopY = stickerPoints[1];
                rightTopX = stickerPoints[2];
                rightTopY = stickerPoints[3];
                leftBottomX = stickerPoints[4];
                leftBottomY = stickerPoints[5];
                rightBottomX = stickerPoints[6];
                rightBottomY = stickerPoints[7];
                if (showBorder) {
                    // Outline edges in the order top, left, right, bottom, drawn as dashes.
                    canvas.drawLine(leftTopX, leftTopY, rightTopX, rightTopY, borderPaint);
                    canvas.drawLine(leftTopX, leftTopY, leftBottomX, leftBottomY, borderPaint);
                    canvas.drawLine(rightTopX, rightTopY, rightBottomX, rightBottomY, borderPaint);
                    canvas.drawLine(rightBottomX, rightBottomY, leftBottomX, leftBottomY, borderPaint);

                    // The preview is drawn only when the border is on. It sits iconOffset to the
                    // right of the stored x, vertically centred on the stored y, and is rotated by
                    // the sticker's rotation around a pivot taken before the translation is
                    // applied.
                    if (((FaceSticker) currentSticker).preview != null) {
                        float dstX = ((FaceSticker) currentSticker).getCenterX() + iconOffset;
                        float dstY = ((FaceSticker) currentSticker).getCenterY() - ((FaceSticker) currentSticker).preview.getHeight() / 2;

                        float centerX = (((FaceSticker) currentSticker).getWidth()) / 2;
                        float centerY = (((FaceSticker) currentSticker).getHeight() + ((FaceSticker) currentSticker).preview.getHeight()) / 2;

                        Matrix matrix = new Matrix();
                        matrix.preRotate(((FaceSticker) currentSticker).getRotation(), centerX, centerY);
                        matrix.postTranslate(dstX, dstY);

                        canvas.drawBitmap(((FaceSticker) currentSticker).preview, matrix, borderPaint);
                    }
                }
                if (showIcons) {
                    // One angle, from the bottom edge, is shared by every icon so all of them
                    // match the sticker's rotation.
                    float rotation = calculateAngle(rightBottomX, rightBottomY, leftBottomX, leftBottomY);
                    for (int i = 0; i < icons.size(); i++) {
                        StickerIcon icon = icons.get(i);
                        if (currentSticker != null && currentSticker instanceof FaceSticker) {
                            // Corners per type: FACE_IMAGE has resize at right-bottom and rotate
                            // at left-bottom; HAIR has resize and flip at right-top; BEARD,
                            // GLASSES and EARRING add delete at left-top; HAT also adds rotate at
                            // left-bottom. Other types get no icons.
                            if (((FaceSticker) currentSticker).getStickerType().equals("FACE_IMAGE")) {
                                if (icon.getIconType() == 3) {
                                    drawIcon(icon, rightBottomX, rightBottomY, rotation, canvas);
                                } else if (icon.getIconType() == 2) {
                                    drawIcon(icon, leftBottomX, leftBottomY, rotation, canvas);
                                }

                            } else if (((FaceSticker) currentSticker).getStickerType().equals("HAIR")) {
                                if (icon.getIconType() == 3) {
                                    drawIcon(icon, rightBottomX, rightBottomY, rotation, canvas);
                                } else if (icon.getIconType() == 1) {
                                    drawIcon(icon, rightTopX, rightTopY, rotation, canvas);
                                }
                            } else if (((FaceSticker) currentSticker).getStickerType().equals("BEARD")) {
                                if (icon.getIconType() == 3) {
                                    drawIcon(icon, rightBottomX, rightBottomY, rotation, canvas);
                                } else if (icon.getIconType() == 1) {
                                    drawIcon(icon, rightTopX, rightTopY, rotation, canvas);
                                } else if (icon.getIconType() == 0) {
                                    drawIcon(icon, leftTopX, leftTopY, rotation, canvas);
                                }
                            } else if (((FaceSticker) currentSticker).getStickerType().equals("GLASSES")) {
                                if (icon.getIconType() == 3) {
                                    drawIcon(icon, rightBottomX, rightBottomY, rotation, canvas);
                                } else if (icon.getIconType() == 1) {
                                    drawIcon(icon, rightTopX, rightTopY, rotation, canvas);
                                } else if (icon.getIconType() == 0) {
                                    drawIcon(icon, leftTopX, leftTopY, rotation, canvas);
                                }
                            } else if (((FaceSticker) currentSticker).getStickerType().equals("EARRING")) {
                                if (icon.getIconType() == 3) {
                                    drawIcon(icon, rightBottomX, rightBottomY, rotation, canvas);
                                } else if (icon.getIconType() == 1) {
                                    drawIcon(icon, rightTopX, rightTopY, rotation, canvas);
                                } else if (icon.getIconType() == 0) {
                                    drawIcon(icon, leftTopX, leftTopY, rotation, canvas);
                                }
                            } else if (((FaceSticker) currentSticker).getStickerType().equals("HAT")) {
                                if (icon.getIconType() == 3) {
                                    drawIcon(icon, rightBottomX, rightBottomY, rotation, canvas);
                                } else if (icon.getIconType() == 1) {
                                    drawIcon(icon, rightTopX, rightTopY, rotation, canvas);
                                } else if (icon.getIconType() == 0) {
                                    drawIcon(icon, leftTopX, leftTopY, rotation, canvas);
                                } else if (icon.getIconType() == 2) {
                                    drawIcon(icon, leftBottomX, leftBottomY, rotation, canvas);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tests the latest down point against each drawn icon, counting a hit within twice the icon
     * radius: with radius 20 the down must be within 40 px of the icon's centre. The first match
     * in icons order is returned.
     */
    protected StickerIcon findTouchedIcon() {
        for (StickerIcon icon : icons) {
            float x = icon.getX() - touchDownX;
            float y = icon.getY() - touchDownY;
            float distance = x * x + y * y;
            double r = Math.pow((icon.getRadius() + icon.getRadius()), 2.0);
            if (distance <= r && drawnIcons.contains(icon)) {
                return icon;
            }
        }
        return null;
    }

    /**
     * Same radius test at an arbitrary point, but without the drawnIcons filter, so an icon is
     * tested at whatever position it was last drawn, even if it was not drawn this frame.
     */
    protected StickerIcon findIconAt(float x, float y) {
        for (StickerIcon icon : icons) {
            float vx = icon.getX() - x;
            float vy = icon.getY() - y;
            float distance = vx * vx + vy * vy;
            double r = Math.pow((icon.getRadius() + icon.getRadius()), 2.0);
            if (distance <= r) {
                return icon;
            }
        }
        return null;
    }

    /**
     * Rotated corners of the selected sticker, written by drawStickers and used to place the
     * icons.
     */
    public float leftTopX,rightTopX,leftBottomX,rightBottomX;
    public float leftTopY,rightTopY,leftBottomY,rightBottomY;

    /**
     * Raw screen coordinates of the resize icon's down, stored by ResizeIconEvent.onActionDown as
     * the fixed reference for the whole resize drag.
     */
    int downX, downY;
    /**
     * Offset from the raw finger position to the sticker's stored x/y, so adding it back during a
     * move keeps the grab point under the finger: stored x 100 and raw x 150 give -50, and a
     * finger at 180 then places the sticker at 130.
     */
    private float deltaX;
    private float deltaY;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (currentSticker != null && currentSticker instanceof FaceSticker && ((FaceSticker) currentSticker).isLocked()) {
            return super.onInterceptTouchEvent(ev);
        }

        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onInterceptTouchEvent(ev);
        }

        touchDownX = ev.getX();
        touchDownY = ev.getY();
        if (currentSticker != null) {
            deltaX = (currentSticker.getCenterX() - ev.getRawX());
            deltaY = (currentSticker.getCenterY() - ev.getRawY());
        }

        return findTouchedIcon() != null || findStickerAtTouch() != null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            viewRect.left = left;
            viewRect.top = top;
            viewRect.right = right;
            viewRect.bottom = bottom;
        }
    }

    int initialWidth, initialHeight;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (currentSticker != null && currentSticker instanceof FaceSticker && ((FaceSticker) currentSticker).isLocked()) {
            return super.onTouchEvent(ev);
        }

        // Without a selection, touches that checkTouchOnBitmap reports as transparent go to super.
        // With one, an icon hit or a point inside the selected sticker claims the gesture at once,
        // and any other point is pixel-tested.
        if (processTouch) {
            if (currentSticker == null) {
                if (checkTouchOnBitmap(ev)) {
                    return super.onTouchEvent(ev);
                } else {
                    processTouch = false;
                }
            } else {
                touchedStickerIndex = -1;
                StickerIcon touchedView = findIconAt(ev.getX(), ev.getY());
                if (touchedView != null) {
                    processTouch = false;
                } else if (!isPointInSticker(currentSticker, ev.getX(), ev.getY())) {
                    if (checkTouchOnBitmap(ev)) {
                        return super.onTouchEvent(ev);
                    } else {
                        processTouch = false;
                    }
                } else {
                    processTouch = false;
                }
            }
        }

        boolean userAction = true;
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                // A false result from handleStickerDown makes the view return false for the down,
                // so it receives no further events of that gesture; when a listener is set it
                // hears onEmptyAreaTouched first.
                userAction = handleStickerDown(ev);
                if (!userAction && stickerOperationListener != null) {
                    stickerOperationListener.onEmptyAreaTouched();
                    return false;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger records distance, angle and midpoint, and switches to mode 2
                // when that finger lands inside the selected sticker and the first down was not on
                // a drawn icon.
                lastPointerDistance = calculatePointerDistance(ev);
                lastPointerAngle = calculatePointerAngle(ev);
                midPoint = calculateMidPoint(ev);
                if (currentSticker != null && isPointInSticker(currentSticker, ev.getX(1), ev.getY(1))
                        && findTouchedIcon() == null) {
                    touchMode = 2;
                    userAction = true;
                }
                break;

            case MotionEvent.ACTION_MOVE: {

                // Predicts where the sticker's top-left would go from the raw drag offset.
                // handleTouchMove runs only if the whole rectangle would stay inside the view:
                // view width 1000, sticker width 200 and x 850 give a right edge of 1050, so that
                // move is skipped in every mode.
                float upX = ev.getRawX() + deltaX;
                float upY = ev.getRawY() + deltaY;
                float right = (upX + currentSticker.getWidth());
                float bottom = (upY + currentSticker.getHeight());

                if (upX >= 0 && upY >= 0 && right < getWidth() && bottom < getHeight()) {
                    handleTouchMove(ev);
                }
                userAction = true;
                invalidate();
            }
            break;

            case MotionEvent.ACTION_UP:
                // Re-arms the per-gesture hit test before the up is handled, so the next down is
                // tested again.
                processTouch = true;
                handleTouchUp(ev);
                userAction = true;

                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Two-finger gestures report their zoom when a finger lifts, and mode 0 then stops
                // further moves from changing the sticker.
                if (touchMode == 2 && currentSticker != null && stickerOperationListener != null) {
                    stickerOperationListener.onStickerZoomed(currentSticker);
                }
                touchMode = 0;
            }
            break;
        }
        return userAction;
    }

    /**
     * Scans from the last sticker to the first so the topmost rectangle containing the saved down
     * point is returned; null if none contains it.
     */
    protected Sticker findStickerAtTouch() {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (isPointInSticker(stickers.get(i), touchDownX, touchDownY)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * flip the specified sticker
     *
     * @param sticker       if null, nothing happens
     * @param flipDirection bit flags: 1 flips horizontally, 2 flips vertically
     */
    public void flipSticker(@Nullable Sticker sticker, int flipDirection) {
        if (sticker != null) {
            sticker.getCenterPoint(midPoint);
            if ((flipDirection & 1) > 0) {
                sticker.setHorizontallyFlipped(!sticker.isHorizontallyFlipped());
                ((FaceSticker)currentSticker).setFlipped(sticker.isHorizontallyFlipped());
            }
            if ((flipDirection & 2) > 0) {
                sticker.getMatrix().preScale(1, -1, midPoint.x, midPoint.y);
                sticker.setVerticallyFlipped(!sticker.isVerticallyFlipped());
            }
            if (stickerOperationListener != null) {
                stickerOperationListener.onStickerFlipped(sticker);
            }
            invalidate();
        }
    }

    /**
     * flip current sticker
     *
     * @param direction bit flags: 1 flips horizontally, 2 flips vertically
     */
    public void flipCurrentSticker(int direction) {
        flipSticker(currentSticker, direction);
    }

    @Nullable
    public Sticker getStickerAt(int index) {
        return stickers.get(index);
    }

    /**
     * No redraw is requested, so the new alpha shows on the next draw; it also applies to the
     * icons and preview, which share this paint.
     */
    public void setBorderAlpha(int alpha) {
        borderPaint.setAlpha(alpha);
    }

    /**
     * Copies the elements into the view's own list, so later changes to the caller's list have no
     * effect.
     */
    public void setIcons(@NonNull List<StickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /**
     * Builds the four corners from the stored top-left, width and height and rotates them about
     * the rectangle's middle by the current sticker's rotation. Example: x 100, y 100, w 200, h
     * 100 and rotation 90 put the left-top corner at (250,50). A null sticker fills dst with
     * zeros.
     */
    public void calculateStickerPoints(@Nullable Sticker sticker, float[] dst) {
        if (sticker == null) {
            Arrays.fill(dst, 0f);
            return;
        }

        tempPoints[0] = sticker.getCenterX();
        tempPoints[1] = sticker.getCenterY();
        tempPoints[2] = sticker.getCenterX() + sticker.getWidth();
        tempPoints[3] = sticker.getCenterY();
        tempPoints[4] = sticker.getCenterX();
        tempPoints[5] = sticker.getCenterY() + sticker.getHeight();
        tempPoints[6] = sticker.getCenterX() + sticker.getWidth();
        tempPoints[7] = sticker.getCenterY() + sticker.getHeight();

        Matrix tempMatrix = new Matrix();
        tempMatrix.preRotate(currentSticker.getRotation(), sticker.getCenterX() + sticker.getWidth() / 2,
                sticker.getCenterY() + sticker.getHeight() / 2);

        tempMatrix.mapPoints(dst, tempPoints);
    }

    /**
     * Mode 1 moves the sticker to the raw finger position plus the drag offset; mode 2 only
     * notifies; mode 3 forwards the move to the pressed icon. Each branch calls the listener
     * without a null check, so one must be registered; modes 0 and 4 do nothing.
     */
    protected void handleTouchMove(MotionEvent event) {
        switch (touchMode) {
            case 1: {
                if (currentSticker != null) {
                    currentSticker.setCenterX(event.getRawX() + deltaX);
                    currentSticker.setCenterY(event.getRawY() + deltaY);

                    stickerOperationListener.onStickerMoved(currentSticker);
                }
            }


            break;

            case 2: {
                if (currentSticker != null) {
                    stickerOperationListener.onStickerMoved(currentSticker);
                    return;
                }
            }


            break;

            case 3: {
                if (currentSticker != null && currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                    stickerOperationListener.onStickerMoved(currentSticker);
                }
            }
            break;
        }
    }

    /**
     * Returns true when the touch should go to the FrameLayout instead of a sticker. MOVE and UP
     * of a gesture that began on a transparent pixel return true, and UP also clears the flag and
     * recycles the bitmap. Other actions except DOWN fall through to false.
     */
    public boolean checkTouchOnBitmap(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_MOVE && touchOnBitmap) {
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP && touchOnBitmap) {
                touchOnBitmap = false;
                if (touchBitmap != null) {
                    touchBitmap.recycle();
                }
                return true;
            } else {
                int[] onScreenXY = new int[2];
                this.getLocationOnScreen(onScreenXY);

                // Converts raw screen coordinates into view-local pixels for the bitmap lookup.
                int x = (int) (event.getRawX() - onScreenXY[0]);
                int y = (int) (event.getRawY() - onScreenXY[1]);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchOnBitmap = false;

                    // A new view-sized bitmap is made for each down. Exceptions and
                    // OutOfMemoryError are caught, printed and turned into false, so a failed
                    // allocation or lookup claims the touch for the view.
                    touchBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(touchBitmap);
                    for (int i = stickers.size() - 1; i >= 0; i--) {
                        Sticker sticker = stickers.get(i);
                        if (sticker != null) {
                            // Face stickers are drawn into the bitmap one at a time, topmost
                            // first, only while the selection is an unlocked FaceSticker, and any
                            // other sticker type claims the touch if its rectangle contains the
                            // point.
                            if (currentSticker != null && currentSticker instanceof FaceSticker && !((FaceSticker) currentSticker).isLocked()) {
                                if (sticker instanceof FaceSticker) {
                                    sticker.onDraw(canvas);
                                } else {
                                    if (isPointInSticker(sticker, x, y)) {
                                        touchOnBitmap = false;
                                        touchedStickerIndex = i;
                                        return touchOnBitmap;
                                    }
                                }
                            }
                            if (x >= 0 && y >= 0 && x <= touchBitmap.getWidth() && y <= touchBitmap.getHeight()) {
                                // A pixel value of 0 means nothing drawn so far covers the point.
                                // Because drawing accumulates, the first sticker whose drawing
                                // makes it non-zero is claimed and its index recorded; with
                                // nothing drawn the pixel stays 0 and the touch passes through. An
                                // empty list skips the loop and returns false.
                                if (touchBitmap.getPixel(x, y) == 0) {
                                    touchOnBitmap = true;
                                } else {
                                    touchOnBitmap = false;
                                }
                                if (!touchOnBitmap) {
                                    touchedStickerIndex = i;
                                    return touchOnBitmap;
                                }
                            }
                        }
                    }
                    return touchOnBitmap;
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Tests the axis-aligned integer rectangle from the stored top-left and size, ignoring
     * rotation. Rect.contains includes the left and top edges but not the right and bottom: with x
     * 100 and width 50, x 149 is inside and 150 is not.
     */
    protected boolean isPointInSticker(@NonNull Sticker sticker, float x, float y) {
        touchPoint[0] = x;
        touchPoint[1] = y;
        Rect rect = new Rect((int) sticker.getCenterX(), (int) sticker.getCenterY(), (int) sticker.getCenterX() + sticker.getWidth(), (int) sticker.getCenterY() + sticker.getHeight());
        return rect.contains((int) x, (int) y);
    }

    /**
     * Starts in drag mode, saves the down point and drag offset, and measures the distance and
     * angle from the sticker centre to the finger. A hit on a drawn icon switches to mode 3 and
     * forwards the down. The selection is kept as it is, except that a FACE sticker is deselected
     * and the down reported as empty.
     */
    protected boolean handleStickerDown(@NonNull MotionEvent event) {
        touchMode = 1;
        touchDownX = event.getX();
        touchDownY = event.getY();
        if (currentSticker != null) {
            deltaX = (currentSticker.getCenterX() - event.getRawX());
            deltaY = (currentSticker.getCenterY() - event.getRawY());
        }
        midPoint = getStickerCenter();
        lastPointerDistance = calculateDistance(midPoint.x, midPoint.y, touchDownX, touchDownY);
        lastPointerAngle = calculateAngle(midPoint.x, midPoint.y, touchDownX, touchDownY);

        currentIcon = findTouchedIcon();
        if (currentIcon != null) {
            touchMode = 3;
            currentIcon.onActionDown(this, event);
        } else {
            if (currentSticker != null) {
                deltaX = (currentSticker.getCenterX() - event.getRawX());
                deltaY = (currentSticker.getCenterY() - event.getRawY());
            }
        }

        if (currentSticker instanceof FaceSticker && ((FaceSticker) currentSticker).getStickerType().equals("FACE")) {
            currentSticker = null;
            return false;
        }

        if (currentSticker != null) {
            // The listener is called without a null check whenever a sticker is still selected.
            stickerOperationListener.onStickerSelected(currentSticker);
        }

        // True when an icon or a selection exists, which makes onTouchEvent keep the gesture.
        if (currentIcon != null || currentSticker != null) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Ends an icon gesture, then treats a drag that moved less than touchSlop on both axes as a
     * click; a previous up under minClickDelayTime earlier also makes it a double click, so ups at
     * 1000 ms and 1150 ms differ by 150 and match.
     */
    protected void handleTouchUp(@NonNull MotionEvent event) {
        long currentTime = SystemClock.uptimeMillis();

        if (touchMode == 3 && currentIcon != null && currentSticker != null) {
            currentIcon.onActionUp(this, event);
        }

        if (touchMode == 1 &&
                Math.abs(event.getX() - touchDownX) < touchSlop &&
                Math.abs(event.getY() - touchDownY) < touchSlop && currentSticker != null) {
            touchMode = 4;
            if (stickerOperationListener != null) {
                stickerOperationListener.onStickerClicked(currentSticker);
            }

            if (currentTime - lastClickTime < minClickDelayTime) {
                if (stickerOperationListener != null) {
                    stickerOperationListener.onStickerDoubleClicked(currentSticker);
                }
            }
        }
        
        // A click has already changed the mode to 4, so drag-finished is reported only for real
        // drags.
        if (touchMode == 1 && currentSticker != null && stickerOperationListener != null) {
            stickerOperationListener.onStickerDragFinished(currentSticker);
        }
        touchMode = 0;
        // Updated on every up, so a drag followed quickly by a tap also counts as a double click.
        lastClickTime = currentTime;
        if (currentSticker != null && stickerOperationListener != null) {
            stickerOperationListener.onStickerTouchUp(currentSticker);
        }
    }

    /**
     * remove the sticker from StickerView
     *
     * @param sticker to be removed
     * @return true if remove successfully, return false if the sticker is not exists in StickerView
     */
    public boolean removeSticker(@Nullable Sticker sticker) {
        if (stickers.contains(sticker)) {
            stickers.remove(sticker);
            if (stickerOperationListener != null) {
                stickerOperationListener.onStickerDeleted(sticker);
            }
            if (currentSticker == sticker) {
                currentSticker = null;
            }
            invalidate();

            return true;
        } else {
            Log.d("StickerView", "remove: the sticker is not in this StickerView");
            return false;
        }

    }
    
    /**
     * onStickerZoomed comes from a lifted second finger in mode 2 and from the resize icon's up;
     * onStickerRotated comes from the rotate icon's up; onStickerMoved is sent for every applied
     * move in modes 1 to 3.
     */
    public interface OnStickerOperationListener {

        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDoubleClicked(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchUp(@NonNull Sticker sticker);

        void onStickerZoomed(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerMoved(@NonNull Sticker sticker);

        void onStickerRotated(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerSelected(@NonNull Sticker sticker);

        void onEmptyAreaTouched();
    }

    /**
     * Inner class, so it reads and writes the outer view's currentSticker, downX, downY,
     * initialWidth and initialHeight. The resize grows width and height equally from the size at
     * the down, and shifts the top-left so the sticker's centre stays fixed.
     */
    public class ResizeIconEvent implements IconEventListener {

        int downX = 0, downY = 0;
        float startX = 0, startY = 0;
        int stickerWidth = 0, stickerHeight = 0;

        @Override
        public void onActionDown(@NonNull StickerView stickerView, @NonNull MotionEvent event) {
            downX = (int) event.getRawX();
            downY = (int) event.getRawY();
            if (currentSticker != null) {
                this.startX = (int) currentSticker.getCenterX();
                this.startY = (int) currentSticker.getCenterY();
                this.stickerWidth = (int) currentSticker.getWidth();
                this.stickerHeight = (int) currentSticker.getHeight();

                StickerView.this.downX = downX;
                StickerView.this.downY = downY;
                StickerView.this.initialWidth = currentSticker.getWidth();
                StickerView.this.initialHeight = currentSticker.getHeight();
            }
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onActionUp(@NonNull StickerView stickerView, @NonNull MotionEvent event) {

            downX = (int) event.getRawX();
            downY = (int) event.getRawY();
            invalidate();

            if (stickerOperationListener != null) {
                stickerOperationListener.onStickerZoomed(currentSticker);
            }
        }

        @Override
        public void onActionMove(@NonNull StickerView stickerView, @NonNull MotionEvent event) {

            downX = (int) event.getRawX();
            downY = (int) event.getRawY();

            if (currentSticker != null) {

                this.startX = (int) currentSticker.getCenterX();
                this.startY = (int) currentSticker.getCenterY();
                this.stickerWidth = (int) currentSticker.getWidth();
                this.stickerHeight = (int) currentSticker.getHeight();

                float moveX = downX;
                float moveY = downY;

                float newX;
                float newY;
                float angle;
                int newSize;
                angle = (float) Math.toDegrees(Math.atan2(moveY - StickerView.this.downY, moveX  - StickerView.this.downX));
                if (angle < 0) {
                    angle += 360;
                }

                downX = downX -  StickerView.this.downX;
                downY = downY -  StickerView.this.downY;

                int dySquared = downY * downY;
                double sqrt = Math.sqrt(downX * downX + dySquared);

                downY = (int) (sqrt * Math.cos(Math.toRadians(angle - currentSticker.getRotation())));
                downX = (int) (Math.sqrt(downY * downY + dySquared) * Math.sin(Math.toRadians(angle - currentSticker.getRotation())));

                newSize = downY;
                this.stickerWidth = (int) (newSize * 2) + initialWidth;
                this.stickerHeight = (int) (newSize * 2) + initialHeight;

                // The position shift is half the change from the current size, so repeated moves
                // keep the centre in place even though the size is recomputed from the reference
                // each time.
                if (currentSticker.getWidth() > stickerWidth) {
                    newX = startX + (int) ((currentSticker.getWidth() - this.stickerWidth) / 2);
                } else if (currentSticker.getWidth() < stickerWidth) {
                    newX = startX - (int) ((stickerWidth - currentSticker.getWidth()) / 2);
                }else {
                    newX = startX;
                }

                if (currentSticker.getHeight() > stickerHeight) {
                    newY = startY + (int) ((currentSticker.getHeight() - this.stickerHeight) / 2);
                } else if (currentSticker.getHeight() < stickerHeight) {
                    newY = startY - (int) ((stickerHeight - currentSticker.getHeight()) / 2);
                }else {
                    newY = startY;
                }

                float upX = newX;
                float upY = newY;

                float right = (upX + currentSticker.getWidth());
                float bottom = (upY + currentSticker.getHeight());

                // The change is applied only while both new dimensions stay positive and the
                // rectangle, measured with the sticker's current width and height, stays inside
                // the view.
                if (this.stickerWidth > 0 && this.stickerHeight > 0 && upX >= 0 && upY >= 0 && right < getWidth() && bottom < getHeight()) {
                    currentSticker.setCenterX(newX);
                    currentSticker.setCenterY(newY);
                    currentSticker.setWidth(this.stickerWidth);
                    currentSticker.setHeight(this.stickerHeight);
                    currentSticker.setRotation(currentSticker.getRotation());
                }
            }
        }
    }

    /**
     * Inner class that turns the sticker to follow the finger's angle around the rectangle's
     * middle, using view-local coordinates.
     */
    public class RotateIconEvent implements IconEventListener {

        float centerX = 0, centerY = 0;
        double touchAngle, initialRotation = 0d, initialTouchAngle = 0d, rotationOffset = 0d;

        @Override
        public void onActionDown(@NonNull StickerView stickerView, @NonNull MotionEvent event) {

            if (currentSticker != null) {

                this.centerX = currentSticker.getCenterX() + currentSticker.getWidth() / 2;
                this.centerY = currentSticker.getCenterY() + currentSticker.getHeight() / 2;

                initialRotation = currentSticker.getRotation();

                initialTouchAngle = Math.atan2(centerY - event.getY(), centerX - event.getX()) * 180 / Math.PI;
                rotationOffset = initialRotation - initialTouchAngle;
            }
        }

        @Override
        public void onActionUp(@NonNull StickerView stickerView, @NonNull MotionEvent event) {

            if (stickerOperationListener != null && currentSticker != null) {
                stickerOperationListener.onStickerRotated(currentSticker);
            }
        }

        @Override
        public void onActionMove(@NonNull StickerView stickerView, @NonNull MotionEvent event) {

            touchAngle = Math.atan2(centerY - event.getY(), centerX - event.getX()) * 180 / Math.PI;
            float rotation;
            rotation = ((float) (touchAngle + rotationOffset));
            if (currentSticker != null) {
                currentSticker.setRotation(rotation);
            }
            invalidate();
        }
    }

}
