package com.valnodex.headline.push;

/**
 * Registers the device for push and binds it to the user's account.
 */
public interface PushManager {

    /**
     * @param uid the logged-in user's id, or null to register the device alone
     */
    void register(String uid);

    void bindAccount(String uid);

    /**
     * Binds the account of a user who has signed in with a third party but has no login yet.
     */
    void bindAuthorizedAccount(String uid);
}
