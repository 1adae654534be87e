/*
 * STAND-IN for com.google.android.cameraview.CameraView (google/cameraview, not served by any
 * registry). A camera is a device: this view opens no camera. start()/stop() report the camera as
 * opened/closed, and takePicture() hands the callbacks a JPEG of a plain grey frame of the view's
 * size, so the screens that take pictures can run. Only the members the app calls are here.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;
    public static final int FLASH_RED_EYE = 4;

    /** Told when the camera opens, closes and takes a picture. */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> mCallbacks = new ArrayList<>();
    private final Handler mMainThread = new Handler(Looper.getMainLooper());
    private int mFacing = FACING_BACK;
    private int mFlash = FLASH_AUTO;
    private boolean mOpened;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void start() {
        mOpened = true;
        for (Callback callback : new ArrayList<>(mCallbacks)) callback.onCameraOpened(this);
    }

    public void stop() {
        if (!mOpened) return;
        mOpened = false;
        for (Callback callback : new ArrayList<>(mCallbacks)) callback.onCameraClosed(this);
    }

    public boolean isCameraOpened() {
        return mOpened;
    }

    public int getFacing() {
        return mFacing;
    }

    public void setFacing(int facing) {
        mFacing = facing;
    }

    public int getFlash() {
        return mFlash;
    }

    public void setFlash(int flash) {
        mFlash = flash;
    }

    /** Delivers the picture to the callbacks on the main thread, as the camera would. */
    public void takePicture() {
        if (!mOpened) return;
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        final byte[] data = jpeg.toByteArray();
        mMainThread.post(() -> {
            for (Callback callback : new ArrayList<>(mCallbacks)) callback.onPictureTaken(this, data);
        });
    }
}
