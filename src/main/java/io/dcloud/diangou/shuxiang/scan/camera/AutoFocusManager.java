/*
 * Runs a repeating autofocus loop on one Camera. The constructor calls start(), which asks the
 * camera to focus with this object as the callback. When onAutoFocus fires, a background
 * AutoFocusTask sleeps one second and calls start() again; a failed autoFocus call schedules that
 * same delayed retry. stop() sets a flag that blocks every later cycle, cancels the pending task
 * and cancels focusing, and all shared state changes happen under the instance lock.
 */
package io.dcloud.diangou.shuxiang.scan.camera;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.RejectedExecutionException;

/** 自动聚焦. */
final class AutoFocusManager implements Camera.AutoFocusCallback {

  private static final String TAG = AutoFocusManager.class.getSimpleName();

  private static final long AUTO_FOCUS_DELAY_MS = 1000L;
  private static final Collection<String> FOCUS_MODES = new ArrayList<>();

  static {
    FOCUS_MODES.add(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    FOCUS_MODES.add(Camera.Parameters.FOCUS_MODE_AUTO);
    FOCUS_MODES.add(Camera.Parameters.FOCUS_MODE_MACRO);
  }

  private final boolean autoFocusEnabled;
  private boolean stopped;
  /**
   * True from an accepted autoFocus request until its callback, so start() never issues a second
   * request while one is still running.
   */
  private boolean focusing;

  private final Camera camera;
  /**
   * At most one delayed retry is held here; null means none is scheduled.
   */
  private AsyncTask<?, ?, ?> pendingTask;

  private final class AutoFocusTask extends AsyncTask<Object,Object,Object> {
    @Override
    protected Object doInBackground(Object... voids) {
      try {
        // Sets the 1000 ms gap between focus cycles. An interrupt from cancel(true) only ends the
        // wait early, and start() then returns at once because stop() sets stopped before
        // cancelling.
        Thread.sleep(AUTO_FOCUS_DELAY_MS);
      } catch (InterruptedException ignored) {
        // continue
      }
      start();
      return null;
    }
  }


  AutoFocusManager(Camera camera) {
    this.camera = camera;
    autoFocusEnabled = true;
    start();
  }

  @SuppressLint("NewApi")
  private synchronized void startAutoFocusTask() {
    if (!stopped && pendingTask == null) {
      AsyncTask<?, ?, ?> task = new AutoFocusTask();
      try {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Stored only after the executor accepts the task; on rejection the retry is dropped and
        // the loop halts until start() is called again.
        pendingTask = task;
      } catch (RejectedExecutionException ignored) {
        // Continue
      }
    }
  }

  private synchronized void cancelAutoFocusTask() {
    if (pendingTask != null) {
      if (pendingTask.getStatus() != AsyncTask.Status.FINISHED) {
        pendingTask.cancel(true);
      }
      pendingTask = null;
    }
  }

  synchronized void start() {
    if (autoFocusEnabled) {
      // Clears the slot of the task that has just woken up, so the next callback can schedule a
      // new one.
      pendingTask = null;
      if (!stopped && !focusing) {
        try {
          camera.autoFocus(this);
          focusing = true;
        } catch (RuntimeException ignored) {
          // Continue
          startAutoFocusTask();
        }
      }
    }
  }

  synchronized void stop() {
    stopped = true;
    if (autoFocusEnabled) {
      cancelAutoFocusTask();
      try {
        // A failure here is ignored, so stop() still finishes once stopped is set.
        camera.cancelAutoFocus();
      } catch (RuntimeException re) {
      }
    }
  }

  @Override
  public synchronized void onAutoFocus(boolean success, Camera theCamera) {
    // Clears focusing whether or not focus succeeded, then queues the next one-second cycle.
    focusing = false;
    startAutoFocusTask();
  }

}
