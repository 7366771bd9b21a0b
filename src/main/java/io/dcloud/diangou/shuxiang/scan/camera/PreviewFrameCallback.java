/*
 * Forwards a single camera preview frame to a Handler. setHandler arms it with a target and a
 * message code. The next frame is sent with the width in arg1, the height in arg2 and the raw
 * bytes as obj. The handler is then cleared, so later frames are dropped until setHandler is
 * called again.
 */
package io.dcloud.diangou.shuxiang.scan.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/** 相机实时预览 */
@SuppressWarnings("deprecation")
final class PreviewFrameCallback implements Camera.PreviewCallback {
  private static final String TAG = PreviewFrameCallback.class.getSimpleName();
  private final CameraConfigManager configManager;
  private Handler handler;
  private int messageWhat;

  PreviewFrameCallback(CameraConfigManager configManager) {
    this.configManager = configManager;
  }

  void setHandler(Handler previewHandler, int previewMessage) {
    this.handler = previewHandler;
    this.messageWhat = previewMessage;
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
    Point cameraResolution = configManager.getCameraResolution();
    // A local copy keeps the null check and the send on the same reference.
    Handler thePreviewHandler = this.handler;
    // The frame is dropped if the resolution is not yet known or no handler is armed.
    if (cameraResolution != null && thePreviewHandler != null) {
      Message message = thePreviewHandler.obtainMessage(messageWhat, cameraResolution.x,
          cameraResolution.y, data);
      message.sendToTarget();
      handler = null;
    }
  }
}
