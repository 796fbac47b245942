/*
 * Supplies an AbsListView with one square cell for each string in the list given to the
 * constructor, showing that string in the cell's text view. The list is kept by reference, so
 * getCount and getView read it as it stands at each call, while the cell size comes from the
 * screen width read once in the constructor.
 */
package com.elvavan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.puremct.R;

import java.util.ArrayList;

public class OptionAdapter extends BaseAdapter {

	Context context;
	ArrayList<String> options;
	int screenWidth;

	public OptionAdapter(Context con, ArrayList<String> option) {
		this.context = con;
		options = option;
		screenWidth = con.getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A fresh row is inflated on every call. Inflated with no root, the layout's own size
		// is dropped and set below.
		View rowView = inflater.inflate(R.layout.singleoptionview,null);

		// Each cell is a square of half the screen width minus 50 px; on a 1080 px wide screen
		// that is 1080 / 2 - 50 = 490 px a side.
		rowView.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 2 - 50,
				screenWidth / 2 - 50));

		TextView textView = (TextView) rowView.findViewById(R.id.text);

		textView.setText(options.get(pos));

		return rowView;
	}

}
