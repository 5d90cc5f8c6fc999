/*
 * Base fragment for the framework: onCreateView takes setLayout's View or layout id, binds
 * ButterKnife, then calls onBindView. It also runs two camera-permission flows. startScanWithCheck
 * opens a scan delegate. startCameraWithCheck opens an image picker, and onActivityResult copies
 * the picked image into a cache file and hands it to the ON_CROP callback. Permission answers
 * arrive in onRequestPermissionsResult, which resumes whichever flow asked.
 */
package com.flj.latte.delegates;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.flj.latte.activities.ProxyActivity;
import com.flj.latte.net.RestClient;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.flj.latte.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

public abstract class LatteDelegate extends SupportFragment {
    /**
     * These request codes tell the permission results and the picker result apart;
     * onRequestPermissionsResult and onActivityResult ignore any other code.
     */
    private static final int REQUEST_SCAN_PERMISSION = 0x1A01;
    private static final int REQUEST_CAMERA_PERMISSION = 0x1A02;
    private static final int REQUEST_TAKE_PHOTO = 0x1A03;

    protected RestClient restClient = null;
    private Unbinder mUnbinder = null;
    /**
     * Pending scan held while the permission dialog is open; it is cleared once the result
     * arrives.
     */
    private LatteDelegate mScanFrom = null;
    private LatteDelegate mScanTo = null;

    public abstract Object setLayout();

    public abstract void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final Object layout = setLayout();
        // setLayout must return a View or an Integer layout id, and anything else fails the cast.
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View rootView = layout instanceof View ? (View) layout : inflater.inflate((Integer) layout, container, false);
        // Binding happens before onBindView so that bound fields are already set inside it.
        mUnbinder = ButterKnife.bind(this, rootView);
        onBindView(savedInstanceState, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // Unbinding on view destruction drops the references to the old views; the next view
            // gets a new binding.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public final ProxyActivity getProxyActivity() {
        // Throws ClassCastException if the host activity is not a ProxyActivity.
        return (ProxyActivity) _mActivity;
    }

    @SuppressWarnings("unchecked")
    public <T extends LatteDelegate> T getParentDelegate() {
        // T is not checked; a wrong T fails at the point where the caller uses the result.
        return (T) getParentFragment();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    // 有相机权限时在 from 所在的栈上打开 to, 否则先申请权限
    public void startScanWithCheck(LatteDelegate from, LatteDelegate to) {
        if (hasCameraPermission()) {
            from.getSupportDelegate().start(to);
        } else {
            mScanFrom = from;
            mScanTo = to;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_SCAN_PERMISSION);
        }
    }

    // 拍照或从相册选图, 得到的图片文件的 Uri 交给 CallbackType.ON_CROP 的回调
    public void startCameraWithCheck() {
        if (hasCameraPermission()) {
            startTakePhoto();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private void startTakePhoto() {
        // The chooser lists gallery pickers plus a camera capture entry added through
        // EXTRA_INITIAL_INTENTS; both return to onActivityResult under REQUEST_TAKE_PHOTO.
        final Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        final Intent chooser = Intent.createChooser(pick, "选择图片");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        startActivityForResult(chooser, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_SCAN_PERMISSION && requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as a denial.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), "没有相机权限", Toast.LENGTH_SHORT).show();
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            startTakePhoto();
        } else if (mScanTo != null) {
            mScanFrom.getSupportDelegate().start(mScanTo);
        }
        // The pending scan is dropped after every handled result, granted or not, so a later
        // result cannot start a stale scan.
        mScanFrom = null;
        mScanTo = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The timestamped name keeps each result in its own file under the cache directory.
        final File file = new File(getContext().getCacheDir(), "latte_crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            final Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            // A returned content Uri is copied byte for byte. Otherwise a thumbnail Bitmap in the
            // "data" extra is written as JPEG at quality 90. With neither, the method returns and
            // no callback runs.
            if (data.getData() != null) {
                try (InputStream in = getContext().getContentResolver().openInputStream(data.getData())) {
                    out.write(FileUtil.readAll(in));
                }
            } else if (thumbnail instanceof Bitmap) {
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                return;
            }
        } catch (IOException e) {
            // On a read or write error the callback is skipped.
            return;
        }
        // The file Uri goes only to a registered ON_CROP callback.
        final IGlobalCallback<Uri> callback = CallbackManager.getInstance().getCallback(CallbackType.ON_CROP);
        if (callback != null) {
            callback.executeCallback(Uri.fromFile(file));
        }
    }
}
