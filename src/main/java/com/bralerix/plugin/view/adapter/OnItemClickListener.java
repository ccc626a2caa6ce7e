/*
 * Callback for a clicked row, given the row's view, its adapter position and its bound item.
 */
package com.bralerix.plugin.view.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
