/*
 * Gson model for one entry of the "AppAds" array: an image URL, a link and a title, all strings.
 * AppAdsAdapter loads the image with Glide, shows the title and opens the link.
 */
package lose.weight.hamzaguide.Model;

import com.google.gson.annotations.SerializedName;

public class AppAd {
    @SerializedName("AppImage")
    private String mAppImage;
    @SerializedName("AppLink")
    private String mAppLink;
    @SerializedName("AppTitle")
    private String mAppTitle;

    public String getAppImage() {
        return mAppImage;
    }

    public void setAppImage(String appImage) {
        mAppImage = appImage;
    }

    /**
     * The adapter passes this value to Uri.parse, so it should be a full URI.
     */
    public String getAppLink() {
        return mAppLink;
    }

    public void setAppLink(String appLink) {
        mAppLink = appLink;
    }

    public String getAppTitle() {
        return mAppTitle;
    }

    public void setAppTitle(String appTitle) {
        mAppTitle = appTitle;
    }

}
