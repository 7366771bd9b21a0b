package io.dcloud.diangou.shuxiang.zxing.bean;

import java.io.Serializable;

/**
 * Options of the QR scanner (CaptureActivity), passed to it as the intent extra "zxingConfig".
 */
public class ZxingConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Beep once a code is read. */
    private boolean playBeep = true;
    /** Vibrate once a code is read. */
    private boolean shake = true;
    /** Also read one-dimensional bar codes, not only QR codes. */
    private boolean decodeBarCode = true;
    /** Decode the whole camera picture instead of the square in the middle of the screen. */
    private boolean fullScreenScan = false;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
