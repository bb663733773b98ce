package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in of ConvenientBanner (com.bigkoo:convenientbanner, not served): makes the holder of
 * each page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
