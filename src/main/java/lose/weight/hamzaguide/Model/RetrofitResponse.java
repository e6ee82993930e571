/*
 * Root Gson model of the remote JSON response. It groups five sections A1 to A5, the ad settings
 * in Ads and the list of app promotions in AppAds. A key that is absent from the JSON leaves its
 * field null. Each getter returns the stored reference and each setter replaces it.
 */
package lose.weight.hamzaguide.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrofitResponse {
    @SerializedName("A1")
    private A1 mA1;
    @SerializedName("A2")
    private A2 mA2;
    @SerializedName("A3")
    private A3 mA3;
    @SerializedName("A4")
    private A4 mA4;
    @SerializedName("A5")
    private A5 mA5;
    @SerializedName("Ads")
    private Ads mAds;
    /**
     * Handed to AppAdsAdapter, whose getItemCount calls size() on it, so a null list must be
     * replaced with an empty one first.
     */
    @SerializedName("AppAds")
    private List<AppAd> mAppAds;

    public A1 getA1() {
        return mA1;
    }

    public void setA1(A1 a1) {
        mA1 = a1;
    }

    public A2 getA2() {
        return mA2;
    }

    public void setA2(A2 a2) {
        mA2 = a2;
    }

    public A3 getA3() {
        return mA3;
    }

    public void setA3(A3 a3) {
        mA3 = a3;
    }

    public A4 getA4() {
        return mA4;
    }

    public void setA4(A4 a4) {
        mA4 = a4;
    }

    public A5 getA5() {
        return mA5;
    }

    public void setA5(A5 a5) {
        mA5 = a5;
    }

    public Ads getAds() {
        return mAds;
    }

    public void setAds(Ads ads) {
        mAds = ads;
    }

    public List<AppAd> getAppAds() {
        return mAppAds;
    }

    public void setAppAds(List<AppAd> appAds) {
        mAppAds = appAds;
    }


}
