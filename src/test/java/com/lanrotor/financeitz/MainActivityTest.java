/*
 * Robolectric test that the app's launcher intent opens MainActivity, that its set-up bridge
 * WebView loads the local host URL, and that the bundled web page asset exists.
 */
package com.lanrotor.financeitz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsBridgeOnLocalApp() throws Exception {
        // With no launcher entry this is null, and the next line throws and fails the test.
        var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lanrotor.financeitz");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        var activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
        // Opening throws if the asset is missing; closing releases the stream.
        activity.getAssets().open("public/index.html").close();
    }
}
