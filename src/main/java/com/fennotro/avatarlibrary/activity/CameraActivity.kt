/*
 * Runs a CameraX screen that shows a live preview, takes a still photo or lets the user pick one
 * from the gallery, and passes the resulting file path to CreateAvatarActivity before finishing.
 * onCreate inflates the layout, binds views and starts the camera. The provider arrives later on
 * the main thread, and bindCameraUseCases then rebuilds the preview, selector and ImageCapture;
 * lens switches take effect the same way. Lens and flash choices live in activity fields, so each
 * rebind reuses them. Click, result and save handlers sit in the companion and receive the
 * activity as a parameter.
 */
package com.fennotro.avatarlibrary.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.bitmap.BitmapUtils
import app.image.ImageUtils
import app.res2.IdRes
import app.res2.LayoutRes
import app.res2.MipmapRes
import app.res2.StringRes
import com.fennotro.avatarlibrary.R
import com.google.android.material.snackbar.Snackbar
import com.google.common.util.concurrent.ListenableFuture
import com.fennotro.avatarlibrary.activity.utils.CameraOverlayView
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class CameraActivity : AppCompatActivity() {
    /**
     * takePicture delivers its ImageSaveCallback on this single thread, which is why onImageSaved
     * switches to the UI thread before touching views or starting activities.
     */
    private val cameraExecutor: Executor = Executors.newSingleThreadExecutor()

    // CameraX components
    private var imageCapture: ImageCapture? = null
    /**
     * Rebuilt on every bind; toggleLensFacing reads its lens direction to decide which camera to
     * switch to.
     */
    private var cameraSelector: CameraSelector? = null
    private var camera: Camera? = null
    /**
     * Stays null until bindCameraProvider stores the provider; onDestroy uses it to unbind and
     * shut down.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Lazy, so the listener is created on its first use, normally the enable() call in the first
     * bind.
     */
    private val orientationListener by lazy { RotationListener(this) }

    // State tracking
    private var lensFacing = 0
    /**
     * Kept across rebinds because each new ImageCapture is built with setFlashMode(flashMode).
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * Makes the front-or-back default apply only on the first bind, so a later rebind keeps the
     * lens the user chose; onDestroy resets it.
     */
    private var cameraConfigured = false
    /**
     * Overwritten in onCreate by the "fromActivity" extra, which is null when the caller did not
     * set it, and forwarded unchanged to CreateAvatarActivity.
     */
    private var fromActivity: String? = ""

    // Gallery launcher and snackbar anchor
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    /**
     * Anchor view for the permission-denied Snackbar.
     */
    private lateinit var parentLayout: RelativeLayout

    // Views
    private lateinit var captureButton: ImageView
    private lateinit var overlayView: CameraOverlayView
    private lateinit var flashButton: ImageView
    private lateinit var switchButton: ImageView
    private lateinit var backButton: ImageView
    private lateinit var previewView: PreviewView
    private lateinit var galleryButton: ImageView

    /**
     * Runs last in onCreate, but fromActivity is only read later, when a capture or gallery result
     * opens the next screen.
     */
    private fun readFromActivityExtra() {
        fromActivity = intent.getStringExtra("fromActivity")
    }

    /**
     * Must run before startCamera, because bindCameraUseCases uses previewView, flashButton and
     * captureButton. The capture button gets its listener only once the camera is bound.
     */
    private fun bindViews() {
        captureButton = findViewById(IdRes.ivCameraCapture)
        overlayView = findViewById(IdRes.ivCameraOverlayView)
        flashButton = findViewById(IdRes.ivCameraFlash)
        switchButton = findViewById(IdRes.ivCameraSwitch)
        backButton = findViewById(IdRes.ivCameraBack)
        galleryButton = findViewById(IdRes.ivGallery)
        previewView = findViewById(IdRes.cameraPreview)
        parentLayout = findViewById(IdRes.parentL)

        // Each listener forwards to a companion handler and passes this activity explicitly.
        switchButton.setOnClickListener(View.OnClickListener { onSwitchClicked(this, it) })
        flashButton.setOnClickListener(View.OnClickListener { onFlashClicked(this, it) })
        galleryButton.setOnClickListener(View.OnClickListener { onGalleryClicked(this, it) })
        backButton.setOnClickListener(View.OnClickListener { onBackClicked(this, it) })
    }

    private fun pickFromGallery(context: Context) {
        BitmapUtils.enabled = true
        val galleryIntent = Intent()
        galleryIntent.setType("image/*")
        galleryIntent.setAction(Intent.ACTION_PICK)

        try {
            galleryLauncher.launch(galleryIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Open avatar creation screen
    private fun openCreateAvatar(savedFilePath: String) {
        // Tags the source as "camera" for CreateAvatarActivity. finish() removes this screen from
        // the back stack.
        val intent = Intent(this, CreateAvatarActivity::class.java)
        intent.putExtra("path", savedFilePath)
        intent.putExtra("from", "camera")
        intent.putExtra("fromActivity", fromActivity)
        startActivity(intent)
        finish()
    }

    /**
     * Both launchers are registered during onCreate, because AndroidX requires registration before
     * the activity reaches STARTED.
     */
    private fun registerLaunchers() {
        galleryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleGalleryResult(this, result) }

        // permissionLauncher lives in the companion, so this assignment replaces the launcher
        // stored by any earlier instance.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted -> onPermissionResult(this, isGranted) }
    }

    /**
     * Holds the activity as an explicit reference, because a nested class without inner cannot
     * reach its fields.
     */
    private class ImageSaveCallback(private val activity: CameraActivity) :
        ImageCapture.OnImageSavedCallback {
        /**
         * Called on cameraExecutor; runOnUiThread moves the path lookup and navigation onto the
         * main thread.
         */
        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            activity.runOnUiThread {
                handleSavedUri(
                    outputFileResults,
                    activity
                )
            }
        }

        /**
         * A failed capture is only printed, so the screen stays open with no message.
         */
        override fun onError(exception: ImageCaptureException) {
            exception.printStackTrace()
        }
    }

    // ===== CAMERA SETUP =====

    /**
     * Start camera and bind to lifecycle
     */
    private fun startCamera() {
        // The listener runs on the main executor, so binding and the view changes in
        // bindCameraUseCases happen on the UI thread, and get() returns without blocking. A screen
        // left before the provider is ready binds nothing.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(baseContext)

        // Passing the future lets bindCameraProvider call get() on a result that is already
        // complete.
        cameraProviderFuture.addListener(
            {
                if (!isDestroyed) bindCameraProvider(
                    this,
                    cameraProviderFuture
                )
            },
            ContextCompat.getMainExecutor(this)
        )
    }

    /**
     * Toggle between front and back camera
     */
    private fun toggleLensFacing() {
        // Get selected lens direction
        val currentLens = cameraSelector?.lensFacing
        // A null selector, before the first bind, counts as not using the back camera, so the
        // toggle picks back. A toggle before the first bind is overwritten, because
        // cameraConfigured is still false there.
        val usingBackCamera = currentLens != null && currentLens == CameraSelector.LENS_FACING_BACK

        // Toggle
        lensFacing =
            if (usingBackCamera) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK

        // Rebind with new camera
        startCamera()
    }

    /**
     * Cycle through flash modes: OFF -> ON -> AUTO -> OFF
     */
    private fun cycleFlashMode() {
        // Each branch sets the next mode and the icon for that new mode. Example: OFF becomes ON
        // and shows ic_flash. Any value outside the three constants leaves both unchanged.
        when (flashMode) {
            ImageCapture.FLASH_MODE_OFF -> {
                flashMode = ImageCapture.FLASH_MODE_ON
                flashButton.setImageResource(MipmapRes.ic_flash)
            }

            // Example: ON becomes AUTO and shows ic_flashauto.
            ImageCapture.FLASH_MODE_ON -> {
                flashMode = ImageCapture.FLASH_MODE_AUTO
                flashButton.setImageResource(MipmapRes.ic_flashauto)
            }

            // Example: AUTO returns to OFF and shows ic_flashoff, closing the cycle.
            ImageCapture.FLASH_MODE_AUTO -> {
                flashMode = ImageCapture.FLASH_MODE_OFF
                flashButton.setImageResource(MipmapRes.ic_flashoff)
            }
        }

        // Apply to camera
        imageCapture?.flashMode = flashMode
    }

    /**
     * Bind camera use cases to lifecycle
     */
    fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
        // Create preview
        val preview = Preview.Builder().build()

        // Unbind all use cases before rebinding
        cameraProvider.unbindAll()

        // Get camera direction (first time only)
        if (!cameraConfigured) {
            // Prefers the front camera on the first bind and falls back to the back camera when
            // there is no front camera.
            if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                lensFacing = CameraSelector.LENS_FACING_FRONT
                cameraConfigured = true
            } else {
                cameraConfigured = true
                lensFacing = CameraSelector.LENS_FACING_BACK
            }
        }

        // Select camera
        cameraSelector = CameraSelector.Builder().requireLensFacing(
            lensFacing
        ).build()

        // Setup image capture
        imageCapture = ImageCapture.Builder()
            .setTargetRotation(windowManager.defaultDisplay.rotation)
            .setFlashMode(flashMode)
            .build()

        // Listen to orientation changes. Every bind enables the same listener, which reads
        // imageCapture when an event arrives, so it always updates the instance bound most recently.
        orientationListener.enable()

        // Set preview and bind to lifecycle
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // Binding to this activity's lifecycle makes CameraX start and stop the camera with the
        // activity. The !! holds because cameraSelector was just assigned.
        camera =
            cameraProvider.bindToLifecycle(this, cameraSelector!!, preview, imageCapture)

        // Show/hide flash button based on availability
        if (camera!!.cameraInfo.hasFlashUnit()) {
            // This code already runs on the main thread from the provider listener, so
            // runOnUiThread runs the block immediately.
            runOnUiThread { showFlashButton(this) }
        } else {
            runOnUiThread { hideFlashButton(this) }
        }

        // Take picture on click
        captureButton.setOnClickListener(View.OnClickListener { onCaptureClicked(this, it) })
    }

    /**
     * Orientation listener for camera rotation
     */
    private inner class RotationListener(context: Context?) :
        OrientationEventListener(context) {
        /**
         * OrientationEventListener reports device rotation in degrees from 0 to 359, or -1 when
         * the device lies flat; -1 falls to ROTATION_0. Example: 90 lies in 45..<135 and becomes
         * ROTATION_270. imageCapture is non-null here, since the listener is enabled only after a
         * bind assigns it and nothing resets it to null.
         */
        override fun onOrientationChanged(orientation: Int) {
            // Calculate rotation angle
            val rotation: Int = when (orientation) {
                in 45..<135 -> Surface.ROTATION_270
                in 135..<225 -> Surface.ROTATION_180
                in 225..<315 -> Surface.ROTATION_90
                else -> Surface.ROTATION_0
            }

            // Apply to camera
            imageCapture!!.targetRotation = rotation
        }
    }

    /**
     * The on-screen back arrow also routes here through onBackClicked, so both paths close the
     * screen the same way.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        supportFinishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before bindViews, because findViewById searches it.
        setContentView(LayoutRes.activity_camera)

        bindViews()
        // Only starts the asynchronous provider request; binding happens later on the main thread.
        startCamera()
        registerLaunchers()
        readFromActivityExtra()
    }

    /**
     * Disabling the listener stops rotation events from reaching imageCapture. The ?. calls skip
     * unbinding and shutdown when the provider never arrived.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraConfigured = false
        orientationListener.disable()
        cameraProvider?.unbindAll()
        cameraProvider?.shutdownAsync()
    }

    /**
     * The handlers here take the activity as a parameter instead of reading it as an implicit
     * receiver.
     */
    companion object {
        // Permission launcher
        private lateinit var permissionLauncher: ActivityResultLauncher<String>

        /**
         * The flash icon and its tvCameraFlash label are shown or hidden together.
         */
        private fun showFlashButton(activity: CameraActivity) {
            activity.flashButton.setVisibility(View.VISIBLE)
            activity.findViewById<View>(R.id.tvCameraFlash).setVisibility(View.VISIBLE)
        }

        private fun hideFlashButton(activity: CameraActivity) {
            activity.flashButton.setVisibility(View.GONE)
            activity.findViewById<View>(R.id.tvCameraFlash).setVisibility(View.GONE)
        }

        // Save photo to app storage
        private fun onCaptureClicked(activity: CameraActivity, v: View?) {
            // The photo goes to a CameraImage folder under the app's external Pictures directory;
            // mkdirs creates the folder on first use.
            val photoDir =
                File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "CameraImage")
            if (!photoDir.exists()) photoDir.mkdirs()

            // The file name is fixed, so each capture replaces the previous photo at the same
            // path.
            val photoFile = File(photoDir, "IMG_123.jpg")
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            // The !! holds because the capture listener is attached only in bindCameraUseCases,
            // after imageCapture is assigned.
            activity.imageCapture!!.takePicture(
                outputOptions,
                activity.cameraExecutor,
                ImageSaveCallback(activity)
            )
        }

        // Switch between front and back camera
        private fun onSwitchClicked(activity: CameraActivity, v: View?) {
            activity.toggleLensFacing()
        }

        // Cycle through flash modes
        private fun onFlashClicked(activity: CameraActivity, v: View?) {
            activity.cycleFlashMode()
        }

        // Open gallery picker
        private fun onGalleryClicked(activity: CameraActivity, v: View?) {
            activity.pickFromGallery(activity)
        }

        // Close activity on back
        private fun onBackClicked(activity: CameraActivity, v: View?) {
            activity.onBackPressed()
        }

        // Create avatar from picker
        private fun handleGalleryResult(
            activity: CameraActivity,
            result: ActivityResult
        ) {
            // Non-OK results, such as a cancelled picker, do nothing and leave the camera screen
            // open.
            if (result.resultCode == RESULT_OK) {
                // A pick that returns no data string shows the something_wrong toast instead of
                // navigating.
                if (result.data!!.dataString != null) {
                    val selectedImagePath: String =
                        ImageUtils.getRealPathFromUri(result.data!!.data, activity)
                    val intent = Intent(activity, CreateAvatarActivity::class.java)
                    intent.putExtra("path", selectedImagePath)
                    intent.putExtra("from", "gallery")
                    intent.putExtra("fromActivity", activity.fromActivity)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(StringRes.something_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Open the gallery once the permission is granted
        private fun onPermissionResult(
            activity: CameraActivity,
            isGranted: Boolean
        ) {
            // Granting permission opens the picker directly; denial shows a short Snackbar
            // anchored to parentLayout.
            if (isGranted) {
                activity.pickFromGallery(activity)
            } else {
                Snackbar.make(
                    activity.parentLayout,
                    activity.resources.getString(StringRes.give_permission_access),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        // Handle saved file from camera
        private fun handleSavedUri(
            outputFileResults: ImageCapture.OutputFileResults,
            activity: CameraActivity
        ) {
            val savedUri = outputFileResults.savedUri

            // A null saved Uri shows the something_wrong toast, and the screen stays open.
            if (savedUri != null) {
                val path: String = ImageUtils.getRealPathFromUri(savedUri, activity)
                activity.openCreateAvatar(path)
            } else {
                Toast.makeText(
                    activity,
                    activity.resources.getString(StringRes.something_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Bind camera once the provider is ready
        private fun bindCameraProvider(
            activity: CameraActivity,
            cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
        ) {
            // get() does not block, because the listener runs only after the future completes.
            // Failures are printed, and binding then uses whatever cameraProvider already holds.
            try {
                activity.cameraProvider = cameraProviderFuture.get()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            activity.bindCameraUseCases(activity.cameraProvider!!)
        }

    }
}
