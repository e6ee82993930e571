/*
 * Shows a two-column grid of app promotions taken from the config that the splash screen fetched,
 * with a close control that works like the back button. The activity only reads the shared
 * GetData.getData and never requests data itself.
 */
package lose.weight.hamzaguide;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lose.weight.hamzaguide.Adapter.AppAdsAdapter;
import lose.weight.hamzaguide.Model.AppAd;
import lose.weight.hamzaguide.Model.RetrofitApi.GetData;

public class AppAds extends AppCompatActivity  {

    RecyclerView MoreApps;
    RelativeLayout closeMore;
    List<AppAd> appAdsList;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_ads);


        appAdsList = new ArrayList<>();
        MoreApps = findViewById(R.id.MoreApps);
        closeMore = findViewById(R.id.closeMoreApps);
        closeMore.setOnClickListener(view -> onBackPressed());

        // GetData.getData is assigned in SplashActivity's response callback. Without it (a process
        // restarted on this screen) or without its list, the grid shows the empty appAdsList.
        AppAdsAdapter adapter = new AppAdsAdapter(this, GetData.getData != null && GetData.getData.getAppAds() != null
                ? GetData.getData.getAppAds() : appAdsList);

        // No SpanSizeLookup is set, so every item takes one of the two columns.
        MoreApps.setLayoutManager(new GridLayoutManager(this, 2));
        MoreApps.setAdapter(adapter);
    }



    /**
     * Only delegates, so closeMore and the system back key both finish the screen the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
