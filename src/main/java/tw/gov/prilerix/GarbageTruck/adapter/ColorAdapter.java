/*
 * Shows each element of an untyped list as the text of one item_color row, calling toString on the
 * element, and reuses recycled rows through a cached ViewTag.
 */
package tw.gov.prilerix.GarbageTruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tw.gov.prilerix.GarbageTruck.R;

public class ColorAdapter extends BaseAdapter {

    /**
     * Static field shared by every instance; it is reset from the inflated or recycled row on each
     * getView call before it is read.
     */
    private static ViewTag viewTag;
    private ArrayList ArrayList_color = new ArrayList();
    private LayoutInflater myInflater;

    public ColorAdapter(Context context, ArrayList list) {
        myInflater = LayoutInflater.from(context);
        ArrayList_color=list;
    }
    public int getCount() {
        return ArrayList_color.size();
    }

    public Object getItem(int position) {
        return ArrayList_color.get(position).toString();
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means there is no row to recycle, so one is inflated and its single
        // text view is looked up once and kept in the tag.
        if (convertView == null) {
            convertView = myInflater.inflate(R.layout.item_color, null);
            convertView.setTag(viewTag = new ViewTag(
                    convertView.findViewById(R.id.tv_color)));
        } else {
            viewTag = (ViewTag) convertView.getTag();
        }
        viewTag.tv_color.setText(ArrayList_color.get(position).toString());
        return convertView;
    }

    class ViewTag {
        TextView tv_color;

        public ViewTag(TextView tv_color) {
            super();
            this.tv_color = tv_color;

        }
    }

}
