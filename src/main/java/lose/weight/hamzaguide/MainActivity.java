package lose.weight.hamzaguide;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lose.weight.hamzaguide.helper.AdHelper;

/**
 * The screen SplashActivity opens: it shows the prioritized banner and opens the more apps screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // AdHelper.ads is null when the process was restarted on this screen: no banner then.
        if (AdHelper.ads != null) {
            SplashActivity.showPrioritizedBanner(this, findViewById(R.id.bannerContainer));
        }
        findViewById(R.id.moreAppsBtn).setOnClickListener(view -> startActivity(new Intent(this, AppAds.class)));
    }
}
