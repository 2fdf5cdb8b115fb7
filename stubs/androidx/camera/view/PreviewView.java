// Stand-in for CameraX's PreviewView (CameraX is not served on Maven Central here): shows the bound camera's frame.
package androidx.camera.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return frame -> setBackground(frame == null ? null : new BitmapDrawable(getResources(), frame));
    }
}
