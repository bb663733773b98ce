/*
 * Adds to BaseView the profile and avatar operations: attach a ShareResultListener, update
 * settings, save an AuthInfo profile and upload an avatar from a Uri.
 */
package com.valnodex.headline.ui.contract;

import android.net.Uri;

import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.ui.callback.ShareResultListener;

public interface AvatarContract extends BaseView {
    void attachView(ShareResultListener view);

    void updateSettings(ResponseProto.ProfileUpdate userSettings);

    void saveProfile(ResponseProto.AuthInfo authInfo);

    void uploadAvatar(Uri uri);
}
