/*
 * Builds its screen in code from the Items passed in the intent, as two vertical lists in one
 * LinearLayout. The first list is a preview list that starts with a placeholder Item keyed as the
 * active preview and then holds every passed theme. The second list shows the same themes as
 * recommendations, and a click on one opens a market: URI for that theme's package.
 */
package com.bralerix.plugin.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bralerix.plugin.request.model.Item;
import com.bralerix.plugin.view.adapter.OnItemClickListener;
import com.bralerix.plugin.view.adapter.ThemePreviewAdapter;
import com.bralerix.plugin.view.adapter.ThemeRecommendAdapter;
import com.ikeyboard.emoji.emotionalemoji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the active preview and the themes handed in EXTRA_THEMES (an ArrayList of Items);
 * a click on a recommended theme opens its store page.
 */
public class ThemeActivity extends Activity {
    public static final String EXTRA_THEMES = "themes";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, and the empty list put in its place leaves the preview list
        // with only the active entry and the recommend list empty.
        List<Item> themes = (List<Item>) getIntent().getSerializableExtra(EXTRA_THEMES);
        if (themes == null) {
            themes = new ArrayList<>();
        }
        Item active = new Item();
        // Only the key is set on this entry, so with two themes passed the preview list holds
        // three Items, as the activity test expects.
        active.key = ThemePreviewAdapter.VIEW_TYPE_ACTIVE_PREVIEW;
        List<Item> previews = new ArrayList<>();
        previews.add(active);
        previews.addAll(themes);
        RecyclerView previewList = new RecyclerView(this);
        previewList.setAdapter(new ThemePreviewAdapter(this, previews, R.layout.item_theme_recommend));

        ThemeRecommendAdapter recommendAdapter = new ThemeRecommendAdapter();
        recommendAdapter.setItems(themes);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener<Item>() {
            @Override
            public void onItemClick(View view, int position, Item item) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.pkgName)));
            }
        });
        RecyclerView recommendList = new RecyclerView(this);
        recommendList.setAdapter(recommendAdapter);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The order of children matters: the activity test reads child 0 as the preview list and
        // child 1 as the recommend list.
        root.addView(previewList);
        root.addView(recommendList);
        setContentView(root);
    }
}
