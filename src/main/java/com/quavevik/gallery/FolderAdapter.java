/*
 * List adapter that shows each folder name from folderNames with its video count, looked up in
 * folderCounts. Both fields are set by the owner and read on every call.
 */
package com.quavevik.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Rows of the folder list: the folder name and how many videos it holds.
 */
public class FolderAdapter extends BaseAdapter {
    public List<String> folderNames;
    public Map<String, Integer> folderCounts;

    @Override
    public int getCount() {
        // Null folderNames gives an empty list before the owner has filled it.
        return folderNames == null ? 0 : folderNames.size();
    }

    @Override
    public Object getItem(int position) {
        return folderNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row the list hands back is reused. Otherwise the platform's two-line layout is
        // inflated without attaching it, since the list attaches it.
        View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        // The count is looked up by this name, so folderCounts needs an entry for every name in
        // folderNames.
        String name = folderNames.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(name);
        ((TextView) row.findViewById(android.R.id.text2)).setText(folderCounts.get(name) + " videos");
        return row;
    }
}
