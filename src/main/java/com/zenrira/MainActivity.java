/*
 * Launch activity that opens the Cordova app's configured start page in its web view.
 */
package com.zenrira;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which loads the Cordova config that sets launchUrl.
        super.loadUrl(launchUrl);
    }
}
