/*
 * Keeps an ordered list of stickers, draws them over this FrameLayout's children, and lets touches
 * select, drag, pinch-scale, rotate, resize, flip and hide the selected one. A down press goes
 * through onInterceptTouchEvent and the pre-test in onTouchEvent, which check the control icons,
 * the selected sticker's box and a rendered hit bitmap. onActionDown then picks the selection and
 * sets touchMode (1 drag, 2 two-finger scale and rotate, 3 icon gesture). Move events go to
 * handleMove, and onActionUp reports clicks, double taps and finished gestures. The selection,
 * touch offsets, baseline spacing and angle, and the shared midPoint live in fields that a down
 * event sets before any move. Removed stickers stay in the list, hidden, and are recorded in a
 * history list and map.
 */
package com.fennotro.sticker;

import android.animation.Animator;
import android.animation.ValueAnimator;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.zalvato.caricatureCartoonsToon.R.dimen;
import com.zalvato.caricatureCartoonsToon.R.styleable;
import com.zalvato.caricatureCartoonsToon.R.anim;
import com.zalvato.caricatureCartoonsToon.R.color;
import com.zalvato.caricatureCartoonsToon.R.drawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.sticker.StickerItem;
import sticker.DeleteIconListener;
import app.sticker.ColorStickerItem;
import sticker.FlipIconListener;
import app.sticker.ImageStickerItem;
import app.sticker.StickerBase;
import app.sticker.StickerEventListener;
import app.sticker.TextStickerItem;

public class StickerView extends FrameLayout {
    /**
     * Toggled by setLocked, which posts a redraw; isLocked reports it.
     */
    private boolean locked;
    /**
     * While true, onTouchEvent pre-tests the incoming event to decide whether this view claims the
     * gesture; it turns false once claimed, so later events of that gesture skip the test, and
     * ACTION_UP sets it back to true.
     */
    private boolean touchEnabled = true;
    /**
     * Selected sticker, or null for none; its border and icons are drawn, and drag, pinch, icon
     * and flip gestures act on it.
     */
    private StickerBase currentSticker;
    /**
     * The list order is the drawing order: the last element is drawn on top and is tried first by
     * the hit searches, which walk the list backwards. Hidden (removed) stickers stay in it.
     */
    private final List stickerList = new ArrayList(); //array list of stickers
    /**
     * Control icons drawn around the selected sticker; each icon's position number (0 to 7) picks
     * a corner or edge midpoint in drawStickers.
     */
    private final List iconList = new ArrayList(4);
    /**
     * Stickers recorded by recordHistory, in order, with historyIndex pointing at the newest
     * entry.
     */
    List stickerHistory = new ArrayList();
    /**
     * Keyed by history index; holds the getState() snapshot of text and colour stickers recorded
     * at that index.
     */
    HashMap historyMap = new HashMap();
    /**
     * Dashed white stroke for the selection border; also handed to each icon's draw call.
     */
    private final Paint borderPaint = new Paint();
    /**
     * Rectangle of this view in its parent's coordinates, refreshed in onLayout only when the
     * layout changed.
     */
    private final RectF stickerBounds = new RectF();
    /**
     * Icon hit by the last down press; it receives the move and up events while touchMode is 3.
     */
    private StickerItem currentIcon;
    private final Matrix drawMatrix = new Matrix();
    /**
     * Copy of the selected sticker's matrix, taken in setCurrentSticker.
     */
    private final Matrix savedMatrix = new Matrix();
    private final Matrix tempMatrix = new Matrix();
    /**
     * Rotated corners of the selected sticker as x,y pairs in the order top-left, top-right,
     * bottom-left, bottom-right, refilled by getStickerPoints on each draw.
     */
    private final float[] cornerPoints = new float[8];
    /**
     * Scratch space for the unrotated corners before getStickerPoints maps them.
     */
    private final float[] cornerBuffer = new float[8];
    /**
     * Scratch arrays passed to getMappedCenterPoint; isPointInSticker also writes into
     * pointBuffer.
     */
    private final float[] centerBuffer = new float[2];
    private final float[] pointBuffer = new float[2];
    /**
     * Public copies of the rotated corners, refreshed on every draw while a sticker is selected
     * and not in edit mode.
     */
    public float topLeftX, topLeftY, topRightX, topRightY, bottomLeftX, bottomLeftY, bottomRightX, bottomRightY;
    /**
     * Baseline finger angle in degrees and finger distance, set at the down or second-finger
     * press; handleMove turns the change against them into rotation and scale, then moves the
     * baseline forward.
     */
    private float startRotation;
    private float startSpacing;
    /**
     * Sticker position minus raw touch position at the down press, so a drag keeps the finger's
     * grip point; for example a sticker at x=100 touched at raw x=160 gives -60, and a finger at
     * 200 puts the sticker at 140.
     */
    private float offsetX, offsetY;
    /**
     * View-local coordinates of the last down press, read by getTouchedIcon and findStickerAt.
     */
    private float downX, downY;
    /**
     * Shared PointF that midPoint(event) and getStickerCenter write into and return, so every
     * caller holds the same object and later calls change its value.
     */
    private PointF midPoint = new PointF();
    /**
     * 0 idle, 1 drag, 2 two-finger scale and rotate, 3 icon gesture, 4 tap (set briefly in
     * onActionUp before the reset to 0).
     */
    private int touchMode = 0;
    private StickerViewListener onStickerOperationListener;
    /**
     * Read by drawStickers; showCircleAnimation sets it and the animation's end clears it.
     */
    public boolean showCircle = false;
    boolean animateCircle;
    /**
     * stickerWidth and stickerHeight are the size when a resize began (set by
     * ResizeTouchListener.onActionDown); circleRadius is the animated radius and circleStartRadius
     * the full one.
     */
    int stickerWidth, stickerHeight, circleRadius, circleStartRadius;
    float circleCenterX = 0;
    float circleCenterY = 0;
    /**
     * Raw screen position where the current resize drag started.
     */
    int touchStartX;
    int touchStartY;
    /**
     * In milliseconds: an up arriving within minClickDelayTime of the previous up counts as a
     * double tap.
     */
    private long lastClickTime = 0;
    private int minClickDelayTime = 200;
    /**
     * Index of the top-most sticker hit by hitTestBitmap, or -1; onActionDown prefers it over
     * findStickerAt.
     */
    private int hitStickerIndex = -1;
    /**
     * Minimum width and height in pixels, from a dimension resource; pinch and resize reject sizes
     * at or below it.
     */
    int minStickerSize;
    float scaleValue = 0;
    /**
     * -1 means empty history; recordHistory increments it before each insert, so the first entry
     * lands at 0.
     */
    private int historyIndex = -1;

