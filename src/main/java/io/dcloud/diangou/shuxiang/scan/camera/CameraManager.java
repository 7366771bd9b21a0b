package io.dcloud.diangou.shuxiang.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Owns the back camera of the scanner: opens it onto a preview surface, keeps it focusing
 * (AutoFocusManager) and hands single preview frames to a handler (PreviewFrameCallback).
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private final CameraConfigManager configManager;
    private final PreviewFrameCallback previewCallback;
    private Camera camera;
    private AutoFocusManager autoFocusManager;
    private boolean previewing;

    public CameraManager(Context context) {
        configManager = new CameraConfigManager(context);
        previewCallback = new PreviewFrameCallback(configManager);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the default (back) camera and shows its preview on holder.
     *
     * @throws IOException when there is no camera, it cannot be opened or the surface is refused
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            Camera theCamera;
            try {
                theCamera = CameraOpener.openDefaultCamera();
            } catch (RuntimeException e) {
                throw new IOException("Camera cannot be opened", e);
            }
            if (theCamera == null) {
                throw new IOException("No camera");
            }
            camera = theCamera;
            configManager.initFromCameraParameters(camera);
            try {
                configManager.setDesiredCameraParameters(camera);
            } catch (RuntimeException e) {
                // Some devices refuse the chosen parameters: keep their defaults and the size in use.
                configManager.readCameraResolution(camera);
            }
        }
        camera.setPreviewDisplay(holder);
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            autoFocusManager = new AutoFocusManager(camera);
        }
    }

    public synchronized void stopPreview() {
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            autoFocusManager = null;
        }
        if (camera != null && previewing) {
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    public synchronized void closeDriver() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Sends the next preview frame to handler as a message what, with the preview width and height
     * in arg1 / arg2 and the NV21 bytes in obj.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, what);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** The preview size in camera orientation (landscape), or null before openDriver. */
    public Point getCameraResolution() {
        return configManager.getCameraResolution();
    }
}
