/*
 * Binds items through ThemePreviewAdapter in a started activity's list and waits on the main
 * looper for the images to load. The active-preview entry, which has no URL, and an entry with a
 * URL both end with a drawable. A URL that answers 404 still hides the loading view. With SDK_INT
 * forced to 19, both previews end up as BitmapDrawables.
 */
package com.bralerix.plugin.view.adapter;

import static com.bralerix.plugin.TestSupport.item;
import static com.bralerix.plugin.TestSupport.loaded;
import static com.bralerix.plugin.TestSupport.newList;
import static com.bralerix.plugin.TestSupport.preview;
import static com.bralerix.plugin.TestSupport.url;
import static com.bralerix.plugin.TestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;

import com.bralerix.plugin.request.model.Item;
import com.ikeyboard.emoji.emotionalemoji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ThemePreviewAdapterTest {
    private RecyclerView show(Item... items) {
        RecyclerView list = newList();
        // The same row layout that ThemeActivity passes, so the loading and preview view ids exist
        // in every row.
        list.setAdapter(new ThemePreviewAdapter(list.getContext(), Arrays.asList(items), R.layout.item_theme_recommend));
        return list;
    }

    @Test
    public void bindsBundledAndUrlPreviews() throws Exception {
        RecyclerView list = show(item(ThemePreviewAdapter.VIEW_TYPE_ACTIVE_PREVIEW, null), item("theme", url("/preview.png")));
        // Checking the child count keeps loaded from passing on a list that has no rows yet.
        waitUntil(() -> list.getChildCount() == 2 && loaded(list, true));
    }

    @Test
    public void failedUrlStillHidesLoading() throws Exception {
        // The test server answers 404 for paths that do not end in .png, so this load fails.
        RecyclerView list = show(item("theme", url("/missing")));
        // withImages is false here: only the loading view must be GONE, since a failed load may
        // leave no drawable.
        waitUntil(() -> loaded(list, false));
    }

    @Test
    public void roundsBitmapsBelowApi21() throws Exception {
        // The real level is saved so the finally block can restore it for later tests in the same
        // process.
        int sdk = Build.VERSION.SDK_INT;
        // 19 is below API 21, which is the case this test covers.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            RecyclerView list = show(item(ThemePreviewAdapter.VIEW_TYPE_ACTIVE_PREVIEW, null), item("theme", url("/round.png")));
            waitUntil(() -> loaded(list, true));
            assertTrue(preview(list, 0).getDrawable() instanceof BitmapDrawable);
            assertTrue(preview(list, 1).getDrawable() instanceof BitmapDrawable);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
