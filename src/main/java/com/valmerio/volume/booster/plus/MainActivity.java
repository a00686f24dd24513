package com.valmerio.volume.booster.plus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Main screen, started by TOSActivity once the terms are accepted. Each launch scales the design
 * frame, counts towards the rate prompt and starts the interstitial.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        VolumeBoosterApp.getInstance().initFrame(this);
        RateDialogHelper.checkRateDialog(this);
        new InterstitialAdHelper(this, findViewById(R.id.adContainer));
    }
}
