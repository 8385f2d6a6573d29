package com.norvaro.wasla_islamia_new;

import android.app.Activity;

/** The screen that Play opens from SplashActivity. */
public class MainActivity extends Activity {
}
