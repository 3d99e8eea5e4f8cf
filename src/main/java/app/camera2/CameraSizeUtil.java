package app.camera2;

import android.hardware.Camera;

import app.logging.Logger;

import java.util.List;

/**
 * Utilities for camera size calculation
 */
public class CameraSizeUtil {

    public static Camera.Size findBestSize(boolean isPortrait, int width, int height, List<Camera.Size>sizes){

        //if the screen is portrait, exchange those
        if (isPortrait) {
            int temp = width;
            width = height;
            height = temp;
        }

        //first, find out if there is the same dimension
        for (Camera.Size size : sizes) {
            Logger.log(size.width + "" + size.height);
            if (size.width == width && size.height == height)
                return size;
        }

        //then, find the best proper dimension
        float ratio = (float) width / (float) height;
        float minGap = Float.MAX_VALUE;
        Camera.Size bestSize = null;

        for (Camera.Size size : sizes) {
            float currentRatio = (float) size.width / (float) size.height;
            float gap = Math.abs(ratio - currentRatio);
            if (gap < minGap) {
                minGap = gap;
                bestSize = size;
            }
        }

        return bestSize;
    }
}
