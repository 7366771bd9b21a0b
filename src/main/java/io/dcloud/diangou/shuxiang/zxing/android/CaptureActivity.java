/*
 * Runs a scan loop across two threads. onResume starts a decode HandlerThread and, once the
 * preview surface exists, opens the camera and asks for one frame. The camera hands that frame to
 * decodeHandler, which decodes it and posts the outcome to mainHandler; mainHandler then either
 * finishes with the text or asks for the next frame. Only one frame is requested at a time, so the
 * loop advances only as answers come back. onPause closes the camera, quits the thread and drops
 * queued answers, while hasSurface carries the surface's state across pause and resume.
 */
package io.dcloud.diangou.shuxiang.zxing.android;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.scan.camera.CameraManager;
import io.dcloud.diangou.shuxiang.zxing.bean.ZxingConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * QR (and optionally bar code) scanner. Shows the back camera and decodes its frames, by default
 * only the part inside the square in the middle of the screen. The first code read is returned
 * as RESULT_OK with the String extra "codedContent"; the options come from the ZxingConfig extra
 * "zxingConfig".
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    public static final String EXTRA_CONFIG = "zxingConfig";
    public static final String EXTRA_RESULT = "codedContent";

    /**
     * MSG_DECODE goes to the decode thread with the frame bytes in obj and width and height in
     * arg1 and arg2; the other two codes come back to the main thread.
     */
    private static final int MSG_DECODE = 1;
    private static final int MSG_DECODED = 2;
    private static final int MSG_NOT_FOUND = 3;

    private ZxingConfig config;
    private CameraManager cameraManager;
    private SurfaceView previewView;
    private View scanFrame;
    /**
     * True from surfaceCreated until surfaceDestroyed, so a surface that outlives a pause lets
     * onResume start the camera straight away.
     */
    private boolean hasSurface;

    private HandlerThread decodeThread;
    /**
     * Null while paused; requestFrame checks it before asking for a frame.
     */
    private Handler decodeHandler;
    /**
     * Used only on the decode thread; its hints are set in onCreate, before any frame arrives.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /** Receives the decoder's answers on the main thread. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_DECODED) {
                onDecoded((String) msg.obj);
            } else if (msg.what == MSG_NOT_FOUND) {
                // No code found: request another frame, which keeps the loop running.
                requestFrame();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        Object extra = getIntent().getSerializableExtra(EXTRA_CONFIG);
        // A missing or wrong-typed extra falls back to the defaults.
        config = extra instanceof ZxingConfig ? (ZxingConfig) extra : new ZxingConfig();
        previewView = findViewById(R.id.preview_view);
        scanFrame = findViewById(R.id.scan_frame);
        // In full-screen mode the square is hidden, and cropRect does not use it.
        scanFrame.setVisibility(config.isFullScreenScan() ? View.GONE : View.VISIBLE);
        findViewById(R.id.capture_back).setOnClickListener(v -> finish());

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        if (config.isDecodeBarCode()) {
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_93);
            formats.add(BarcodeFormat.ITF);
            formats.add(BarcodeFormat.CODABAR);
        }
        // QR is always tried; the one-dimensional formats are added only when the config asks for
        // them.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera permission is checked on every resume; without it the screen shows a toast
        // and closes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showShort("请允许使用相机");
            finish();
            return;
        }
        // A new manager and thread are made on each resume, to match the teardown in onPause.
        cameraManager = new CameraManager(getApplication());
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        SurfaceHolder holder = previewView.getHolder();
        // If the surface survived the pause, the camera starts now; otherwise it waits for
        // surfaceCreated.
        if (hasSurface) {
            startCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // Drops answers already queued, so none can finish the screen or ask for a frame after the
        // pause.
        mainHandler.removeCallbacksAndMessages(null);
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
        if (decodeThread != null) {
            // quit discards queued frames, and nulling the handler makes requestFrame a no-op
            // until the next resume.
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        // The callback was added only when no surface existed; removing it keeps the next onResume
        // from registering it twice.
        if (!hasSurface) {
            previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void startCamera(SurfaceHolder holder) {
        // The isOpen check stops a second open when both onResume and surfaceCreated reach here.
        if (cameraManager == null || cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(holder);
            cameraManager.startPreview();
            // The first request starts the decode loop.
            requestFrame();
        } catch (IOException | RuntimeException e) {
            ToastUtils.showShort("无法打开相机");
            finish();
        }
    }

    /** Asks the camera for the next frame, to be decoded on the decode thread. */
    private void requestFrame() {
        if (cameraManager != null && decodeHandler != null) {
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
        }
    }

    /**
     * Decodes one NV21 frame of width x height (camera orientation, landscape). The brightness
     * plane is turned to portrait, as shown on screen, then cut to the scan square unless the whole
     * picture is scanned.
     */
    private void decode(byte[] data, int width, int height) {
        String text = null;
        // The first width*height bytes of an NV21 frame are the brightness plane; a shorter buffer
        // is reported as not found.
        if (data != null && data.length >= width * height) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Turns the picture a quarter turn clockwise: pixel (x, y) goes to row x,
                    // column height-1-y. With width 4 and height 3, pixel (0, 0) lands at index 2,
                    // the top-right corner.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            // After turning, the picture is height wide and width tall.
            Rect crop = cropRect(height, width);
            try {
                // Only the brightness plane is passed; the data is height wide and width tall, cut
                // to the crop.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width,
                        crop.left, crop.top, crop.width(), crop.height(), false);
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                text = result.getText();
            } catch (ReaderException | IllegalArgumentException e) {
                text = null;
            } finally {
                // The reader is reset after every frame so nothing carries over to the next
                // decode.
                reader.reset();
            }
        }
        // For MSG_NOT_FOUND, obj is null.
        Message.obtain(mainHandler, text != null ? MSG_DECODED : MSG_NOT_FOUND, text).sendToTarget();
    }

    /** The part of a portrait picture of pictureWidth x pictureHeight that lies under the scan square. */
    private Rect cropRect(int pictureWidth, int pictureHeight) {
        Rect whole = new Rect(0, 0, pictureWidth, pictureHeight);
        int viewWidth = previewView.getWidth();
        int viewHeight = previewView.getHeight();
        // Full-screen mode, or a preview not yet laid out, uses the whole picture.
        if (config.isFullScreenScan() || viewWidth == 0 || viewHeight == 0) {
            return whole;
        }
        // Maps view coordinates to picture coordinates by stretching each axis on its own: a
        // 720x1280 picture under a 1080x1920 view scales both by 0.667, so a frame edge at 240 px
        // becomes 160.
        float scaleX = (float) pictureWidth / viewWidth;
        float scaleY = (float) pictureHeight / viewHeight;
        Rect crop = new Rect((int) (scanFrame.getLeft() * scaleX), (int) (scanFrame.getTop() * scaleY),
                (int) (scanFrame.getRight() * scaleX), (int) (scanFrame.getBottom() * scaleY));
        // intersect clips the crop to the picture; no overlap, or an empty result, falls back to
        // the whole picture.
        return crop.intersect(whole) && crop.width() > 0 && crop.height() > 0 ? crop : whole;
    }

    private void onDecoded(String text) {
        if (config.isPlayBeep()) {
            try {
                // Volume 80 on the music stream; the generator is released after 300 ms, once the
                // 150 ms tone has ended.
                ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
                new Handler(Looper.getMainLooper()).postDelayed(tone::release, 300);
            } catch (RuntimeException ignored) {
                // No sound on this device.
            }
        }
        if (config.isShake()) {
            try {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(200L);
                }
            } catch (SecurityException ignored) {
                // The app does not hold the VIBRATE permission.
            }
        }
        // The decoded text goes back under EXTRA_RESULT.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        finish();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // A repeated surfaceCreated does not start the camera again.
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // With the flag cleared, the next onResume waits for a new surface before starting the
        // camera.
        hasSurface = false;
    }
}
