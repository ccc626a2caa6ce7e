/*
 * Loads a PNG from the local test server through ImageLoader.load and checks that the bitmap
 * passed to the callback is 64x36.
 */
package com.bralerix.plugin.utils;

import static com.bralerix.plugin.TestSupport.url;
import static com.bralerix.plugin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Test
    public void deliversTheUrlsBitmap() throws Exception {
        // A one-element array lets the anonymous callback store the bitmap where the test's
        // polling lambda can read it.
        final Bitmap[] loaded = new Bitmap[1];
        ImageLoader.load(RuntimeEnvironment.getApplication(), url("/loader.png"), new ImageLoader.Callback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                loaded[0] = bitmap;
            }
        });
        // waitUntil idles the main looper between polls so the callback can run, and fails after
        // about 1000 tries.
        waitUntil(() -> loaded[0] != null);
        assertEquals(64, loaded[0].getWidth());
        assertEquals(36, loaded[0].getHeight());
    }
}
