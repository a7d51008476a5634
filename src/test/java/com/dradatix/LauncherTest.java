/*
 * Checks under Robolectric that every activity the package manager lists for the launcher intent
 * opens the bundled start page in a WebView. Each one is built from an explicit intent, its loaded
 * URL and asset are checked, and its class name is recorded for the final comparison.
 */
package com.dradatix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest
{
    @Test
    public void eachLauncherEntryOpensItsStartPage() throws Exception
    {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> started = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            Intent launch = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            // setup() runs the lifecycle through resume, so the content view exists before it is
            // inspected.
            Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            // Expects the WebView as the first child of the content view; any other view there
            // fails the cast.
            WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
            try (InputStream page = activity.getAssets().open("www/index.html")) {
                // Opening throws if the asset is absent, and the first byte must be '<'.
                assertEquals('<', page.read());
            }
            started.add(info.activityInfo.name);
        }
        // List equality is order-sensitive, so an extra, missing or reordered launcher entry
        // fails.
        assertEquals(List.of("com.dradatix.MainActivity", "com.jalbelia.MainActivity", "com.obterix.MainActivity",
                "com.telravo.MainActivity", "com.zenrira.MainActivity"), started);
    }
}
