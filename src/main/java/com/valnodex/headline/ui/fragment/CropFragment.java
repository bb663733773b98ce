/*
 * Shows an image given as a Uri in a crop view, lets the user save the cropped result, then
 * returns to the previous screen. newInstance stores the Uri in the arguments and onCreate reads
 * it back. onViewCreated adds back and save items and sets a callback that writes the cropped
 * bitmap as a JPEG into the external cache and posts its Uri through the injected ApiService. It
 * then schedules a delayed image load, and onDestroyView calls the crop view's recycle.
 */
package com.valnodex.headline.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;

import com.ralreza.library.widget.HLActionBar;
import com.elvetor.ycb.R;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.widget.crop.CropView;

import dagger.android.support.AndroidSupportInjection;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

public class CropFragment extends BaseFragment {

    @BindView(R.id.action_bar)
    HLActionBar actionBar;
    @BindView(R.id.crop)
    CropView cropView;

    private static final String ARG_URI = "uri";

    private Uri uri;

    @Inject
    ApiService presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crop;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the ApiService field is set before any later
        // lifecycle step can use it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments as built by newInstance; without them getArguments returns null and
        // this line throws.
        uri = getArguments().getParcelable(ARG_URI);
    }

    /**
     * Pops the top back stack entry; when getFragmentManager returns null nothing happens.
     */
    private void goBack() {
        FragmentManager fragmentManager = getFragmentManager();
        if (null != fragmentManager) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionBar.addLeftItem(1).setIcon(R.drawable.nav_back);
        actionBar.addRightItem(2).setText(getString(R.string.fragment_user_crop_save))
                .setTextSize(getResources().getDimensionPixelSize(R.dimen.textSize16sp))
                .setTextColor(ActivityCompat.getColor(getContext(), R.color.textColor1));

        actionBar.setOnItemClickListener(new HLActionBar.OnItemClickListener() {
            @Override
            public boolean onItemClick(int itemId) {
                // Item 1 is the back icon and item 2 the save text added above; returning true for
                // every id marks the click as handled.
                if (itemId == 1) {
                    goBack();
                } else if (itemId == 2) {
                    // Saving only starts the crop; the result arrives in onCropped below.
                    cropView.crop();
                }
                return true;
            }
        });
        cropView.setCropCallback(new CropView.CropCallback() {
            @Override
            public void onCropped(Bitmap bitmap) {
                // A null bitmap skips saving but still reaches goBack, so the screen closes either
                // way.
                if (bitmap != null) {
                    File phoneCacheDir = getMainActivity().getExternalCacheDir();
                    File downLoadFile = new File(phoneCacheDir, "Pictures");
                    File cropFile = downLoadFile;
                    // When the Pictures directory neither exists nor can be created, cropFile
                    // stays as the Pictures path itself and the stream is opened on that path.
                    if (downLoadFile.exists() || downLoadFile.mkdir()) {
                        cropFile = new File(downLoadFile, "crop_tem_file");
                    }
                    BufferedOutputStream bos = null;
                    try {
                        bos = new BufferedOutputStream(new FileOutputStream(cropFile));
                        // JPEG quality 70 of 100; flush and close run before the post, so the file
                        // is fully written when its Uri is handed on.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                        bos.flush();
                        bos.close();
                        // The Uri is posted together with the value 7 only after a successful
                        // write; an IOException skips the post and is printed instead.
                        presenter.post(7, Uri.fromFile(cropFile));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
                goBack();
            }
        });
        // The image loads 500 ms after view creation, on the UI thread through the view's message
        // queue.
        cropView.postDelayed(new Runnable() {
            @Override
            public void run() {
                cropView.loadImage(uri);
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        cropView.recycle();
        super.onDestroyView();
    }

    @Override
    protected boolean canAutoRequestPageTips() {
        return false;
    }

    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    public static CropFragment newInstance(Uri uri) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, uri);
        CropFragment fragment = new CropFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
