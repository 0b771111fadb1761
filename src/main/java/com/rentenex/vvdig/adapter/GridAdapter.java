/*
 * A BaseAdapter for a grid of icon-and-title cells, backed by a list of GridItem objects. getView
 * reuses a recycled cell when one is given and otherwise inflates a new one. It then fills the
 * icon resource and the title from the item at that position.
 */
package com.rentenex.vvdig.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.model.GridItem;

import java.util.List;

/**
 * 首页顶部宫格：图标 + 标题
 */
public class GridAdapter extends BaseAdapter {
    private final Context context;
    private final List<GridItem> list;

    public GridAdapter(Context context, List<GridItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GridItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from each item's own id, not from its position, so moving an item keeps its
        // id.
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating a new cell each time the grid scrolls. The reused
        // cell is then overwritten with the current item.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false);
        GridItem item = list.get(position);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(item.getIconRes());
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
        return view;
    }
}
