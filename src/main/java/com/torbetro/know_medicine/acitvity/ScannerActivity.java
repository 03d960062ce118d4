/*
 * Runs a camera2 preview of the first back-facing camera on a background HandlerThread and sends a
 * captured photo or a gallery picture to RecognitionMvpPresenter. The camera opens in onResume,
 * either directly when the TextureView surface exists or from its listener, or after the
 * permission is granted. It is torn down in onPause. A one-permit semaphore is held from the open
 * request until the device callback runs, so closeCamera waits for an open still in flight. Photos
 * go through the ImageReader into a fixed cache file, and both routes meet in recognise. setData,
 * the view callback that receives the result string, starts DetailDisplayActivity.
 */
package com.torbetro.know_medicine.acitvity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.know_medicine.mvppresenter.RecognitionMvpPresenter;
import com.torbetro.know_medicine.mvpview.RecognitionMvpView;
import com.torbetro.know_medicine.util.CompressPicUtil;
import com.torbetro.know_medicine.view.AutoFitTextureView;
import com.yuyh.library.imgsel.ISNav;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Semaphore;

/**
 * Recognition screen: a camera preview (camera2 on an AutoFitTextureView) with a square frame; a
 * photo (cropped to the frame) or a picture from the gallery is uploaded and the recognised drugs
 * are shown by DetailDisplayActivity.
 */
public class ScannerActivity extends BaseActivity<RecognitionMvpView, RecognitionMvpPresenter> implements RecognitionMvpView, View.OnClickListener {

    /**
     * Request code for the gallery picker; it is matched in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 1;
    /**
     * Request code for the camera permission; it is matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 2;

    private AutoFitTextureView mTextureView;
    private View mViewFrame;
    /**
     * The picture being recognised, passed on to the result screen.
     */
    private String mPicPath;
    /**
     * Fixed cache file that each new photo overwrites.
     */
    private String mCapturePath;

