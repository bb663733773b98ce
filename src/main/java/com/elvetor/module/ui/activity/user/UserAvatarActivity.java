/*
 * Lets the user pick a new avatar from the album or the camera, turns it into one square image in
 * the cache, and uploads it for the signed-in user. The select button opens a context menu whose
 * items launch the album or camera. onActivityResult loads the result into tempFile, sends
 * non-square images through CropImgActivity and shows square ones. The update buttons upload
 * tempFile's bytes only when avatarChanged is set. UploadListener reports back through handler to
 * handleMessage, which closes the progress dialog and ends the screen.
 */
package com.elvetor.module.ui.activity.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.net.api.UserApi;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.util.BitmapUtils;
import com.elvetor.module.util.FileUtils;
import com.elvetor.module.util.ScreenUtils;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.activity.CropImgActivity;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.customviews.CircleImageView;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class UserAvatarActivity extends BaseActivity implements Handler.Callback {

    /**
     * What-codes for handler; each upload outcome maps to one, and handleMessage switches on them.
     */
    private static final int MSG_REQUEST_FAILED = 1;
    private static final int MSG_UPDATE_SUCCESS = 2;
    private static final int MSG_TOKEN_TIMEOUT = 3;

    @BindView(R.id.action_head_right_btn) TextView mActionHeadRightBtn;
    @BindView(R.id.action_head_title) TextView mActionHeadTitle;
    @BindView(R.id.select_img_btn) Button mSelectImgBtn;
    @BindView(R.id.user_avatar_img) CircleImageView mUserAvatarImg;

    /**
     * Request codes for startActivityForResult; onActivityResult and onContextItemSelected both
     * rely on these values.
     */
    private final int cameraRequest = 1;
    private final int albumRequest = 2;
    private final int cropRequest = 3;

    /**
     * Single working file for the chosen image: the camera writes to it, album picks are re-saved
     * into it, the cropper gets its path, and the upload reads it.
     */
    private File tempFile;
    /**
     * avatarSize caps the displayed bitmap, while sourceSize caps the image kept in tempFile
     * before cropping. A 4000x3000 photo is therefore reduced before anything else uses it.
     */
    private final int avatarSize = 480;
    private final int sourceSize = 720;
    private ProgressDialog progressDialog;
    /**
     * Gates the upload: until a picked image has been shown, the upload buttons just finish.
     */
    private boolean avatarChanged;

    /**
     * Upload callbacks post here instead of touching views, and the messages end up in
     * handleMessage.
     */
    private MessageHandler handler = new MessageHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_avatar);

        mActionHeadTitle.setText(R.string.set_avatar_title);
        mActionHeadRightBtn.setVisibility(View.VISIBLE);
        mActionHeadRightBtn.setText(R.string.update_avatar_title);

        registerForContextMenu(mSelectImgBtn);

        Context applicationContext = getApplicationContext();
        PBUser user = UserSession.getInstance().getUser();
        // The stock user icon covers both loading and a failed or missing URL.
        Picasso.with(applicationContext).load(user.avatarURL).placeholder(R.mipmap.user_icon_avatar).error(R.mipmap.user_icon_avatar).noFade()
                .into(mUserAvatarImg);

        // Prefer the external cache directory, fall back to the internal one
        tempFile = getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable.
        if (tempFile == null || !tempFile.isDirectory()) {
            tempFile = getCacheDir();
        }
        // The file name is fixed, so each pick overwrites the previous one.
        String path = tempFile.getAbsolutePath() + File.separator + "avatar_temp";
        tempFile = new File(path);
        avatarChanged = false;
    }

    @Override
    protected void onDestroy() {
        unregisterForContextMenu(mSelectImgBtn);

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the current avatar and avatarChanged untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequest || requestCode == albumRequest) {
                Bitmap avatarImg;
                if (requestCode == cameraRequest) {
                    // 拍照
                    avatarImg = BitmapUtils.loadBitmap(tempFile.getAbsolutePath(),
                            sourceSize, sourceSize);
                } else {
                    // With no URI, only a bitmap in the extras is available. It is written to
                    // tempFile so the rest of the flow treats both cases alike.
                    Uri sourceUri = data.getData();
                    if (sourceUri == null) {
                        avatarImg = (Bitmap) data.getExtras().get("data");
                        BitmapUtils.saveBitmap(avatarImg, tempFile.getAbsolutePath());
                    } else {
                        // Resolves the URI to a file path through the MediaStore data column. With
                        // no row, no such column or no cursor, the URI's own path is used instead.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(sourceUri, proj,
                                null, null, null);
                        String path;
                        if (cursor != null) {
                            int i = cursor.getColumnIndex(proj[0]);
                            path = (cursor.moveToFirst() && i >= 0) ? cursor.getString(i)
                                    : sourceUri.getPath();
                            cursor.close();
                        } else {
                            path = sourceUri.getPath();
                        }
                        avatarImg = BitmapUtils.loadBitmap(path, sourceSize, sourceSize);
                        // Saved only when decoding worked, so a failed load never overwrites
                        // tempFile.
                        if (avatarImg != null) {
                            BitmapUtils.saveBitmap(avatarImg, tempFile.getAbsolutePath());
                        }
                    }
                }

                // A null here covers an unreadable file or a camera capture that never wrote
                // tempFile.
                if (avatarImg == null) {
                    Context context = getApplicationContext();
                    ToastHelper.getInstance().show(context, getString(R.string.select_img_error));
                    return;
                }

                int width = avatarImg.getWidth();
                int height = avatarImg.getHeight();
                // Keeps the working file within sourceSize on both sides. Width and height are
                // read again because the scaled bitmap replaces the original.
                if (width > sourceSize || height > sourceSize) {
                    avatarImg = BitmapUtils.scaleBitmap(avatarImg, sourceSize);
                    width = avatarImg.getWidth();
                    height = avatarImg.getHeight();
                    BitmapUtils.saveBitmap(avatarImg, tempFile.getAbsolutePath());
                }

                // Non-square images go to the cropper with tempFile's path, and the result comes
                // back under cropRequest. The bitmap is recycled because the cropper works from
                // the file.
                if (width != height) {
                    avatarImg.recycle();

                    Intent intent = new Intent(this, CropImgActivity.class);
                    intent.putExtra("data", tempFile.getAbsolutePath());
                    startActivityForResult(intent, cropRequest);

                } else {
                    // Square images skip cropping. A 600x600 one is passed to scaleBitmap with
                    // avatarSize before display, while tempFile keeps the 600x600 version that is
                    // uploaded.
                    if (width > avatarSize) {
                        avatarImg = BitmapUtils.scaleBitmap(avatarImg, avatarSize);
                    }

                    mUserAvatarImg.setImageBitmap(avatarImg);
                    avatarChanged = true;
                }
            } else if (requestCode == cropRequest) {
                // The cropper returns its output path in the data extra; that image is decoded in
                // full and reduced only for display.
                String path = data.getStringExtra("data");
                Bitmap avatarImg = BitmapFactory.decodeFile(path);
                if (avatarImg.getWidth() > avatarSize || avatarImg.getHeight() > avatarSize) {
                    avatarImg = BitmapUtils.scaleBitmap(avatarImg, avatarSize);
                }

                mUserAvatarImg.setImageBitmap(avatarImg);
                avatarChanged = true;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.select_img_btn, R.id.update_img_btn, R.id.action_head_back_btn, R.id.action_head_right_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_img_btn:
                // Opens the menu registered in onCreate; its items are handled in
                // onContextItemSelected.
                mSelectImgBtn.showContextMenu();
                break;
            case R.id.update_img_btn:
            case R.id.action_head_right_btn:
                if (avatarChanged) {
                    // The upload sends tempFile's bytes, not the displayed bitmap.
                    byte[] buffer = FileUtils.readBytes(tempFile);
                    // An unreadable or empty file ends the screen without sending a request.
                    if (buffer == null || buffer.length <= 0) {
                        finish();
                        break;
                    }
                    progressDialog = new ProgressDialog(this);
                    // The dialog cannot be cancelled, so the screen stays blocked until
                    // handleMessage closes it for one of the three outcomes.
                    progressDialog.setCancelable(false);
                    progressDialog.setTitle(getString(com.edmodo.cropper.R.string.app_name));
                    progressDialog.setMessage(getString(R.string.updating_img_tips));
                    progressDialog.show();

                    UserSession session = UserSession.getInstance();
                    PBUser user = session.getUser();
                    String token = session.getToken();
                    UserApi service = new UserApi();
                    service.uploadAvatar(user.uid, token,
                            buffer, new UploadListener());
                } else {
                    finish();
                }
                break;
            case R.id.action_head_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle(R.string.set_avatar_title);
        // Item ids 0 and 1 are the cases onContextItemSelected switches on, so the two must stay
        // in step.
        menu.add(0, 0, 0, R.string.album_title);
        menu.add(0, 1, 0, R.string.photograph_title);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case 0:
                ScreenUtils.openAlbum(this, albumRequest, (Uri) null);
                break;
            case 1:
                // The camera writes its photo into tempFile, which the cameraRequest branch then
                // loads.
                ScreenUtils.openCamera(this, cameraRequest, tempFile);
                break;
            default:
                result = super.onContextItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public boolean handleMessage(Message message) {
        // destroyed comes from BaseActivity. A reply that arrives after the screen is gone is
        // dropped, so no dialog or toast touches a dead activity.
        if (!destroyed.get()) {
            switch (message.what) {
                case MSG_REQUEST_FAILED:
                    progressDialog.cancel();

                    ToastHelper.getInstance().show(this, (String) message.obj);
                    break;
                case MSG_UPDATE_SUCCESS:
                    progressDialog.cancel();

                    ToastHelper.getInstance().show(this, getString(R.string.avatar_update_success));

                    // RESULT_OK tells the caller that the avatar was replaced.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case MSG_TOKEN_TIMEOUT:
                    progressDialog.cancel();

                    ToastHelper.getInstance().show(this, getString(R.string.user_token_timeout));
                    finish();
                    break;
            }
        }

        // Always reports the message as handled, including unknown codes.
        return true;
    }

    private class UploadListener implements ApiCallback {

        @Override
        public void onFailure(String url, int statusCode, int respCode, String respDesc) {
            // The response description becomes the toast text in handleMessage.
            handler.sendMessage(MSG_REQUEST_FAILED, respDesc);
        }

        @Override
        public void onSuccess(byte[] responseBody) {
            UserSession session = UserSession.getInstance();
            PBUser user = session.getUser();

            // The body is read as the new avatar URL. An empty body keeps the old user record, but
            // the event and the success message still go out.
            if (responseBody != null && responseBody.length > 0) {
                String url = new String(responseBody);
                PBUser.Builder builder = user.newBuilder();

                builder.avatarURL(url);
                user = builder.build();
                // The existing token is passed back, so only the user record changes.
                session.saveUser(user, session.getToken());
            }

            // Tells EventBus subscribers that this user's data changed; 16 is passed as it stands.
            UserEvent event = new UserEvent(16, user.uid);
            EventBus.getDefault().post(event);

            handler.sendEmptyMessage(MSG_UPDATE_SUCCESS);
        }

        @Override
        public void onError(int code, String responseBody) {
            handler.sendMessage(MSG_REQUEST_FAILED, responseBody);
        }

        @Override
        public void onTokenExpired(int code) {
            // On an expired token the user is told and the screen closes without retrying.
            handler.sendEmptyMessage(MSG_TOKEN_TIMEOUT);
        }
    }
}
