/*
 * A slot the fetchers fill: getId keys it, setAd receives an ad or null.
 */
package com.ralreza.ads;

public interface AdHolder {
    int getId();

    void setAd(Object ad);
}
