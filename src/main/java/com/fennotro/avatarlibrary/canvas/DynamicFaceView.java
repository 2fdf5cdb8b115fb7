/*
 * Shows a looping loading animation, then builds an avatar bitmap from a face and its stickers on
 * a background thread and displays it scaled to the configured size. setParams must run before
 * startLoading or attachment, because the task reads the context, size, source and placeholder
 * fields it stores. loadState controls restarts: startLoading and onAttachedToWindow start a fresh
 * LoadTask only when the state is neither ISRUNNING nor COMPLETE. Detaching cancels an unfinished
 * task, so the image is rebuilt on the next attach or start.
 */
package com.fennotro.avatarlibrary.canvas;

import app.bitmap.BitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.res2.DrawableRes;

import app.avatar.AvatarRenderer;
import app.avatar.LoadState;

import app.template.FaceWithStickers;

public class DynamicFaceView extends AppCompatImageView {
    AnimationDrawable loadingAnimation;
    private FaceWithStickers imageSource = null;
    private Context context;
    private int width;
    private int height;
    private Bitmap placeholderBitmap = null;
    /**
     * Moves to ISRUNNING in onPreExecute, COMPLETE once the bitmap is shown, and CANCELLED or
     * DETACHEDFROMWINDOW after a detach; the last two both allow a restart.
     */
    private LoadState loadState = LoadState.INITIALIZED;
    /**
     * This first instance is never executed. A new task is created before each run because an
     * AsyncTask can be executed only once.
     */
    private LoadTask loadTask = new LoadTask();

    public DynamicFaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setParams(Context context, int width, int height, FaceWithStickers userSceneDefinition, Bitmap bitmap) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.imageSource = userSceneDefinition;
        this.placeholderBitmap = bitmap;
    }

    public void startLoading() {
        LoadState state = this.loadState;
        if (state != LoadState.ISRUNNING && state != LoadState.COMPLETE) {
            setImageResource(DrawableRes.anim_thumb);
            // The cast requires anim_thumb to inflate to an AnimationDrawable; the animation runs
            // until showImage stops it.
            this.loadingAnimation = (AnimationDrawable) getDrawable();
            this.loadingAnimation.start();
            this.loadTask = new LoadTask();
            this.loadTask.execute();
        }
    }

    class LoadTask extends AsyncTask<Void, Void, Bitmap> {
        LoadTask() {
        }

        /**
         * Runs on the worker thread. Any exception or OutOfMemoryError during composing or scaling
         * is caught, and the ic_loaderror resource is decoded in place of the avatar.
         */
        protected Bitmap decodeImage(Void... params) {
            Bitmap bitmap;
            try {
                Point point = new Point();
                point.x = width;
                point.y = height;
                // The Point passes the target width and height to the renderer, which also
                // receives this task.
                AvatarRenderer avatarRenderer = new AvatarRenderer(context, point, this);
                bitmap = BitmapUtils.scaleBitmap(avatarRenderer.composeAvatar(imageSource.getFace(), imageSource.getStickers(), placeholderBitmap), width, height);
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
                Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), DrawableRes.ic_loaderror);
                bitmap = decodeResource;
            }
            return bitmap;
        }

        /**
         * Runs on the UI thread after the work ends. Setting the bitmap replaces the loading
         * animation as the drawable, and marking COMPLETE stops later attaches from reloading.
         */
        protected void showImage(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            DynamicFaceView.this.setImageBitmap(bitmap);
            DynamicFaceView.this.setPadding(0, 0, 0, 0);
            DynamicFaceView.this.loadState = LoadState.COMPLETE;
            if (loadingAnimation != null) {
                loadingAnimation.stop();
            }
        }

        @Override // android.os.AsyncTask
        protected void onPreExecute() {
            super.onPreExecute();
            DynamicFaceView.this.loadState = LoadState.ISRUNNING;
        }

        @Override // android.os.AsyncTask
        protected Bitmap doInBackground(Void... params) {
            return decodeImage(params);
        }

        @Override // android.os.AsyncTask
        protected void onCancelled() {
            super.onCancelled();
            DynamicFaceView.this.loadState = LoadState.DETACHEDFROMWINDOW;
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(Bitmap bitmap) {
            showImage(bitmap);
        }
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.imageSource != null) {
            LoadState state = this.loadState;
            // After a detach leaves the state CANCELLED, reattaching starts a new task; unlike
            // startLoading, this path does not show the loading animation.
            if (state != LoadState.ISRUNNING && state != LoadState.COMPLETE) {
                this.loadTask = new LoadTask();
                this.loadTask.execute(new Void[0]);
            }
        }
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.imageSource != null) {
            if (this.loadState != LoadState.COMPLETE) {
                LoadTask asyncTask = this.loadTask;
                if (asyncTask != null) {
                    asyncTask.cancel(true);
                    this.loadTask.onCancelled();
                }
                this.loadState = LoadState.CANCELLED;
            }
        }
    }

    @Override // android.widget.ImageView
    protected void onDraw(Canvas canvas) {
        // Drawing a recycled bitmap throws, so drawing is skipped in that case; any drawable that
        // is not a BitmapDrawable is always drawn.
        if (!(getDrawable() instanceof BitmapDrawable) || !((BitmapDrawable) getDrawable()).getBitmap().isRecycled()) {
            super.onDraw(canvas);
        }
    }
}
