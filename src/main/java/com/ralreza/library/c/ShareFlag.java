/*
 * Abstract on/off switch: activate is package-private, while deactivate and isActive are public.
 */
package com.ralreza.library.c;

public abstract class ShareFlag {

    abstract void activate();
    public abstract void deactivate();
    public abstract boolean isActive();
}
