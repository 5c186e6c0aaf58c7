/*
 * Shows each string of the list as one grid cell, with its text and a chosen or unchosen image
 * looked up by that string in the map; the list alone fixes the count and order, while the map
 * alone decides the image.
 */
package tw.gov.prilerix.GarbageTruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import tw.gov.prilerix.GarbageTruck.R;

/**
 * Grid adapter of the week days a reminder may ring on; a day whose value in the map is "1" shows
 * as chosen.
 */
public class SetFavouriteAdapter extends BaseAdapter {
    private LayoutInflater myInflater;
    private ArrayList<String> arrayList;
    /**
     * Keys are the list's strings; a value other than "1", or a missing key, draws the cell
     * unchosen.
     */
    private HashMap<String, String> hashMap;

    public SetFavouriteAdapter(Context context, ArrayList<String> arrayList, HashMap<String, String> hashMap) {
        myInflater = LayoutInflater.from(context);
        this.arrayList = arrayList;
        this.hashMap = hashMap;
    }

    /**
     * Only swaps the map; the grid shows the new values only after the caller tells the adapter
     * that its data changed.
     */
    public void setHashMap(HashMap<String, String> hashMap) {
        this.hashMap = hashMap;
    }

    public int getCount() {
        return arrayList.size();
    }

    public Object getItem(int position) {
        return arrayList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is reused when one is given, so the text and image below must be set
            // on every call.
            convertView = myInflater.inflate(R.layout.setfavourite_item, null);
        }
        TextView tv_title = convertView.findViewById(R.id.tv_title);
        ImageView image_i1 = convertView.findViewById(R.id.image_i1);
        String day = arrayList.get(position);
        tv_title.setText(day);
        image_i1.setImageResource("1".equals(hashMap.get(day)) ? R.drawable.btn_period_click : R.drawable.btn_period_unclick);
        return convertView;
    }
}