    /**
     * Callbacks fired by the gesture and editing methods; every call site checks the listener for
     * null first, so setting one is optional.
     */
    public interface StickerViewListener {

        /**
         * Fired when a down press finds neither an icon nor a sticker in onActionDown.
         */
        void onTouchedOutside();

        void onStickerDeleted(StickerBase sticker);

        void onStickerDoubleTapped(StickerBase sticker);

        void onStickerSelected(StickerBase sticker);

        /**
         * Fired on each final finger lift while a sticker is selected, after any click or drag
         * callbacks.
         */
        void onStickerTouchedUp(StickerBase sticker);

        void onStickerClicked(StickerBase sticker);

        /**
         * Fired on finger lift when a one-finger drag moved at least the touch slop.
         */
        void onStickerDragFinished(StickerBase sticker);

        /**
         * Fired when a finger lifts during a two-finger gesture, and when the resize icon is
         * released.
         */
        void onStickerZoomFinished(StickerBase sticker);

        void onStickerRotateFinished(StickerBase sticker);

        /**
         * Fired on every move event in any gesture mode while a sticker is selected.
         */
        void onStickerMoving(StickerBase sticker);

        /**
         * Called with true each time recordHistory adds an entry.
         */
        void onHistoryAvailable(boolean enable);

        void onStickerAdded(StickerBase sticker);

        void onStickerFlipped(StickerBase sticker);

    }

    /**
     * From XML attributes; showIcons and showBorder default to false, bringToFront to true, though
     * setCurrentSticker forces bringToFront to true.
     */
    private final boolean showIcons;
    private final boolean showBorder;
    private boolean bringToFront;

    /**
     * Delegates with a default style attribute of 0.
     */
    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the XML attributes and builds the paints and default icons; the finally block recycles
     * the TypedArray even when a later step throws.
     */
    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = null;
        // System distance below which a finger lift counts as a tap rather than a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        try {
            greenPaint = new Paint();
            greenPaint.setColor(Color.GREEN);

            redPaint = new Paint();

            redPaint.setColor(Color.RED);
            yellowPaint = new Paint();
            yellowPaint.setColor(Color.YELLOW);
            a = context.obtainStyledAttributes(attrs, styleable.StickerView);

            minStickerSize = (int) (context.getResources().getDimension(dimen.one_30dp));
            showIcons = a.getBoolean(styleable.StickerView_showIcons, false);
            showBorder = a.getBoolean(styleable.StickerView_showBorder, false);
            bringToFront = a.getBoolean(styleable.StickerView_bringToFrontCurrentSticker, true);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStrokeWidth((int) (context.getResources().getDimension(dimen.one_3dp)));
            // Border alpha defaults to 255, fully opaque.
            borderPaint.setAlpha(a.getInteger(styleable.StickerView_borderAlpha, 255));
            // Equal dash and gap lengths, truncated to whole pixels; the DashPathEffect below
            // starts with a phase of 1.
            float[] dashIntervals = {(int) (context.getResources().getDimension(dimen.one_10dp)), (int) (context.getResources().getDimension(dimen.one_10dp))};
            borderPaint.setPathEffect(new DashPathEffect(dashIntervals, 1));
            borderPaint.setStyle(Paint.Style.STROKE);
            initDefaultIcons();

            zoomOutAnim = AnimationUtils.loadAnimation(context, anim.sticker_scale_zoom_out);
            zoomInAnim = AnimationUtils.loadAnimation(context, anim.sticker_scale_zoom_in);



            // Accent-coloured outline used by showCircleAnimation.
            circlePaint = new Paint();
            circlePaint.setAntiAlias(true);
            circlePaint.setDither(true);
            circlePaint.setColor(ContextCompat.getColor(context, color.colorAccent));
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeJoin(Paint.Join.MITER);

            circlePaint.setStrokeWidth((int) (context.getResources().getDimension(dimen.one_dp)));

        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    /**
     * Returns a list of {@link StickerItem} that are used.
     *
     * @return by default there are four icons: delete, resize, flip and rotate
     */
    public List<StickerItem> getIcons() {
        return iconList;
    }

    /**
     * Builds the four default icons; the number given to each is its position slot: delete at 0
     * (top-left), flip at 1 (top-right), rotate at 2 (bottom-left) and resize at 3 (bottom-right).
     * The list is cleared first, so repeated calls do not duplicate icons, and its order decides
     * which icon wins when hit areas overlap, since the hit searches return the first match.
     */
    public void initDefaultIcons() {
        StickerItem deleteIcon = new StickerItem(ContextCompat.getDrawable(getContext(), drawable.sticker_cross), 0);
        deleteIcon.setIconEvent(new DeleteIconListener());
        StickerItem zoomIcon = new StickerItem(ContextCompat.getDrawable(getContext(), drawable.sticker_expand), 3);
        zoomIcon.setIconEvent(new ResizeTouchListener());
        StickerItem flipIcon = new StickerItem(ContextCompat.getDrawable(getContext(), drawable.sticker_flip), 1);
        flipIcon.setIconEvent(new FlipIconListener());
        StickerItem rotateIcon = new StickerItem(ContextCompat.getDrawable(getContext(), drawable.sticker_rotate), 2);
        rotateIcon.setIconEvent(new RotateTouchListener());
        iconList.clear();
        iconList.add(deleteIcon);
        iconList.add(zoomIcon);
        iconList.add(flipIcon);
        iconList.add(rotateIcon);
    }

    /**
     * Stores the draw position and angle on the icon before drawing, so the hit tests in
     * getTouchedIcon and findIconAt use where the icon last appeared on screen.
     */
    protected void drawIcon(StickerItem icon, float x, float y, float angle, Canvas canvas) {
        icon.setIconX(x);
        icon.setIconY(y);
        icon.setIconRotation(angle);

        if (currentSticker instanceof TextStickerItem && icon.getPosition() == 1) {
            //text stickers get no flip icon
        } else {
            icon.draw(canvas, borderPaint);
        }
    }

