package com.syrifen.template;

import android.app.Activity;

/** The app's main screen. */
public class MainActivity extends Activity {
}
