/*
 * Drives ThemeRecommendAdapter through an empty count, items bound into a list, one show event
 * logged per row under the tag Tracker, and click reporting. Clicks are recorded as view, position
 * and item triples, so the size of the list counts how many clicks were reported.
 */
package com.bralerix.plugin.view.adapter;

import static com.bralerix.plugin.TestSupport.item;
import static com.bralerix.plugin.TestSupport.loaded;
import static com.bralerix.plugin.TestSupport.newList;
import static com.bralerix.plugin.TestSupport.url;
import static com.bralerix.plugin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.bralerix.plugin.manager.DataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeRecommendAdapterTest {
    @Test
    public void bindsCountsShowsAndReportsClicks() throws Exception {
        ThemeRecommendAdapter adapter = new ThemeRecommendAdapter();
        // Before setItems is called, the adapter reports zero rows.
        assertEquals(0, adapter.getItemCount());
        adapter.setItems(Arrays.asList(item("pkg.one", url("/one.png")), item("pkg.two", url("/two.png"))));
        // Set before the list binds, because each show event is checked for groupid=group7.
        DataCenter.getInstance().groupId = "group7";
        List<Object> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((view, position, item) -> clicks.addAll(Arrays.asList(view, position, item)));
        RecyclerView list = newList();
        list.setAdapter(adapter);

        waitUntil(() -> list.getChildCount() == 2 && loaded(list, true));
        List<ShadowLog.LogItem> shows = ShadowLog.getLogsForTag("Tracker");
        // Two rows give two show events, each with the package, event name, group id, item name
        // and position.
        assertEquals(2, shows.size());
        for (int position = 0; position < 2; position++) {
            String show = shows.get(position).msg;
            assertTrue(show, show.startsWith("com.ikeyboard.emoji.emotionalemoji theme_recommend_show ") && show.contains("groupid=group7")
                    && show.contains("name=" + adapter.getItems().get(position).pkgName) && show.contains("position=" + position));
        }
        // A click on row 1 must report that row's view, position 1 and the second item, which adds
        // three entries.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(list.getChildAt(1), 1, adapter.getItems().get(1)), clicks);
        // A holder with no adapter position yet (NO_POSITION) ignores the click.
        adapter.onCreateViewHolder(list, 0).itemView.performClick();
        // The list still holds three entries, so the click from the unbound holder added nothing.
        assertEquals(3, clicks.size());
    }
}
