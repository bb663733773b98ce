/*
 * Lets the user crop an image file whose path arrives as the "data" extra. The file is decoded in
 * onCreate and shown in the crop view. Confirm writes the cropped bitmap back over the same path
 * and returns that path under "data" with RESULT_OK, while cancel finishes without setting a
 * result. onDestroy recycles the decoded bitmap.
 */
package com.elvetor.module.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.edmodo.cropper.CropImageView;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.util.BitmapUtils;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

/**
 * 剪切图片的Activity
 */
public class CropImgActivity extends BaseActivity {

    @BindView(R.id.image_crop)
    CropImageView mImageCrop;

    private Bitmap sourceBitmap;
    // 图片路径
    private String imagePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_img);
        imagePath = getIntent().getStringExtra("data");
        sourceBitmap = BitmapFactory.decodeFile(imagePath);
        // A null bitmap means the file at the path could not be decoded, so the screen shows an
        // error and closes.
        if (sourceBitmap == null) {
            ToastHelper.getInstance().show(this, getString(R.string.crop_get_img_error));
            finish();
        } else {
            mImageCrop.setImageBitmap(sourceBitmap);
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded because the bitmap is null after a failed decode, and recycling twice is
        // avoided.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        sourceBitmap = null;
        System.gc();
        super.onDestroy();
    }

    @OnClick({R.id.cancel_btn, R.id.confirm_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.confirm_btn:
                // 获取剪切后的图片
                Bitmap croppedImage = mImageCrop.getCroppedImage();
                // Overwrites the source file, so the caller finds the cropped image at the path it
                // passed in.
                BitmapUtils.saveBitmap(croppedImage, imagePath);
                // Only the saved file is needed afterwards, so the cropped bitmap's memory is
                // released at once.
                croppedImage.recycle();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("data", imagePath);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            default:
                break;
        }
    }
}
