package io.dcloud.diangou.shuxiang.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Picks the preview size of the camera for the screen and sets the camera's parameters: the
 * preview size nearest the screen's shape, continuous or auto focus, and a portrait display
 * orientation (the app runs in portrait, the camera sensor is landscape).
 */
@SuppressWarnings("deprecation")
public final class CameraConfigManager {

    /** Previews smaller than this many pixels are too coarse to read codes from. */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;

    private final Context context;
    private Point cameraResolution;

    public CameraConfigManager(Context context) {
        this.context = context;
    }

    /** Reads the screen size and chooses the preview size among those the camera offers. */
    void initFromCameraParameters(Camera camera) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Point screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        // The sensor is landscape: compare preview sizes with the screen turned sideways.
        Point landscapeScreen = new Point(Math.max(screenResolution.x, screenResolution.y),
                Math.min(screenResolution.x, screenResolution.y));
        cameraResolution = findBestPreviewSize(camera.getParameters(), landscapeScreen);
    }

    /** Applies the chosen preview size, a focus mode and the portrait orientation. */
    void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        if (cameraResolution != null) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90);
        readCameraResolution(camera);
    }

    /** The camera may have refused the size: keep the one it really uses. */
    void readCameraResolution(Camera camera) {
        Camera.Size afterSize = camera.getParameters().getPreviewSize();
        if (afterSize != null) {
            cameraResolution = new Point(afterSize.width, afterSize.height);
        }
    }

    /** Preview size in camera (landscape) orientation: x is the long side; null before the camera is opened. */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    /**
     * The supported preview size whose shape is nearest the screen's, the largest of those; the
     * camera's current size when it lists none.
     */
    private static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        Camera.Size defaultSize = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Point best = defaultSize == null ? null : new Point(defaultSize.width, defaultSize.height);
        if (sizes == null || sizes.isEmpty()) {
            return best;
        }
        double screenRatio = (double) screen.x / screen.y;
        double bestDistortion = Double.MAX_VALUE;
        int bestPixels = 0;
        for (Camera.Size size : sizes) {
            int pixels = size.width * size.height;
            if (pixels < MIN_PREVIEW_PIXELS) {
                continue;
            }
            int longSide = Math.max(size.width, size.height);
            int shortSide = Math.min(size.width, size.height);
            double distortion = Math.abs((double) longSide / shortSide - screenRatio);
            if (distortion < bestDistortion - 0.01 || (Math.abs(distortion - bestDistortion) <= 0.01 && pixels > bestPixels)) {
                bestDistortion = distortion;
                bestPixels = pixels;
                best = new Point(size.width, size.height);
            }
        }
        return best;
    }
}
