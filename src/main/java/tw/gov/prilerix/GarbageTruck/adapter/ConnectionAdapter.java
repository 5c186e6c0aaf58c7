/*
 * Binds a list of string maps to rows of the connection layout, writing the "AREA", "ADDR", "TEL"
 * and "FAX" values into four text views. Recycled rows keep their looked-up views in a ViewTag, so
 * findViewById runs only when a row is first inflated.
 */
package tw.gov.prilerix.GarbageTruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.ConnectionActivity;

public class ConnectionAdapter extends BaseAdapter {

    private static ViewTag viewTag;
    private ArrayList<HashMap<String,String>> ArrayList_Data ;
    private LayoutInflater myInflater;
    private ConnectionActivity activity;

    public ConnectionAdapter(Context context,ArrayList<HashMap<String,String>> list) {
        myInflater = LayoutInflater.from(context);
        // The cast means the adapter can only be built with a ConnectionActivity as its context;
        // any other Context throws ClassCastException here.
        activity = ((ConnectionActivity) context);
        ArrayList_Data = list;
    }
    public int getCount() {
        return ArrayList_Data.size();
    }

    public Object getItem(int position) {
        return ArrayList_Data.get(position).toString();
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = myInflater.inflate(R.layout.connection, null);
            convertView.setTag(viewTag = new ViewTag(
                    convertView.findViewById(R.id.tv_c1),
                    convertView.findViewById(R.id.tv_c2),
                    convertView.findViewById(R.id.tv_c3),
                    convertView.findViewById(R.id.tv_c4),
                    convertView.findViewById(R.id.LinearLayout_c1)));
        } else {
            viewTag = (ViewTag) convertView.getTag();
        }

        final HashMap<String,String> hm= ArrayList_Data.get(position);
        // TextView shows the null value of an absent key as empty text.
        viewTag.tv_c1.setText(hm.get("AREA"));
        viewTag.tv_c2.setText(hm.get("ADDR"));

            // Concatenating with "" turns the value into a string first, so a missing "TEL" key
            // shows the text "null" rather than an empty field.
            viewTag.tv_c3.setText("" + hm.get("TEL"));

        viewTag.tv_c4.setText(hm.get("FAX"));

        return convertView;
    }

    /**
     * Holds the row's four text views and its LinearLayout_c1 so a recycled row needs no further
     * lookups.
     */
    class ViewTag {
        TextView tv_c1,tv_c2,tv_c3,tv_c4;
        LinearLayout LinearLayout_c1;

        public ViewTag( TextView tv_c1,TextView tv_c2,TextView tv_c3,TextView tv_c4,LinearLayout LinearLayout_c1) {
            super();
            this.tv_c1 = tv_c1;
            this.tv_c2 = tv_c2;
            this.tv_c3 = tv_c3;
            this.tv_c4 = tv_c4;
            this.LinearLayout_c1 = LinearLayout_c1;
        }
    }

}
