/*
 * Holds the state in a plain boolean that starts false and has no synchronization.
 */
package com.ralreza.library.c;

class ShareFlagImpl extends ShareFlag {

    private boolean active;

    @Override
    public void activate() {
        active = true;
    }

    @Override
    public void deactivate() {
        active = false;
    }

    @Override
    public boolean isActive() {
        return active;
    }

}
