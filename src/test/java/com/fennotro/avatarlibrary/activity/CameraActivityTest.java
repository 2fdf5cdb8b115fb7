/*
 * Covers the camera screen's main paths: picking from the gallery, cancelling that pick, capturing
 * a photo, switching lenses with the flash cycle, binding when no back camera exists, leaving
 * before the camera is ready, and the lifetime of the orientation listener. Both gallery and
 * capture open CreateAvatarActivity with the photo path, a "from" value and the caller extra, then
 * finish. ProcessCameraProvider's static fields are set by the tests, so any test that changes one
 * restores it.
 */
package com.fennotro.avatarlibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.bitmap.BitmapUtils;
import app.res2.IdRes;
import app.res2.MipmapRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {
    /**
     * Every started screen is expected to pass "fromActivity" through unchanged.
     */
    private CameraActivity start() {
        return Robolectric.buildActivity(CameraActivity.class, new Intent().putExtra("fromActivity", "Avatar")).setup().get();
    }

    @Test
    public void galleryPickOpensCreateAvatarWithThePickedPath() throws Exception {
        File photo = Photos.save(Photos.faces(1), "picked.jpg");
        CameraActivity activity = start();
        activity.findViewById(IdRes.ivGallery).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The gallery button starts ACTION_PICK for a result, and it also sets
        // BitmapUtils.enabled.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertTrue(BitmapUtils.enabled);

        // Returning a file URI as the pick result makes the activity open CreateAvatarActivity
        // with that file's path and finish itself.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(CreateAvatarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(photo.getPath(), next.getStringExtra("path"));
        assertEquals("gallery", next.getStringExtra("from"));
        assertEquals("Avatar", next.getStringExtra("fromActivity"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledPickKeepsTheCameraOpen() {
        CameraActivity activity = start();
        activity.findViewById(IdRes.ivGallery).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivity();
        // A cancelled result with null data starts nothing, and the camera screen stays open.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void captureSavesThePhotoAndOpensCreateAvatar() throws Exception {
        // Set before start, so the capture below uses this picture.
        ProcessCameraProvider.scene = Photos.faces(1);
        CameraActivity activity = start();
        activity.findViewById(IdRes.ivCameraCapture).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent in the queue, so getNextStartedActivity on the next line still
        // returns it.
        Photos.waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(CreateAvatarActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("path");
        // Passing the path as the message shows it in the failure if the check fails.
        assertTrue(path, path.endsWith("CameraImage/IMG_123.jpg"));
        byte[] jpeg = Files.readAllBytes(new File(path).toPath());
        // The saved JPEG decodes to a width of 480.
        assertEquals(480, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        assertEquals("camera", next.getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchingToTheBackLensShowsFlashWhichCycles() throws Exception {
        CameraActivity activity = start();
        ImageView flash = activity.findViewById(IdRes.ivCameraFlash);
        // The flash control is hidden at first and appears only after switching to the back lens.
        assertEquals(View.GONE, flash.getVisibility());
        activity.findViewById(IdRes.ivCameraSwitch).performClick();
        Photos.waitFor(() -> flash.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, flash.getVisibility());
        Photos.shot(activity.getWindow().getDecorView(), "camera");

        flash.performClick();
        // Each click moves one step through the cycle, from flash on to auto to off.
        assertEquals(MipmapRes.ic_flash, shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertEquals(MipmapRes.ic_flashauto, shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertEquals(MipmapRes.ic_flashoff, shadowOf(flash.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutABackCameraTheFrontOneIsBound() throws Exception {
        // Restored in finally, so later tests again find a back camera.
        ProcessCameraProvider.backCamera = false;
        try {
            CameraActivity activity = start();
            View capture = activity.findViewById(IdRes.ivCameraCapture);
            // The capture button gets its click listener only once a camera is bound, so waiting
            // for it shows that the front camera was bound.
            Photos.waitFor(() -> shadowOf(capture).getOnClickListener() != null);
            assertTrue(shadowOf(capture).getOnClickListener() != null);
            assertEquals(View.GONE, activity.findViewById(IdRes.ivCameraFlash).getVisibility());
        } finally {
            ProcessCameraProvider.backCamera = true;
        }
    }

    @Test
    public void leavingBeforeTheCameraIsReadyBindsNothing() throws Exception {
        // create without setup, then destroy at once, so the activity is gone before the camera
        // would be bound. Idling then runs any work still pending.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).create();
        controller.destroy();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(controller.get().<View>findViewById(IdRes.ivCameraCapture)).getOnClickListener());
    }

    @Test
    public void oneOrientationListenerFollowsTheLensesAndStopsWithTheScreen() throws Exception {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        // Registers an accelerometer so an orientation listener has a sensor to attach to.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        ImageView flash = controller.get().findViewById(IdRes.ivCameraFlash);
        controller.get().findViewById(IdRes.ivCameraSwitch).performClick();
        Photos.waitFor(() -> flash.getVisibility() == View.VISIBLE);
        controller.get().findViewById(IdRes.ivCameraSwitch).performClick();
        Photos.waitFor(() -> flash.getVisibility() == View.GONE);
        // Switching to the back lens and back again still leaves exactly one listener registered.
        assertEquals(1, sensors.getListeners().size());
        controller.pause().stop().destroy();
        // Pausing, stopping and destroying the activity removes that listener.
        assertEquals(0, sensors.getListeners().size());
    }
}
