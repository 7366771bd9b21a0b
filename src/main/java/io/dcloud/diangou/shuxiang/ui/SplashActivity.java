/*
 * Shows the splash image, fades it in and widens it over three seconds, then opens MainActivity
 * and closes itself. The activity is its own animation listener, and only the end callback does
 * anything.
 */
package io.dcloud.diangou.shuxiang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import io.dcloud.diangou.shuxiang.R;

public class SplashActivity extends AppCompatActivity implements ViewPropertyAnimatorListener {
    ImageView splashImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashImage = findViewById(R.id.splashView);
        startSplashAnimation();
    }

    /**
     * alpha(1.0f) fades the image up to full opacity. scaleXBy(0.2f) adds 0.2 to the current
     * horizontal scale, for example 1.0 to 1.2, and leaves height unchanged. With no start() call,
     * the compat animator begins on its own at the next frame.
     */
    private void startSplashAnimation() {
        ViewCompat.animate(splashImage)
                .alpha(1.0f).scaleXBy(0.2f)
                .setListener(SplashActivity.this)
                .setDuration(3000L);
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        // Calling finish after startActivity takes the splash off the back stack, so Back from
        // MainActivity does not return to it.
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onAnimationStart(View view) {
    }

}
