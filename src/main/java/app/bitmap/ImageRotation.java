package app.bitmap;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public abstract class ImageRotation
{
    /**
     * The EXIF orientation of the image at path in degrees (0, 90, 180 or 270); 0 when the file
     * cannot be read.
     */
    public static int getRotation(String path)
    {
        try
        {
            return new ExifInterface(path).getRotationDegrees();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return 0;
        }
    }
}
