/*
 * Feeds a list view one row per map in the supplied list, showing each map's "week", "general" and
 * "Resources" values in three text views of the classtable layout. Rows are recycled: a row is
 * inflated only when the list passes no old view, and its text views are then cached in a ViewTag
 * stored as the view's tag.
 */
package tw.gov.prilerix.GarbageTruck.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import tw.gov.prilerix.GarbageTruck.R;

public class ClasstableAdapter extends BaseAdapter {

    /**
     * Static, so one field is shared by all instances; getView reassigns it before every use, so
     * it only holds the tag of the row being bound.
     */
    private static ViewTag viewTag;
    private ArrayList<HashMap> ArrayList_Classtable = new ArrayList<HashMap>();
    private LayoutInflater myInflater;
    public ClasstableAdapter(Context context, ArrayList<HashMap> list) {
        myInflater = LayoutInflater.from(context);
        ArrayList_Classtable = list;
    }
    public int getCount() {
        return ArrayList_Classtable.size();
    }

    public Object getItem(int position) {
        // Returns the map's string form rather than the map itself.
        return ArrayList_Classtable.get(position).toString();
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = myInflater.inflate(R.layout.classtable, null);
            convertView.setTag(viewTag = new ViewTag(
                    convertView.findViewById(R.id.tv_c1),
                    convertView.findViewById(R.id.tv_c2),
                    convertView.findViewById(R.id.tv_c3)));
        } else {
            viewTag = (ViewTag) convertView.getTag();
        }
        Log.d("5648652",ArrayList_Classtable.get(position).get("week").toString());
        // Each value is read with toString, so every map must hold all three keys; a missing one
        // throws NullPointerException.
        viewTag.tv_c1.setText(ArrayList_Classtable.get(position).get(
                "week").toString());
        viewTag.tv_c2.setText(ArrayList_Classtable.get(position).get(
                "general").toString());
        viewTag.tv_c3.setText(ArrayList_Classtable.get(position).get(
                "Resources").toString());

        return convertView;
    }

    class ViewTag {
        TextView tv_c1,tv_c2,tv_c3;
        public ViewTag( TextView tv_c1,TextView tv_c2,TextView tv_c3) {
            super();
            this.tv_c1 = tv_c1;
            this.tv_c2 = tv_c2;
            this.tv_c3 = tv_c3;
        }
    }

}
