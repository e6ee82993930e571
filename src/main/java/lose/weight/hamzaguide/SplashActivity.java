/*
 * Fetches a JSON ad config with Retrofit and stores it in the static GetData.getData and
 * AdHelper.ads. It then starts two ad SDKs, preloads their interstitials and a banner, and enables
 * the start button three seconds later. If the fetch fails, the button becomes a retry that runs
 * the fetch again. The static methods serve other screens too: they read AdHelper.ads, the static
 * banner and mInterstitialAd, so they rely on a config fetch in this activity having succeeded
 * first. showPrioritizedInterstitial counts calls and shows an ad every Nth call, picking the
 * network from the config's priority string.
 */
package lose.weight.hamzaguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.IOException;

import lose.weight.hamzaguide.Model.RetrofitApi.GetData;
import lose.weight.hamzaguide.Model.RetrofitApi.MainApi;
import lose.weight.hamzaguide.Model.RetrofitResponse;
import lose.weight.hamzaguide.helper.AdHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "Splash";

    Button startBtn;
    ProgressBar progressBar;
    Context context;
    Activity activity;
    /**
     * Holds the last loaded AdMob interstitial. It is set in onAdLoaded, replaced by the reload
     * after each dismissal, set to null when a load fails, and read by showAdmobInterstitial.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Call counter for showPrioritizedInterstitial. It starts at 1 and goes back to 1 whenever an
     * ad is attempted, and it is static so the count carries across screens.
     */
    public static int count = 1;

    /**
     * Created by loadIronBanner against the activity passed to it; showIronSourceBanner moves
     * banner from one container to another.
     */
    public static IronSourceBannerLayout banner;
    public static IronSourceBannerLayout banner2;
    public static IronSourceBannerLayout banner3;
    public static IronSourceBannerLayout banner4;
    public static IronSourceBannerLayout banner5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        startBtn = findViewById(R.id.startBtn);
        progressBar = findViewById(R.id.progressBar);

        // Starts the asynchronous config fetch; the callbacks in JsonData change the button once
        // it finishes.
        JsonData();

        // The delayed task in onResponse makes the button enter the app. The failure callback
        // makes it a retry that fetches the config again.
        startBtn.setText(" ");
        startBtn.setClickable(false);

    }


    /**
     * Builds a Retrofit client on the base URL from the Json_Url string resource, with Gson
     * converting the JSON, and enqueues MainApi.getData. enqueue returns at once, and on Android
     * Retrofit runs the callbacks on the main thread, which is why they can touch views directly.
     */
    private void JsonData() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.Json_Url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MainApi mainApi = retrofit.create(MainApi.class);

        Call<RetrofitResponse> retrofitResponseCall = mainApi.getData();

        retrofitResponseCall.enqueue(new Callback<RetrofitResponse>() {
            @Override
            public void onResponse(Call<RetrofitResponse> call, Response<RetrofitResponse> response) {

                final RetrofitResponse retrofitResponse = response.body();
                // A non-success status has no body, and a config without Ads has nothing to load.
                if (retrofitResponse == null || retrofitResponse.getAds() == null) {
                    onFailure(call, new IOException("no config in HTTP " + response.code()));
                    return;
                }
                // Published before any SDK starts, so screens opened later and the static ad
                // helpers all read this same config.
                GetData.getData = retrofitResponse;
                AdHelper.ads = retrofitResponse.getAds();

                // The completion callback is empty, and the interstitial load below is issued
                // without waiting for initialization to finish.
                MobileAds.initialize(SplashActivity.this, initializationStatus -> {

                });

                // Registers all four ad units here; loadIronInters and loadIronBanner call init
                // again, each for its own unit with the same key.
                IronSource.init(SplashActivity.this, AdHelper.ads.getIronAppkey(), IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL,
                        IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);

                loadIronInters();
                loadIronBanner(SplashActivity.this);
                loadAdmobInters(AdHelper.ads.getAdmobInterstitial());

                // new Handler() binds to the current thread's Looper, which is the main thread
                // here, so run executes on the UI thread after 3000 ms. The ad loads started above
                // keep running during that time, so an interstitial may or may not be ready at the
                // first tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        GetData.getData = retrofitResponse;
                        progressBar.setVisibility(View.GONE);
                        startBtn.setText("great! you can now enter.");
                        startBtn.setClickable(true);
                        // MainActivity is started before showPrioritizedInterstitial, so an ad,
                        // when one is shown, appears over the new screen. On the first tap count
                        // is still 1, so an ad is attempted only when the configured click count
                        // is 1.
                        startBtn.setOnClickListener(view -> {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            showPrioritizedInterstitial(SplashActivity.this);
                        });

                    }
                }, 3000);

            }

            @Override
            public void onFailure(Call<RetrofitResponse> call, Throwable t) {
                // The same text and retry listener are used both for a network failure and for a
                // response with no usable config.
                startBtn.setText("could not load, tap to retry.");
                // setOnClickListener makes the view clickable again, undoing setClickable(false).
                // A retry tap clears the text and disables the button before fetching, so further
                // taps start no parallel requests.
                startBtn.setOnClickListener(view -> {
                    startBtn.setText(" ");
                    startBtn.setClickable(false);
                    JsonData();
                });
            }
        });

    }



    /**
     * Creates five standard-size banners bound to the given activity and starts loading the first
     * one. Any banners from an earlier call are replaced. AdHelper.ads must already be set,
     * because the app key is read from it.
     */
    public static void loadIronBanner(Activity activity) {

        IronSource.init(activity, AdHelper.ads.getIronAppkey(), IronSource.AD_UNIT.BANNER);

        banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        banner2 = IronSource.createBanner(activity, ISBannerSize.BANNER);
        banner3 = IronSource.createBanner(activity, ISBannerSize.BANNER);
        banner4 = IronSource.createBanner(activity, ISBannerSize.BANNER);
        banner5 = IronSource.createBanner(activity, ISBannerSize.BANNER);

        // An empty listener; showIronSourceBanner later replaces it with one that logs.
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onBannerAdClicked() {
            }

            @Override
            public void onBannerAdScreenPresented() {
            }

            @Override
            public void onBannerAdScreenDismissed() {
            }

            @Override
            public void onBannerAdLeftApplication() {
            }

        });
        IronSource.loadBanner(banner);

    }

    /**
     * Requests an ironSource interstitial and installs its listener. When an ad is closed, the
     * listener calls this method again, so a fresh ad is loading for the next show.
     */
    private void loadIronInters() {

        IronSource.init(this, AdHelper.ads.getIronAppkey(), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.loadInterstitial();

        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                Log.d(TAG, "onInterstitialAdReady: iron inters loaded");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                Log.d(TAG, "onInterstitialAdClosed: iron inters closed");
                loadIronInters();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }



        });


    }




    /**
     * Builds a new AdMob banner view on each call and appends it to the container. Children
     * already in the container are kept.
     */
    public static void showAdmobBanner(Context context, LinearLayout adContainerView) {
        AdView adview = new AdView(context);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(AdHelper.ads.getAdmobBanner());
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);

        adContainerView.addView(adview);

    }


    /**
     * Picks the network by comparing the config's priority string with GetData.priorityAdmob and
     * GetData.priorityIron. Any other value picks on each call through AdHelper.getRandomNumber: 0
     * means ironSource, anything else means AdMob.
     */
    public static void showPrioritizedBanner(Activity activity, LinearLayout adContainerView) {

        if (AdHelper.ads.getPriority().equals(GetData.priorityAdmob)) {

            showAdmobBanner(activity, adContainerView);

        } else if (AdHelper.ads.getPriority().equals(GetData.priorityIron)) {

            showIronSourceBanner(activity, adContainerView);
            Log.d(TAG, "showPrioritizedBanner: priority iron called");

        } else {

            if (AdHelper.getRandomNumber() == 0) {
                showIronSourceBanner(activity, adContainerView);
            } else {
                showAdmobBanner(activity, adContainerView);
            }

        }

    }


    /**
     * Moves the one shared banner into the given container, and does nothing when loadIronBanner
     * has not run yet.
     */
    public static void showIronSourceBanner(Activity activity, LinearLayout adContainerView) {

        if (banner == null) {
            Log.e(TAG, "showIronSourceBanner: banner is null");
            return;
        }

        // A view can have only one parent, and addView would throw IllegalStateException if banner
        // were still inside a previous screen's container.
        if (banner.getParent() != null) {
            Log.e(TAG, "showIronSourceBanner: parent not null");
            ((ViewGroup) banner.getParent()).removeView(banner);
        }

        // The container is cleared first, so the banner becomes its only child at index 0, filling
        // the width and keeping its own height.
        adContainerView.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        adContainerView.addView(banner, 0, params);
        adContainerView.invalidate();
        Log.e(TAG, "showIronSourceBanner: added");
        Log.d(TAG, "showIronSourceBanner: IronAppKey: " + AdHelper.ads.getIronAppkey());


        if (banner != null) {

            // Replaces whatever listener is on the banner, so each call installs a new logging
            // listener on the same shared banner.
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    Log.e(TAG, "bannerListener: loaded");
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    Log.e(TAG, "bannerListener: failed");
                }

                @Override
                public void onBannerAdClicked() {
                    Log.e(TAG, "bannerListener: clicked");
                }

                @Override
                public void onBannerAdScreenPresented() {
                    Log.e(TAG, "bannerListener: sc presenter");
                }

                @Override
                public void onBannerAdScreenDismissed() {
                    Log.e(TAG, "bannerListener: dismissed");
                }

                @Override
                public void onBannerAdLeftApplication() {
                    Log.e(TAG, "bannerListener: left app");
                }
            });

        }

    }




    /**
     * Loads an interstitial for the given unit id into the static mInterstitialAd. After each
     * dismissal the callback loads a new one with the same id, so only the latest loaded ad is
     * kept.
     */
    public void loadAdmobInters(String intersId) {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(SplashActivity.this, intersId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        loadAdmobInters(intersId);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Called when fullscreen content failed to show.
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                // With this null, showAdmobInterstitial shows nothing, and no load is retried from
                // here, so AdMob interstitials stay off until loadAdmobInters is called again.
                mInterstitialAd = null;
            }
        });
    }


    /**
     * Shows an ad only when one has loaded; otherwise the call does nothing, and nothing is queued
     * for later.
     */
    public static void showAdmobInterstitial(Activity activity) {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        }
    }


    /**
     * Shows an interstitial on every Nth call, where N is the config's click count parsed as an
     * int; a non-numeric value throws NumberFormatException. With N = 3, the first two calls raise
     * count to 2 and 3, and the third finds 3 == 3, resets count to 1 and attempts an ad. When N
     * is below 1 it never matches, so no ad is attempted. The reset happens even if the chosen
     * network has no ad ready, so that turn is used up.
     */
    public static void showPrioritizedInterstitial(Activity activity) {

        int intersCount = Integer.parseInt(AdHelper.ads.getInterstitialClickCount());

        if (intersCount == count) {

            count = 1;

            if (AdHelper.ads.getPriority().equals(GetData.priorityAdmob)) {

                showAdmobInterstitial(activity);

            } else if (AdHelper.ads.getPriority().equals(GetData.priorityIron)) {

                showIronInters();

            } else {

                if (AdHelper.getRandomNumber() == 0) {

                    showAdmobInterstitial(activity);

                } else {
                    showIronInters();
                }

            }

        } else {

            count++;

        }

    }



    /**
     * Shows an ad only when the SDK reports a loaded interstitial, using the placement name taken
     * from the config.
     */
    private static void showIronInters() {

        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(AdHelper.ads.getIronInterstitial());
        }

    }

}
