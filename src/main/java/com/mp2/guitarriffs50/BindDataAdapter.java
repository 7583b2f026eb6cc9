/*
 * Builds the riff list's rows from four parallel arrays that share one index per riff. getCount
 * takes its size from the group array alone, so the other three must be at least that long or
 * getView throws ArrayIndexOutOfBoundsException for the later rows.
 */
package com.mp2.guitarriffs50;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

//Feeds lvRings one list_show_music row per riff: group, song and the riff's asset name.
public class BindDataAdapter extends BaseAdapter {
	private final LayoutInflater mInflater;
	private final String[] mGroup;
	private final String[] mSong;
	private final String[] mMp3;
	/**
	 * Only the exact string "2" marks a PRO riff in getView; "02", " 2" or any other value shows
	 * the launcher icon.
	 */
	private final String[] mDif;

	public BindDataAdapter(Context context, String[] group, String[] song, String[] mp3, String[] dif) {
		mInflater = LayoutInflater.from(context);
		mGroup = group;
		mSong = song;
		mMp3 = mp3;
		mDif = dif;
	}

	public int getCount() {
		return mGroup.length;
	}

	public Object getItem(int position) {
		// The row's asset name is the item, not its group or song.
		return mMp3[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row still holds the last riff's icon and texts, so every field is set again
		// below, not only after inflation.
		if (row == null)
			row = mInflater.inflate(R.layout.list_show_music, parent, false);

		//PRO riffs (difficulty "2") get their own icon
		((ImageView) row.findViewById(R.id.icon)).setImageResource(
				mDif[position].compareTo("2") == 0 ? R.drawable.blackjem : R.drawable.ic_launcher);
		((TextView) row.findViewById(R.id.text1)).setText(mGroup[position]);
		((TextView) row.findViewById(R.id.text2)).setText(mSong[position]);
		((TextView) row.findViewById(R.id.text3)).setText(mMp3[position]);
		return row;
	}
}