    /**
     * Draws visible stickers in list order, then the optional circle, then the border and icons of
     * the selected sticker unless it is in edit mode.
     */
    protected void drawStickers(Canvas canvas) {
        for (int i = 0; i < stickerList.size(); i++) {
            StickerBase sticker = (StickerBase) stickerList.get(i);
            if (sticker != null && sticker.isVisible()) {
                sticker.draw(canvas);
            }
        }

        if (showCircle) { //showCircle flag is for animation
            if (animateCircle) {
                canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
            } else {
                canvas.drawCircle(circleCenterX, circleCenterY, circleStartRadius, circlePaint);
            }
        }

        // True when the selected sticker is in edit mode, which hides the border and icons.
        boolean isDraw;
        if (currentSticker instanceof ColorStickerItem) {
            ColorStickerItem colorStickerItem = (ColorStickerItem) currentSticker;
            isDraw = colorStickerItem.isEditMode();
        } else if (currentSticker instanceof TextStickerItem) {
            TextStickerItem textStickerItem = (TextStickerItem) currentSticker;
            isDraw = textStickerItem.isEditMode();
        } else if (currentSticker instanceof ImageStickerItem) {
            ImageStickerItem imageStickerItem = (ImageStickerItem) currentSticker;
            isDraw = imageStickerItem.isEditMode();
        } else
            isDraw = false;
        if (currentSticker != null && !isDraw) {

            // Gets the selected sticker's corners rotated by its angle, so the border and icons
            // follow the rotation.
            getStickerPoints(currentSticker, cornerPoints);
            topLeftX = cornerPoints[0];
            topLeftY = cornerPoints[1];
            topRightX = cornerPoints[2];
            topRightY = cornerPoints[3];
            bottomLeftX = cornerPoints[4];
            bottomLeftY = cornerPoints[5];
            bottomRightX = cornerPoints[6];
            bottomRightY = cornerPoints[7];
            //draw the border
            if (showBorder) {
                canvas.drawLine(topLeftX, topLeftY, topRightX, topRightY, borderPaint);
                canvas.drawLine(topLeftX, topLeftY, bottomLeftX, bottomLeftY, borderPaint);
                canvas.drawLine(topRightX, topRightY, bottomRightX, bottomRightY, borderPaint);
                canvas.drawLine(bottomRightX, bottomRightY, bottomLeftX, bottomLeftY, borderPaint);
            }

            // draw the icons
            if (showIcons) {
                // Direction of the bottom edge from bottom-left to bottom-right; for an unrotated
                // sticker both corners share a y, so atan2(0, width) gives 0 degrees.
                float rotation = angle(bottomRightX, bottomRightY, bottomLeftX, bottomLeftY);

                for (int i = 0; i < iconList.size(); i++) {
                    StickerItem icon = (StickerItem) iconList.get(i);
                    switch (icon.getPosition()) {
                        case 0:
                            //top left
                            drawIcon(icon, topLeftX, topLeftY, rotation, canvas);
                            break;
                        case 1:
                            //top right
                            drawIcon(icon, topRightX, topRightY, rotation, canvas);
                            break;
                        case 2:
                            //bottom left
                            drawIcon(icon, bottomLeftX, bottomLeftY, rotation, canvas);
                            break;
                        case 3:
                            //bottom right
                            drawIcon(icon, bottomRightX, bottomRightY, rotation, canvas);
                            break;
                        // Positions 4 to 7 are the midpoints of the left, right, top and bottom
                        // edges.
                        case 4:
                            drawIcon(icon, (bottomLeftX + topLeftX) / 2, (bottomLeftY + topLeftY) / 2, rotation, canvas);
                            break;
                        case 5:
                            drawIcon(icon, (topRightX + bottomRightX) / 2, (topRightY + bottomRightY) / 2, rotation, canvas);
                            break;
                        case 6:
                            drawIcon(icon, (topRightX + topLeftX) / 2, (topRightY + topLeftY) / 2, rotation, canvas);
                            break;
                        case 7:
                            drawIcon(icon, (bottomLeftX + bottomRightX) / 2, (bottomLeftY + bottomRightY) / 2, rotation, canvas);
                            break;
                    }

                }

            }
        }
    }

    /**
     * Tests the last down press against each icon's stored centre, using squared distances to skip
     * a square root; the hit area is twice the icon radius, so a radius of 20 accepts a touch
     * within 40 px (squared 1600). Returns the first match in list order, or null.
     */
    protected StickerItem getTouchedIcon() {
        for (StickerItem icon : (List<StickerItem>) iconList) {
            float x = icon.getIconX() - downX;
            float y = icon.getIconY() - downY;
            float distancePow2 = (x * x) + (y * y);

            //the touch area reaches twice the icon radius
            if (distancePow2 <= Math.pow(icon.getIconRadius() + icon.getIconRadius(), 2))
                return icon;
        }
        return null;
    }

    /**
     * When the selected sticker is in edit mode, FrameLayout's default decides so child views get
     * the touches. Otherwise only a down press (action 0) is examined: it records the down point
     * and drag offsets and claims the gesture when the touch is on an icon or a visible sticker's
     * box, sending the rest of the gesture to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (currentSticker instanceof ColorStickerItem) {
            ColorStickerItem colorStickerItem = (ColorStickerItem) currentSticker;
            if (colorStickerItem.isEditMode())
                return super.onInterceptTouchEvent(ev);
        } else if (currentSticker instanceof TextStickerItem) {
            TextStickerItem textStickerItem = (TextStickerItem) currentSticker;
            if (textStickerItem.isEditMode())
                return super.onInterceptTouchEvent(ev);
        } else if (currentSticker instanceof ImageStickerItem) {
            ImageStickerItem imageStickerItem = (ImageStickerItem) currentSticker;
            if (imageStickerItem.isEditMode())
                return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() != 0) {
            return super.onInterceptTouchEvent(ev);
        } else {
            downX = ev.getX();
            downY = ev.getY();

            if (currentSticker != null) {
                offsetX = currentSticker.getX() - ev.getRawX();
                offsetY = currentSticker.getY() - ev.getRawY();
            }

            return getTouchedIcon() != null || findStickerAt() != null;
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            stickerBounds.left = left;
            stickerBounds.top = top;
            stickerBounds.right = right;
            stickerBounds.bottom = bottom;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
    }

    /**
     * Stickers are drawn after the children, so they appear above the child views.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawStickers(canvas);
    }

    /**
     * If the view has not been laid out yet, posts the add to the view's message queue rather than
     * adding at once; returns this for chaining.
     */
    public StickerView addStickerWhenReady(StickerBase sticker, PointF centre, int width, int height, float angle) {
        if (ViewCompat.isLaidOut(this)) {
            addStickerAt(sticker, centre, width, height, angle);
        } else {
            //not laid out yet, wait until layout happens
            post(new Runnable() {
                @Override
                public void run() {
                    addStickerAt(sticker, centre, width, height, angle);
                }
            });
        }
        return this;
    }

    /**
     * The given point is stored as the sticker's x,y, which this class treats as the top-left of
     * the sticker's box. The new sticker is appended, so it draws on top, and becomes the
     * selection; no history entry is recorded.
     */
    protected void addStickerAt(StickerBase sticker, PointF centre, int width, int height, float angle) {
        sticker.setX(centre.x);
        sticker.setY(centre.y);
        sticker.setWidth(width);
        sticker.setHeight(height);
        sticker.setAngle(angle);
        currentSticker = sticker;
        stickerList.add(sticker);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }

