/*
 * Shows the splash layout full screen, runs app initialisation and then opens MainActivity after a
 * short delay. On API 33 and later, while notification permission is still denied, it polls once a
 * second for up to ten seconds before moving on.
 */
package com.torrovio.segurado.ui.activities.splash;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import ui.base.BaseActivity;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.AppInitializer;

public class SplashActivity extends BaseActivity {

  @Override
  public void bindViews() {
    setFullscreen(true);
    setContentView(R.layout.activity_splash);
  }

  @Override
  public void loadData() {
    new AppInitializer(getApplicationContext()).initialize();

    // checkSelfPermission returns PERMISSION_DENIED (-1) or PERMISSION_GRANTED (0); the long wait
    // is used only on Android 13 and later and only while the permission is still denied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this,
            Manifest.permission.POST_NOTIFICATIONS) == -1) {
      // Waits up to ten seconds for the notification permission, continuing as soon as it is granted
      new CountDownTimer(10 * 1000, 1000) {
        @Override
        public void onFinish() {
          openMainActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {
          // On a tick that sees the permission granted, the timer is cancelled so that the later
          // timed onFinish() cannot open MainActivity a second time.
          if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.POST_NOTIFICATIONS) == 0) {
            cancel();
            onFinish();
          }
        }
      }.start();
    } else {
      // Without a pending permission the splash stays for one second before continuing.
      new CountDownTimer(1000, 1000) {
        @Override
        public void onFinish() {
          openMainActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
      }.start();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public void setupListeners() {

  }

  /**
   * finish() removes the splash, so Back from MainActivity does not return to it.
   */
  private void openMainActivity() {
    navigateTo(MainActivity.class, null);
    finish();
  }
}
