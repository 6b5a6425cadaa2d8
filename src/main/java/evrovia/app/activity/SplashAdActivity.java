/*
 * Shows the splash ad layout and keeps its fl_container frame in adContainer; nothing is placed in
 * it here.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import evrovia.app.R;

public class SplashAdActivity extends AppCompatActivity {
    FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        adContainer = findViewById(R.id.fl_container);

    }

}
