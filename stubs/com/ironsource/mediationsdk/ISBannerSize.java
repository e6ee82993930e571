// Stand-in for the IronSource SDK, which no registry here serves: only what the app calls.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
