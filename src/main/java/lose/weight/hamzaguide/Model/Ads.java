/*
 * Plain Gson model for the "Ads" object of the response, holding ad unit settings for AdMob and
 * IronSource plus a priority value. Each field maps to the JSON key in its @SerializedName, so
 * renaming a field is safe but changing a key breaks parsing. Gson leaves a field null when its
 * key is absent, so callers should expect nulls from any getter.
 */
package lose.weight.hamzaguide.Model;

import com.google.gson.annotations.SerializedName;

public class Ads {
    @SerializedName("admob_banner")
    private String mAdmobBanner;
    @SerializedName("admob_interstitial")
    private String mAdmobInterstitial;
    @SerializedName("admob_native")
    private String mAdmobNative;
    /**
     * The click count is kept as a String, as the JSON gives it, so callers must parse it to a
     * number themselves and handle text that is not numeric.
     */
    @SerializedName("interstitial_click_count")
    private String mInterstitialClickCount;
    /**
     * The IronSource app key and ad units follow the same pattern as the AdMob ids above.
     */
    @SerializedName("iron_appkey")
    private String mIronAppkey;
    @SerializedName("iron_banner")
    private String mIronBanner;
    @SerializedName("iron_interstitial")
    private String mIronInterstitial;
    /**
     * This key is capitalised, unlike the others, and must match the JSON exactly.
     */
    @SerializedName("Priority")
    private String mPriority;

    public String getAdmobBanner() {
        return mAdmobBanner;
    }

    public void setAdmobBanner(String admobBanner) {
        mAdmobBanner = admobBanner;
    }

    public String getAdmobInterstitial() {
        return mAdmobInterstitial;
    }

    public void setAdmobInterstitial(String admobInterstitial) {
        mAdmobInterstitial = admobInterstitial;
    }

    public String getAdmobNative() {
        return mAdmobNative;
    }

    public void setAdmobNative(String admobNative) {
        mAdmobNative = admobNative;
    }

    public String getInterstitialClickCount() {
        return mInterstitialClickCount;
    }

    public void setInterstitialClickCount(String interstitialClickCount) {
        mInterstitialClickCount = interstitialClickCount;
    }

    public String getIronAppkey() {
        return mIronAppkey;
    }

    public void setIronAppkey(String ironAppkey) {
        mIronAppkey = ironAppkey;
    }

    public String getIronBanner() {
        return mIronBanner;
    }

    public void setIronBanner(String ironBanner) {
        mIronBanner = ironBanner;
    }

    public String getIronInterstitial() {
        return mIronInterstitial;
    }

    public void setIronInterstitial(String ironInterstitial) {
        mIronInterstitial = ironInterstitial;
    }

    public String getPriority() {
        return mPriority;
    }

    public void setPriority(String priority) {
        mPriority = priority;
    }

}
