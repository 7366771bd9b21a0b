/*
 * Opens an android.hardware.Camera by index. A negative index searches for the first back-facing
 * camera and defaults to index 0 if none is found. Returns null when the device reports no cameras
 * or when a non-negative index is at or past the camera count.
 */
package io.dcloud.diangou.shuxiang.scan.camera;

import android.annotation.SuppressLint;
import android.hardware.Camera;

@SuppressWarnings("deprecation")
public final class CameraOpener {

  private static final String TAG = "io.dcloud.diangou.shuxiang.i.a.d";

  private CameraOpener() {}

  @SuppressLint("NewApi")
  public static Camera openCamera(int cameraID) {

    int numCameras = Camera.getNumberOfCameras();
    if (numCameras == 0) {
      return null;
    }
    boolean valid = cameraID >= 0;
    if (!valid) {
      // Fallback when the loop finds no back-facing camera.
      cameraID = 0;
      for (int i = 0; i < numCameras; i++) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(i, cameraInfo);
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
          cameraID = i;
          break;
        }
      }
    }
    Camera camera;
    if (cameraID < numCameras) {
      String msg = "Opening camera #" + cameraID;
      camera = Camera.open(cameraID);
    } else {
      // For example, with 2 cameras a request for index 3 yields null.
      if (valid) {
        String msg = "Requested camera does not exist: " + cameraID;
        camera = null;
      } else {
        camera = Camera.open(0);
      }
    }
    return camera;
  }

  public static Camera openDefaultCamera() {
    // Passing -1 selects the back-facing camera search.
    return openCamera(-1);
  }

}