        invalidate();
    }

    /*Zoom Animation*/
    Animation zoomOutAnim;
    Animation zoomInAnim;

    /**
     * Hides the sticker instead of taking it out of the list, recording it in the history first.
     * Returns false and logs when the list does not contain it; clears the selection if it was the
     * selected sticker.
     */
    public boolean removeSticker(StickerBase sticker) {
        if (!stickerList.contains(sticker)) {

            Log.d("StickerView", "remove: the sticker is not in this StickerView");
            return false;
        }
        recordHistory(sticker, false);
        if (sticker instanceof ColorStickerItem) {
            ColorStickerItem colorStickerItem = (ColorStickerItem) sticker;
            colorStickerItem.setVisible(false);
        } else if (sticker instanceof ImageStickerItem) {
            ImageStickerItem imageStickerItem = (ImageStickerItem) sticker;
            imageStickerItem.setVisible(false);
        } else if (sticker instanceof TextStickerItem) {
            TextStickerItem textStickerItem = (TextStickerItem) sticker;
            textStickerItem.setVisible(false);
        } else {
            sticker.setVisible(false);
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        if (currentSticker == sticker) {
            currentSticker = null;

        }
        invalidate();

        invalidate();

        return true;
    }

    /**
     * With nothing selected this passes null; no code in this class adds null to the list, so the
     * call returns false.
     */
    public boolean removeCurrentSticker() {
        return removeSticker(currentSticker);
    }

    /**
     * Replaces the selected sticker while keeping its matrix and flip flags.
     */
    public boolean replaceSticker(StickerBase sticker) {
        return replaceSticker(sticker, true);
    }

    /**
     * Puts the new sticker at the old one's list index, so its drawing order is kept, and selects
     * it. With keepTransform the old matrix and flip flags are copied over; otherwise the old
     * sticker's matrix is reset. Position, size and angle are not copied. Returns false when
     * either sticker is null.
     */
    public boolean replaceSticker(StickerBase sticker, boolean keepTransform) {
        if (currentSticker != null && sticker != null) {
            getWidth();
            getHeight();
            if (keepTransform) {
                sticker.setMatrix(currentSticker.getMatrix());
                sticker.setFlippedVertically(currentSticker.isFlippedVertically());
                sticker.setFlippedHorizontally(currentSticker.isFlippedHorizontally());
            } else {
                currentSticker.getMatrix().reset();
            }
            int index = stickerList.indexOf(currentSticker);
            stickerList.set(index, sticker);
            currentSticker = sticker;
            invalidate();
            return true;
        }
        return false;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        // postInvalidate lets this be called from a thread other than the UI thread.
        this.locked = locked;
        postInvalidate();
    }

    public StickerView setOnStickerOperationListener(StickerViewListener onStickerOperationListener) {
        this.onStickerOperationListener = onStickerOperationListener;
        return this;
    }

    public StickerViewListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public StickerBase getCurrentSticker() {
        return currentSticker;
    }

    /**
     * Selects the sticker, forcing bringToFront on for all later presses as well, and moves it to
     * the end of the list so it draws on top. Passing null clears the selection and redraws
     * without a callback.
     */
    public StickerView setCurrentSticker(StickerBase sticker) {
        currentSticker = sticker;
        bringToFront = true;
        if (currentSticker != null) {
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerSelected(currentSticker);
            }
            savedMatrix.set(currentSticker.getMatrix());
            if (bringToFront) {
                // bring it to front
                stickerList.remove(currentSticker);
                stickerList.add(currentSticker);
            }

        }
        invalidate();

        return this;
    }

    public int getStickerCount() {
        return stickerList.size();
    }

    /**
     * Walks the list from top to bottom, so the result is front-most first. It keeps only visible
     * text, image and colour stickers, and drops colour stickers whose type is "SHAPE"; other
     * StickerBase subclasses are never included.
     */
    public List<StickerBase> getStickerListWithoutShape() {
        List<StickerBase> list = new ArrayList<>();
        if (stickerList.size() > 0) {
            for (int i = stickerList.size() - 1; i >= 0; i--) {
                StickerBase sticker = (StickerBase) stickerList.get(i);
                if (sticker instanceof ColorStickerItem) {
                    ColorStickerItem colorStickerItem = (ColorStickerItem) sticker;
                    if (colorStickerItem.isVisible() && !colorStickerItem.properties.getStickerType().equals("SHAPE")) {
                        list.add(sticker);
                    }
                } else if (sticker instanceof TextStickerItem) {
                    if (((TextStickerItem) sticker).isVisible()) {
                        list.add(sticker);
                    }
                } else if (sticker instanceof ImageStickerItem && ((ImageStickerItem) sticker).isVisible()) {
                    list.add(sticker);
                }
            }
        }
        return list;
    }

    /**
     * Both indices must be below the list size, or nothing happens. For example, with [A, B, C],
     * moving 0 to 2 removes A to give [B, C] and inserts it at 2, giving [B, C, A].
     */
    public void moveSticker(int fromPosition, int toPosition) {
        if (stickerList.size() > fromPosition && stickerList.size() > toPosition) {
            StickerBase temp = (StickerBase) stickerList.get(fromPosition);
            stickerList.remove(fromPosition);
            stickerList.add(toPosition, temp);
            invalidate();
        }
    }

    public int getMinClickDelayTime() {
        return minClickDelayTime;
    }

    /**
     * Straight-line distance, computed in double and cast to float.
     */
    protected float distance(float x, float y, float x2, float y2) {
        double x0 = x - x2;
        double y0 = y - y2;
        return (float) Math.sqrt(x0 * x0 + y0 * y0);
    }

    /**
     * Distance between the first two pointers; 0 with fewer, which handleMove treats as no
     * scaling.
     */
    protected float spacing(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2)
            return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        else
            return 0;
    }

    /**
     * Writes the selected sticker's mapped centre into the shared midPoint, or (0, 0) with no
     * selection.
     */
    protected PointF getStickerCenter() {
        if (currentSticker == null) {
            midPoint.set(0, 0);
            return midPoint;
        }
        currentSticker.getMappedCenterPoint(midPoint, centerBuffer, pointBuffer);
        return midPoint;
    }

    /**
     * Average of the first two pointers' positions, written into the shared midPoint; (0, 0) with
     * fewer than two.
     */
    protected PointF midPoint(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            float x = (event.getX(0) + event.getX(1)) / 2;
            float y = (event.getY(0) + event.getY(1)) / 2;
            midPoint.set(x, y);
            return midPoint;
        }
        midPoint.set(0, 0);
        return midPoint;
    }

    /**
     * Angle in degrees, from -180 to 180, of the vector from (x2, y2) to (x, y); for example (10,
     * 10) from (0, 0) gives 45.
     */
    protected float angle(float x, float y, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y - y2, x - x2));
    }

    /**
     * Angle of the line from pointer 1 to pointer 0; 0 with fewer than two pointers.
     */
    protected float rotation(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2)
            return angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        else
            return 0;
    }

    /**
     * Inserts the sticker just after historyIndex and moves the index onto it. With updaeCanvas
     * true and a non-empty history, the entry is skipped only when every recorded entry is this
     * same sticker: history [A, A] skips another A, while [A, B] records it. Text and colour
     * stickers also get a state snapshot in historyMap under the new index.
     */
    public void recordHistory(StickerBase imageStickerItem, boolean updaeCanvas) {
        if (updaeCanvas && stickerHistory.size() > 0) {
            boolean isAdd = false;
            for (int i = 0; i < stickerHistory.size(); i++) {
                if (stickerHistory.get(i) != imageStickerItem) {
                    isAdd = true;
                    break;
                }
            }
            if (!isAdd) {

                return;
            }

        }
        historyIndex++;
        stickerHistory.add(historyIndex, imageStickerItem);

        if (imageStickerItem instanceof TextStickerItem) {
            TextStickerItem text = (TextStickerItem) imageStickerItem;
            historyMap.put(historyIndex, text.getState());
        } else if (imageStickerItem instanceof ColorStickerItem) {
            ColorStickerItem text = (ColorStickerItem) imageStickerItem;
            historyMap.put(historyIndex, text.getState());
        } else if (imageStickerItem instanceof ImageStickerItem) {
            // image stickers store no state in the history map
        }

        // Tells the listener that history entries exist.
        if (historyIndex >= 0) {
            StickerViewListener l = onStickerOperationListener;
            if (l != null)
                l.onHistoryAvailable(true);
        }


    }

    /**
     * Builds the four corners of the unrotated box from x, y, width and height, then rotates them
     * about the box centre, writing them to dst in the order top-left, top-right, bottom-left,
     * bottom-right. The angle comes from the selected sticker, which is the one drawStickers
     * passes. For example, a 100x50 box at (0, 0) at 90 degrees turns about (50, 25) and its
     * top-left maps to (75, -25). A null sticker fills dst with zeros.
     */
    public void getStickerPoints(StickerBase sticker, float[] dst) {
        if (sticker == null) {
            Arrays.fill(dst, 0);
            return;
        }

        cornerBuffer[0] = sticker.getX();
        cornerBuffer[1] = sticker.getY();

        cornerBuffer[2] = sticker.getX() + sticker.getWidth();
        cornerBuffer[3] = sticker.getY();

        cornerBuffer[4] = sticker.getX();
        cornerBuffer[5] = sticker.getY() + sticker.getHeight();

        cornerBuffer[6] = sticker.getX() + sticker.getWidth();
        cornerBuffer[7] = sticker.getY() + sticker.getHeight();
        Matrix Matrix = new Matrix();
        Matrix.preRotate(currentSticker.getAngle(), sticker.getX() + (sticker.getWidth() / 2.0F), sticker.getY() + (sticker.getHeight() / 2.0F));
        Matrix.mapPoints(dst, cornerBuffer);
    }

    /**
     * A position outside the list throws, as List.get does.
     */
    public StickerBase getStickerAt(int position) {
        return (StickerBase) this.stickerList.get(position);
    }

    /**
     * In edit mode the event goes to FrameLayout's default handling. Otherwise, at the start of a
     * gesture, a miss on all stickers (hitTestBitmap returning true) passes the event to
     * FrameLayout's default handling, while a hit on an icon, on the selected sticker's box or on
     * a drawn sticker claims the gesture. Returning true after the switch keeps the remaining
     * events of the gesture coming here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentSticker instanceof ColorStickerItem) {
            ColorStickerItem colorStickerItem = (ColorStickerItem) currentSticker;
            if (colorStickerItem.isEditMode())
                return super.onTouchEvent(event);
        } else if (currentSticker instanceof TextStickerItem) {
            TextStickerItem textStickerItem = (TextStickerItem) currentSticker;
            if (textStickerItem.isEditMode())
                return super.onTouchEvent(event);
        } else if (currentSticker instanceof ImageStickerItem) {
            ImageStickerItem imageStickerItem = (ImageStickerItem) currentSticker;
            if (imageStickerItem.isEditMode())
                return super.onTouchEvent(event);
        }

        if (touchEnabled) {

            if (currentSticker == null) {
                if (hitTestBitmap(event)) {
                    return super.onTouchEvent(event);
                } else
                    touchEnabled = false;
            } else {

                // Cleared so a stale index from an earlier gesture cannot pick the selection;
                // hitTestBitmap may set it again below.
                hitStickerIndex = -1;


                StickerItem icon = findIconAt(event.getX(), event.getY());
                if (icon != null) {
                    touchEnabled = false;
                } else if (isPointInSticker(currentSticker, event.getX(), event.getY())) {
                    touchEnabled = false;
                } else {
                    if (hitTestBitmap(event)) {
                        return super.onTouchEvent(event);
                    } else
                        touchEnabled = false;
                }
            }
        }

        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:


                // Returning false for the down press stops further events of this gesture from
                // arriving here.
                if (!onActionDown(event)) {
                    StickerViewListener l = onStickerOperationListener;
                    if (l != null) {
                        l.onTouchedOutside();
                    }
                    return false;
                }
                break;
            // Takes the baseline finger spacing and angle. It enters two-finger mode only when the
            // second finger lands inside the selected sticker's box and the first finger's down
            // point is not on an icon.
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(event);
                startRotation = rotation(event);
                midPoint = midPoint(event);
                float x = event.getX(1), y = event.getY(1);
                if (currentSticker != null && isPointInSticker(currentSticker, x, y) && getTouchedIcon() == null) {
                    touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                invalidate();

                break;
            // Any finger lifting ends the gesture mode, so the finger still down neither drags nor
            // scales until a new press.
            case MotionEvent.ACTION_POINTER_UP:
                if (touchMode == 2 && currentSticker != null) {
                    StickerViewListener l = onStickerOperationListener;
                    if (l != null) {
                        if (currentSticker != null)
                            l.onStickerZoomFinished(currentSticker);
                    }
                }
                touchMode = 0;
                break;
            case MotionEvent.ACTION_UP:
                // Re-enables the pre-test for the next gesture.
                touchEnabled = true;
                onActionUp(event);
                break;
        }
        return true;
    }

    /**
     * Drag sets the position to the raw touch plus the stored offset. Two-finger mode scales by
     * the ratio of the finger distance to the baseline and shifts x,y by half the size change, so
     * the centre stays put; for example width 200 with spacing going from 100 to 110 gives 220 and
     * moves x by -10. The baseline spacing advances only when the new size is accepted, while
     * rotation adds the angle change and always advances. Icon mode hands the event to the icon's
     * listener.
     */
    protected void handleMove(MotionEvent event) {
        if (touchMode == 1) {
            if (currentSticker != null) {
                currentSticker.setX(event.getRawX() + offsetX);
                currentSticker.setY(event.getRawY() + offsetY);
                StickerViewListener l = onStickerOperationListener;
                if (l != null)
                    l.onStickerMoving(currentSticker);
            }
        } else if (touchMode == 2) {
            if (currentSticker != null) {
                float newSpacing = spacing(event);
                float newRotation = rotation(event);
                if (startSpacing > 0 && newSpacing > 0) {
                    float scale = newSpacing / startSpacing;
                    int newWidth = (int) (currentSticker.getWidth() * scale);
                    int newHeight = (int) (currentSticker.getHeight() * scale);
                    if (newWidth > minStickerSize && newHeight > minStickerSize) {
                        currentSticker.setX(currentSticker.getX() - (newWidth - currentSticker.getWidth()) / 2.0F);
                        currentSticker.setY(currentSticker.getY() - (newHeight - currentSticker.getHeight()) / 2.0F);
                        currentSticker.setWidth(newWidth);
                        currentSticker.setHeight(newHeight);
                        if (currentSticker instanceof TextStickerItem) {
                            ((TextStickerItem) currentSticker).refreshLayout();
                        }
                        startSpacing = newSpacing;
                    }
                }
                currentSticker.setAngle(currentSticker.getAngle() + (newRotation - startRotation));
                startRotation = newRotation;
                StickerViewListener l = onStickerOperationListener;
                if (l != null)
                    l.onStickerMoving(currentSticker);
            }
        } else if (touchMode == 3) {
            if (currentSticker != null && currentIcon != null) {
                currentIcon.onActionMove(this, event);
                StickerViewListener l = onStickerOperationListener;
                if (l != null)
                    l.onStickerMoving(currentSticker);
            }
        }

    }

    /**
     * bitmapHit is true when the last down press found only transparent pixels, which lets the
     * move and up events of that gesture return true without drawing again.
     */
    boolean bitmapHit;
    Bitmap touchBitmap = null;

    /**
     * Returns true when the touch misses every sticker, and false on a hit, with hitStickerIndex
     * set to the top-most sticker hit. Only a down press draws the test bitmap; a move or up after
     * a miss returns true, and the up also clears the flag and recycles the bitmap.
     */
    public boolean hitTestBitmap(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_MOVE && bitmapHit) {
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP && bitmapHit) {
                bitmapHit = false;
                if (touchBitmap != null)
                    touchBitmap.recycle();
                return true;
            }

            // Get the location of the top-left corner of this view on screen.
            int[] imageLocation = new int[2];
            // Converts the raw screen position to this view's coordinates using the view's own
            // screen location.
            getLocationOnScreen(imageLocation);
            int x = imageLocation[0];
            int y = imageLocation[1];
            // Touch position relative to this view.
            int evX = (int) (event.getRawX() - x);
            int evY = (int) (event.getRawY() - y);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                bitmapHit = false;
                // A new full-size ARGB bitmap for each down press; colour and image stickers are
                // drawn into it to test the exact pixel under the finger.
                touchBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(touchBitmap);


                // Goes from the top sticker down and checks after each one is drawn. The bitmap
                // keeps what earlier stickers drew, so the first non-transparent pixel belongs to
                // the top-most sticker covering the point.
                for (int i = stickerList.size() - 1; i >= 0; i--) {

                    StickerBase sticker = (StickerBase) stickerList.get(i);

                    if (sticker != null) {
                        boolean editMode = false;
                        if (sticker instanceof ColorStickerItem) {
                            ColorStickerItem colorStickerItem = (ColorStickerItem) sticker;
                            editMode = colorStickerItem.isEditMode();
                        } else if (sticker instanceof TextStickerItem) {
                            TextStickerItem textStickerItem = (TextStickerItem) sticker;
                            editMode = textStickerItem.isEditMode();
                        } else if (sticker instanceof ImageStickerItem) {
                            ImageStickerItem imageStickerItem = (ImageStickerItem) sticker;
                            editMode = imageStickerItem.isEditMode();
                        }
                        if (!editMode && sticker.isVisible()) {
                            if (sticker instanceof ColorStickerItem) {
                                sticker.draw(c);

                            } else if (sticker instanceof ImageStickerItem) {
                                sticker.draw(c);
                            } else {
                                // other stickers are hit-tested by their bounds
                                if (isPointInSticker(sticker, evX, evY)) {
                                    hitStickerIndex = i;
                                    bitmapHit = false;
                                    return bitmapHit;
                                }
                            }

                        }

                        if (evX >= 0 && evY >= 0 && evX <= touchBitmap.getWidth() && evY <= touchBitmap.getHeight()) {
                            // A transparent pixel means no sticker drawn so far covers the point.
                            bitmapHit = touchBitmap.getPixel(evX, evY) == Color.TRANSPARENT;
                            if (!bitmapHit) {
                                hitStickerIndex = i;
                                return bitmapHit;
                            }

                        }
                    }
                }
                return bitmapHit;

            }
        } catch (Exception e) {
            e.printStackTrace();

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Bit 1 of direction flips horizontally and bit 2 vertically, so 3 does both. A horizontal
     * flip toggles the flag and, when the selected sticker is an image or colour sticker, passes
     * the new flag to its updateFlip. A vertical flip mirrors the matrix about the sticker's
     * centre and toggles its flag.
     */
    public void flipSticker(StickerBase sticker, int direction) {
        if (sticker != null) {
            sticker.getCenterPoint(midPoint);

            //Flip Horizontally
            if ((direction & 1) > 0) {
                sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
                if (currentSticker instanceof ImageStickerItem) {
                    ((ImageStickerItem) currentSticker).updateFlip(sticker.isFlippedHorizontally());
                } else if (currentSticker instanceof ColorStickerItem) {

                    ((ColorStickerItem) currentSticker).updateFlip(sticker.isFlippedHorizontally());

                }
            }

            //Flip Vertically
            if ((direction & 2) > 0) {
                sticker.getMatrix().preScale(1, -1, midPoint.x, midPoint.y);
                sticker.setFlippedVertically(!sticker.isFlippedVertically());
            }

            StickerViewListener l = onStickerOperationListener;
            if (l != null)
                l.onStickerFlipped(sticker);


            invalidate();
        }

    }

    public void flipCurrentSticker(int direction) {
        flipSticker(currentSticker, direction);
    }

    /**
     * Same test as getTouchedIcon, but at the given point instead of the stored down point.
     */
    protected StickerItem findIconAt(float x, float y) {
        for (StickerItem icon : (List<StickerItem>) iconList) {
            float xI = icon.getIconX() - x;
            float yI = icon.getIconY() - y;
            float distancePow2 = xI * xI + yI * yI;
            //the touch area reaches twice the icon radius
            if (distancePow2 <= Math.pow(icon.getIconRadius() + icon.getIconRadius(), 2)) {
                return icon;
            }
        }
        return null;
    }

    /**
     * Returns the top-most visible sticker whose unrotated box contains the down point, or null.
     */
    protected StickerBase findStickerAt() {
        for (int i = stickerList.size() - 1; i >= 0; i--) {

            if (((StickerBase) this.stickerList.get(i)).isVisible() && isPointInSticker((StickerBase) this.stickerList.get(i), this.downX, this.downY)) {
                return (StickerBase) this.stickerList.get(i);
            }
        }
        return null;


    }

    /**
     * Sets the alpha of the border lines.
     */
    public void setBorderAlpha(int alpha) {
        this.borderPaint.setAlpha(alpha);
    }

    /**
     * Replaces the icons drawn around the current sticker.
     */
    public void setIcons(List<StickerItem> icons) {
        this.iconList.clear();
        this.iconList.addAll(icons);
        invalidate();
    }

    /**
     * Tests against the unrotated box, with coordinates truncated to int, so rotation is ignored.
     * Rect.contains includes the left and top edges but not the right and bottom: x=10 with width
     * 20 accepts 10 to 29.
     */
    protected boolean isPointInSticker(StickerBase sticker, float x, float y) {
        float[] point = this.pointBuffer;
        point[0] = x;
        point[1] = y;
        Rect rect = new Rect((int) sticker.getX(),
                (int) sticker.getY(), (int) sticker.getX() + (int) sticker.getWidth(),
                (int) sticker.getY() + (int) sticker.getHeight());
        return rect.contains((int) x, (int) y);
    }


    /**
     * Starts in drag mode and records the down point, offsets and the baseline distance and angle
     * from the sticker centre to the touch. A touched icon switches to icon mode and keeps the
     * selection. Otherwise the selection comes from hitStickerIndex or the box search, which may
     * clear it. Returns false when neither an icon nor a sticker was found.
     */
    protected boolean onActionDown(MotionEvent event) {
        touchMode = 1;
        downX = event.getX();
        downY = event.getY();
        if (currentSticker != null) {
            offsetX = currentSticker.getX() - event.getRawX();
            offsetY = currentSticker.getY() - event.getRawY();
        }
        midPoint = getStickerCenter();
        startSpacing = distance(midPoint.x, midPoint.y, downX, downY);
        startRotation = angle(midPoint.x, midPoint.y, downX, downY);
        currentIcon = getTouchedIcon();
        if (currentIcon != null) {
            touchMode = 3;
            currentIcon.onActionDown(this, event);
        } else {

            if (hitStickerIndex != -1) {
                currentSticker = (StickerBase) stickerList.get(hitStickerIndex);
            } else
                currentSticker = findStickerAt();
            if (currentSticker != null) {
                // Recomputed because the selection may just have changed.
                offsetX = currentSticker.getX() - event.getRawX();
                offsetY = currentSticker.getY() - event.getRawY();
            }
        }
        if (currentSticker != null) {
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerSelected(currentSticker);
            }
            //bring sticker to front
            if (bringToFront) {
                // Moving the sticker to the end of the list puts it on top in drawing and first in
                // the hit searches.
                stickerList.remove(currentSticker);

                stickerList.add(currentSticker);
            }


        }
        if (currentIcon == null && currentSticker == null) {
            return false;
        }
        invalidate();
        return true;
    }

    /**
     * Forwards the lift to the active icon in icon mode. A drag that moved less than the touch
     * slop on both axes is a click, and also a double tap when the previous lift was under 200 ms
     * earlier: lifts at 850 and 1000 ms differ by 150. A drag still in mode 1 moved further and
     * reports a finished drag. lastClickTime updates on every lift, not only on clicks.
     */
    protected void onActionUp(MotionEvent event) {
        long currentTime = SystemClock.uptimeMillis();
        if (touchMode == 3 && currentIcon != null && currentSticker != null) {
            currentIcon.onActionUp(this, event);
        }
        // The local copy is assigned inside the condition; short-circuit evaluation makes sure it
        // is set before its second use.
        int touchSlop;
        if (touchMode == 1 && Math.abs(event.getX() - downX) < (touchSlop = this.touchSlop)
                && Math.abs(event.getY() - downY) < touchSlop && currentSticker != null) {
            touchMode = 4;
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerClicked(currentSticker);
            }
            if (currentTime - lastClickTime < minClickDelayTime) {
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerDoubleTapped(currentSticker);
                }
            }
        }
        if (touchMode == 1) {
            if (currentSticker != null && onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDragFinished(currentSticker);
            }
        }
        touchMode = 0;
        lastClickTime = currentTime;

        if (currentSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerTouchedUp(currentSticker);
        }
    }

    /**
     * The radius is half the smaller of h and w, and the centre adds h/2 to x and w/2 to y, using
     * integer halves. For example x=100, y=50, h=80, w=60 gives radius 30 and centre (140, 80).
     * Animated, the radius grows from 0 over 1000 ms and the circle hides when the animation ends;
     * otherwise the full-size circle stays until showCircle is cleared.
     */
    public void showCircleAnimation(float x, float y, int h, int w, boolean animate) {
        if (h < w) {
            circleStartRadius = h / 2;
        } else if (h > w) {
            circleStartRadius = w / 2;
        } else {
            circleStartRadius = h / 2;
        }

        circleCenterX = x + h / 2;
        circleCenterY = y + w / 2;

        animateCircle = animate;
        showCircle = true;
        if (animateCircle) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, circleStartRadius);

            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                    circleRadius = (Integer) updatedAnimation.getAnimatedValue();
                    invalidate();

                }

            });
            valueAnimator.start();
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    showCircle = false;
                    invalidate();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        invalidate();
    }

    /**
     * Scaled touch slop read in the constructor.
     */
    private final int touchSlop;
    Paint greenPaint;
    Paint redPaint;
    Paint yellowPaint;
    Paint circlePaint;

    /**
     * On down, stores the box centre and the offset between the sticker's angle and the touch
     * angle. Each move then sets the angle to the new touch angle plus that offset, so the sticker
     * turns with the finger without jumping. For example, a sticker at 30 degrees pressed at a
     * touch angle of 120 gives an offset of -90, and a finger at 150 sets 60.
     */
    public class RotateTouchListener implements StickerEventListener {
        float x = 0;
        float y = 0;
        double stickerAngle = 0;
        double downAngle = 0;
        double angleOffset = 0;
        double touchAngle = 0;

        @Override
        public void onActionUp(StickerView stickerView, MotionEvent event) {

            StickerViewListener stickerViewListener = onStickerOperationListener;
            if (stickerViewListener != null && currentSticker != null) {
                stickerViewListener.onStickerRotateFinished(currentSticker);
            }

        }

        @Override
        public void onActionMove(StickerView stickerView, MotionEvent event) {

            // Because the angle is set absolutely each time, the jump of atan2 at ±180 does not
            // build up across moves.
            touchAngle = Math.atan2(y - event.getY(), x - event.getX()) * 180 / Math.PI;
            float angle = (float) (touchAngle + angleOffset);
            if (currentSticker != null)
                currentSticker.setAngle(angle);
            invalidate();
        }

        @Override
        public void onActionDown(StickerView stickerView, MotionEvent event) {

            if (currentSticker != null) {
                x = currentSticker.getX() + (currentSticker.getWidth() / 2.0F);
                y = currentSticker.getY() + (currentSticker.getHeight() / 2.0F);
                stickerAngle = currentSticker.getAngle();
                downAngle = Math.atan2(y - event.getY(), x - event.getX()) * 180 / Math.PI;
                angleOffset = stickerAngle - downAngle;
            }


        }
    }

    /**
     * On down, records the raw press point and the sticker size in the outer fields. Each move
     * projects the drag vector onto the sticker's rotated axes to find new sizes; the result is
     * applied only when both sides exceed minStickerSize.
     */
    public class ResizeTouchListener implements StickerEventListener {
        int startX = 0;
        int startY = 0;
        float initialStickerX = 0;
        float initialStickerY = 0;
        int width = 0;
        int height = 0;

        @Override
        public void onActionUp(StickerView stickerView, MotionEvent event) {

            startX = (int) event.getRawX();
            startY = (int) event.getRawY();
            invalidate();
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerZoomFinished(currentSticker);
            }

        }

        @Override
        public void onActionMove(StickerView stickerView, MotionEvent event) {
            startX = (int) event.getRawX();
            startY = (int) event.getRawY();
            if (currentSticker != null) {
                if (!(currentSticker instanceof ImageStickerItem) && !(currentSticker instanceof ColorStickerItem)) {

                    initialStickerX = (int) currentSticker.getX();
                    initialStickerY = (int) currentSticker.getY();
                    width = (int) (currentSticker.getWidth());
                    height = (int) (currentSticker.getHeight());

                    float newAngle = (float) Math.toDegrees(Math.atan2(startY - touchStartY, startX - touchStartX));
                    // Wraps negative angles into 0 to 360 degrees.
                    if (newAngle < 0) newAngle += 360f;
                    startX = startX - (touchStartX);
                    int deltaY = startY - (touchStartY);
                    // project the drag onto the sticker's rotated axes
                    startY = (int) (Math.sqrt(startX * startX + deltaY * deltaY) * Math.cos(Math.toRadians(newAngle - currentSticker.getAngle())));
                    startX = (int) (Math.sqrt(startX * startX + deltaY * deltaY) * Math.sin(Math.toRadians(newAngle - currentSticker.getAngle())));
                    // startY now holds the drag along the sticker's x axis and startX the drag
                    // along its y axis. Text and other stickers grow from their top-left: at angle
                    // 0, a 100x80 sticker dragged 30 px right becomes 130x80.
                    int newWidth = startY + stickerWidth;
                    int newHeight = startX + stickerHeight;

                    // A side smaller than 16 keeps the current size instead.
                    if (newWidth > (15)) {
                        width = newWidth;
                    }
                    if (newHeight > (15))
                        height = newHeight;

                    if (currentSticker != null && width > minStickerSize && height > minStickerSize) {
                        currentSticker.setWidth(width);
                        currentSticker.setHeight(height);

                        if (currentSticker instanceof TextStickerItem) {

                            TextStickerItem textStickerItem = (TextStickerItem) currentSticker;
                            textStickerItem.refreshLayout();
                        }

                    }
                } else {

                    initialStickerX = (int) currentSticker.getX();
                    initialStickerY = (int) currentSticker.getY();
                    width = (int) (currentSticker.getWidth());
                    height = (int) (currentSticker.getHeight());

                    float newAngle = (float) Math.toDegrees(Math.atan2(startY - touchStartY, startX - touchStartX));
                    if (newAngle < 0) newAngle += 360f;
                    startX = startX - (touchStartX);
                    int deltaY = startY - (touchStartY);
                    // project the drag onto the sticker's rotated axes
                    startY = (int) (Math.sqrt(startX * startX + deltaY * deltaY) * Math.cos(Math.toRadians(newAngle - currentSticker.getAngle())));
                    startX = (int) (Math.sqrt(startX * startX + deltaY * deltaY) * Math.sin(Math.toRadians(newAngle - currentSticker.getAngle())));
                    // Image and colour stickers grow on both sides by twice the x-axis projection:
                    // a 100x80 sticker dragged 30 px right at angle 0 becomes 160x140.
                    width = startY * 2 + stickerWidth;
                    height = startY * 2 + stickerHeight;

                    // keep the sticker centred while it grows or shrinks
                    float newX = initialStickerX;
                    float newY = initialStickerY;
                    // A size change shifts the position by half the difference; growing from 100
                    // to 160 moves x by -30.
                    if (currentSticker.getWidth() > width) {
                        newX = initialStickerX + (currentSticker.getWidth() - width) / 2.0F;
                    } else if (currentSticker.getWidth() < width) {
                        newX = initialStickerX - (width - currentSticker.getWidth()) / 2.0F;
                    }
                    if (currentSticker.getHeight() > height) {
                        newY = initialStickerY + (currentSticker.getHeight() - height) / 2.0F;
                    } else if (currentSticker.getHeight() < height) {
                        newY = initialStickerY - (height - currentSticker.getHeight()) / 2.0F;
                    }

                    if (width > minStickerSize && height > minStickerSize) {
                        currentSticker.setX(newX);
                        currentSticker.setY(newY);
                        currentSticker.setWidth(width);
                        currentSticker.setHeight(height);
                        currentSticker.setAngle(currentSticker.getAngle());
                    }
                }
            }


        }

        @Override
        public void onActionDown(StickerView stickerView, MotionEvent event) {
            // touchStartX/Y and stickerWidth/Height live in the outer view and hold the baseline
            // for every move of this drag.
            startX = (int) event.getRawX();
            startY = (int) event.getRawY();
            if (currentSticker != null) {
                initialStickerX = (int) currentSticker.getX();
                initialStickerY = (int) currentSticker.getY();
                width = (int) (currentSticker.getWidth());
                height = (int) (currentSticker.getHeight());
                touchStartX = startX;
                touchStartY = startY;
                stickerWidth = (int) (currentSticker.getWidth());
                stickerHeight = (int) (currentSticker.getHeight());
            }
        }

    }
}
