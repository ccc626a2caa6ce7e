/*
 * Starts ThemeActivity with two themes whose images come from the test server. It checks the row
 * counts of both lists and waits until every row has hidden its loading view and shows an image.
 * It then clicks the second recommended row and checks that a store-page view intent was started
 * for that row's package.
 */
package com.bralerix.plugin.view;

import static com.bralerix.plugin.TestSupport.item;
import static com.bralerix.plugin.TestSupport.loaded;
import static com.bralerix.plugin.TestSupport.url;
import static com.bralerix.plugin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.bralerix.plugin.request.model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The start: README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    @Test
    public void showsThemesAndOpensTheClickedThemesStorePage() throws Exception {
        ArrayList<Item> themes = new ArrayList<>(Arrays.asList(item("pkg.one", url("/one.png")), item("pkg.two", url("/two.png"))));
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class,
                new Intent().putExtra(ThemeActivity.EXTRA_THEMES, themes)).setup().get();
        // The content frame's only child is the LinearLayout root that the activity builds.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup previews = (ViewGroup) root.getChildAt(0);
        ViewGroup recommends = (ViewGroup) root.getChildAt(1);
        // There are three preview rows: the active-preview placeholder plus the two passed themes.
        assertEquals(3, previews.getChildCount());
        assertEquals(2, recommends.getChildCount());
        waitUntil(() -> loaded(previews, true) && loaded(recommends, true));

        // Row 1 is bound to pkg.two, so its click must start the store page for pkg.two.
        recommends.getChildAt(1).performClick();
        // Robolectric records started activities instead of launching them, so the intent can be
        // read back here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=pkg.two", started.getDataString());
    }
}