    /**
     * Created in onResume and quit in onPause; camera, session and ImageReader callbacks all run
     * on its handler.
     */
    private HandlerThread mCameraThread;
    private Handler mCameraHandler;
    private CameraDevice mCamera;
    private CameraCaptureSession mSession;
    private ImageReader mImageReader;
    /**
     * Clockwise degrees by which the saved JPEG is rotated upright.
     */
    private int mSensorOrientation;
    /**
     * Taken before CameraManager.openCamera and released in onOpened or onDisconnected;
     * closeCamera also takes it, so teardown cannot overlap an open.
     */
    private final Semaphore mCameraOpenLock = new Semaphore(1);
    /**
     * Set once the user denies the permission, so later resumes do not ask again.
     */
    private boolean mCameraDenied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        mTextureView = (AutoFitTextureView) findViewById(R.id.textureView);
        mViewFrame = findViewById(R.id.viewFrame);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.tvCapture).setOnClickListener(this);
        findViewById(R.id.tvPicture).setOnClickListener(this);
        // Lives in the app cache directory, so no storage permission is needed to write it.
        mCapturePath = new File(getCacheDir(), "recognition.jpg").getAbsolutePath();
    }

    @Override
    protected RecognitionMvpPresenter initPresenter() {
        return new RecognitionMvpPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh thread is needed on each resume because onPause quits the old one; the handler
        // must exist before openCamera hands it to the camera and the ImageReader.
        mCameraThread = new HandlerThread("camera");
        mCameraThread.start();
        mCameraHandler = new Handler(mCameraThread.getLooper());
        if (mTextureView.isAvailable()) {
            openCamera();
        } else {
            mTextureView.setSurfaceTextureListener(mSurfaceListener);
        }
    }

    @Override
    protected void onPause() {
        // Closing comes before quitting the thread: closeCamera may wait on the lock until
        // onOpened runs on that thread.
        closeCamera();
        mCameraThread.quitSafely();
        // A null handler tells onRequestPermissionsResult that the screen is paused and must not
        // open the camera.
        mCameraHandler = null;
        super.onPause();
    }

    private final TextureView.SurfaceTextureListener mSurfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    /**
     * Opens the back camera: photos at its largest JPEG size, the preview at the largest size of
     * the same shape up to 1920 wide. Without a back camera the gallery still works.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (!mCameraDenied) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
            // Returns whether or not it asked; after a grant, onRequestPermissionsResult calls
            // openCamera again.
            return;
        }
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // Only the first back-facing camera is used (see the return below). With none,
                // mSession stays null and clickCapture reports it.
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_BACK) {
                    continue;
                }
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size picture = largest(map.getOutputSizes(ImageFormat.JPEG), null);
                // The preview takes the photo's shape, so the frame seen on screen matches the
                // photo that is later cropped.
                Size preview = largest(map.getOutputSizes(SurfaceTexture.class), picture);
                mSensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                // One buffered image is enough because only one still is requested per tap.
                mImageReader = ImageReader.newInstance(picture.getWidth(), picture.getHeight(), ImageFormat.JPEG, 1);
                mImageReader.setOnImageAvailableListener(mPictureListener, mCameraHandler);
                // The sensor is landscape, the screen portrait.
                mTextureView.setAspectRatio(preview.getHeight(), preview.getWidth());
                // The buffer keeps the sensor's landscape size; only the view's aspect ratio is
                // swapped.
                mTextureView.getSurfaceTexture().setDefaultBufferSize(preview.getWidth(), preview.getHeight());
                mCameraOpenLock.acquireUninterruptibly();
                try {
                    manager.openCamera(id, mCameraCallback, mCameraHandler);
                } catch (CameraAccessException e) {
                    // If openCamera throws, no callback will release the permit, so it is released
                    // here; the rethrow reaches the outer catch and its message.
                    mCameraOpenLock.release();
                    throw e;
                }
                return;
            }
        } catch (CameraAccessException e) {
            showMessage("相机打开失败");
        }
    }

    /**
     * The largest size, or with shape given the largest of that shape up to 1920 wide (else the
     * first).
     */
    private static Size largest(Size[] sizes, Size shape) {
        Size best = null;
        for (Size size : sizes) {
            // Same shape is tested by cross-multiplying ints: for a 4000x3000 shape, 1920x1440
            // gives 1920*3000 = 1440*4000 = 5,760,000 and fits, while 1920x1080 gives 5,760,000
            // against 4,320,000 and does not.
            boolean fits = shape == null || (size.getWidth() * shape.getHeight() == size.getHeight() * shape.getWidth() && size.getWidth() <= 1920);
            if (fits && (best == null || size.getWidth() * size.getHeight() > best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        // When nothing matches the shape and width limit, the camera's first listed size is used.
        return best == null ? sizes[0] : best;
    }

    private final CameraDevice.StateCallback mCameraCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            mCamera = camera;
            startPreview();
            // Released only after startPreview has started the session, so closeCamera cannot
            // close the device halfway through it.
            mCameraOpenLock.release();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // A camera other than mCamera means onOpened never ran for it, so the permit taken in
            // openCamera is still held and is released here.
            if (mCamera != camera) {
                mCameraOpenLock.release();
            }
            camera.close();
            mCamera = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // An error is handled like a disconnect: close the device and free the permit if
            // needed.
            onDisconnected(camera);
        }
    };

    private void startPreview() {
        try {
            Surface surface = new Surface(mTextureView.getSurfaceTexture());
            final CaptureRequest.Builder builder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The session is built with both the preview and ImageReader surfaces, so a later
            // still capture can target the reader without rebuilding the session.
            mCamera.createCaptureSession(Arrays.asList(surface, mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    mSession = session;
                    try {
                        // The repeating request targets only the preview surface, so the
                        // ImageReader gets frames only from the capture in clickCapture.
                        session.setRepeatingRequest(builder.build(), null, mCameraHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, mCameraHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the photo upright and sends it for recognition (type 0: cropped to the frame).
     */
    private final ImageReader.OnImageAvailableListener mPictureListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = reader.acquireNextImage();
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            // The image is closed right after its bytes are copied, which frees the reader's
            // single slot before the slower decode and save.
            image.close();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Matrix matrix = new Matrix();
            // With an orientation of 90, a 4000x3000 sensor frame is saved as 3000x4000.
            matrix.postRotate(mSensorOrientation);
            CompressPicUtil.saveBitmapFile(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), mCapturePath);
            // This listener runs on the camera thread; recognise and the presenter call are moved
            // to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recognise(mCapturePath, 0);
                }
            });
        }
    };

    private void closeCamera() {
        // Blocks while an open is pending, then closes the session, the device and the reader in
        // that order.
        mCameraOpenLock.acquireUninterruptibly();
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mCamera != null) {
            mCamera.close();
            mCamera = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        mCameraOpenLock.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Opens only while resumed and once the surface exists; otherwise onResume or the
            // surface listener opens it later.
            if (mCameraHandler != null && mTextureView.isAvailable()) {
                openCamera();
            }
        } else {
            // After a denial the gallery route still works, which the message tells the user.
            mCameraDenied = true;
            showMessage("没有相机权限，请从相册选择图片");
        }
    }

    private void recognise(String path, int type) {
        // The path is kept so setData can send it to the result screen; type is 0 for a camera
        // photo and 1 for a gallery picture.
        mPicPath = path;
        mPresenter.recognitionByService(this, path, type);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvCapture:
                // Both buttons go through the presenter; clickCapture and clickToLocal below are
                // the view-side actions for them.
                mPresenter.clickCapture();
                break;
            case R.id.tvPicture:
                mPresenter.turnToLoacalPic();
                break;
        }
    }

    @Override
    public void clickCapture() {
        // mSession is null without permission, without a back camera, or before the session is
        // configured.
        if (mSession == null) {
            showMessage("相机未打开，请从相册选择图片");
            return;
        }
        // The crop of a photo (CompressPicUtil.cropCenterBitmap) is the frame's part of the preview.
        HNYXApplication.measuredWidth = mTextureView.getWidth();
        HNYXApplication.measuredHeight = mTextureView.getHeight();
        HNYXApplication.picWidth = mViewFrame.getWidth();
        try {
            CaptureRequest.Builder builder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(mImageReader.getSurface());
            // The JPEG arrives in mPictureListener on the camera thread.
            mSession.capture(builder.build(), null, mCameraHandler);
        } catch (CameraAccessException e) {
            showMessage("拍照失败");
        }
    }

    @Override
    public void clickToLocal() {
        ISNav.getInstance().toListActivity(this, HNYXApplication.config, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("result");
            // Only the first picked picture is recognised.
            if (paths != null && !paths.isEmpty()) {
                recognise(paths.get(0), 1);
            }
        }
    }

    @Override
    public void setData(String data) {
        Intent intent = new Intent(this, DetailDisplayActivity.class);
        intent.putExtra("path", mPicPath);
        // data is the recognition result string exactly as this callback received it.
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Uses the String overload with this screen's "识别中" label.
        showLoading("识别中");
    }
}
