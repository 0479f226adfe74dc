/*
 * A plain Activity subclass that adds no members or behaviour.
 */
package com.lyn.matchstickmen3;

import android.app.Activity;

public class BaseActivity extends Activity {
}
