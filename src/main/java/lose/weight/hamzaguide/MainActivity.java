package lose.weight.hamzaguide;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen SplashActivity opens: it shows the prioritized banner and opens the more apps screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SplashActivity.showPrioritizedBanner(this, findViewById(R.id.bannerContainer));
        findViewById(R.id.moreAppsBtn).setOnClickListener(view -> startActivity(new Intent(this, AppAds.class)));
    }
}
