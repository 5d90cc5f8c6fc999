// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): creates a page holder for each page shown.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
