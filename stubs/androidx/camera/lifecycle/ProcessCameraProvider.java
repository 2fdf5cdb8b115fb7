// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served on Maven Central here): a device with a back camera (with flash) and a front one, both seeing `scene`; without `backCamera` only the front one is there.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    /** What stands before the lenses; a plain grey frame unless something else is put there. */
    public static Bitmap scene;
    /** Whether the device has a back camera. */
    public static boolean backCamera = true;

    private final List<UseCase> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(new ProcessCameraProvider());
        return future;
    }

    public boolean hasCamera(CameraSelector selector) {
        return selector.getLensFacing() != null && (backCamera || selector.getLensFacing() != CameraSelector.LENS_FACING_BACK);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (!hasCamera(selector)) throw new IllegalArgumentException("No camera has the lens " + selector.getLensFacing());
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) throw new IllegalArgumentException("The owner is destroyed");
        if (scene == null) {
            scene = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            scene.eraseColor(Color.GRAY);
        }
        for (UseCase useCase : useCases) {
            useCase.bindFrame(scene);
            bound.add(useCase);
        }
        boolean back = Integer.valueOf(CameraSelector.LENS_FACING_BACK).equals(selector.getLensFacing());
        return () -> () -> back;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) useCase.bindFrame(null);
        bound.clear();
    }

    public ListenableFuture<Void> shutdownAsync() {
        unbindAll();
        ResolvableFuture<Void> future = ResolvableFuture.create();
        future.set(null);
        return future;
    }
}
