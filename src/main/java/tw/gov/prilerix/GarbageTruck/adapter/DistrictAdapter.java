/*
 * Lists district names from a string array as black-tinted checkboxes and records ticks in the
 * owning DistrictActivity. Selection lives in the activity: ticking appends the name to its
 * comma-separated str_d1, unticking calls its delete, and its getSelected sets each box's state. A
 * fresh row is inflated on every getView call, so no view state carries between positions.
 */
package tw.gov.prilerix.GarbageTruck.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.DistrictActivity;

public class DistrictAdapter extends BaseAdapter {
    private LayoutInflater myInflater;
    private DistrictActivity activity;
    private String[] array_DNAME ;
    CheckBox ch_route;
    /**
     * The cast requires a DistrictActivity as context; any other Context throws
     * ClassCastException.
     */
    public DistrictAdapter(Context context,String[] array_DNAME) {
        myInflater = LayoutInflater.from(context);
        activity = ((DistrictActivity) context);
        this.array_DNAME = array_DNAME;
    }
    public int getCount() {
        return array_DNAME.length;
    }

    public Object getItem(int position) {
        return array_DNAME[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        convertView = myInflater.inflate(R.layout.route2, null);
        ch_route = convertView.findViewById(R.id.ch_route);
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked},
                new int[] {},
        };
        int[] colors = new int[] {
                Color.BLACK,
                Color.BLACK,
        };
        CompoundButtonCompat.setButtonTintList(ch_route,new ColorStateList(states, colors));

        ch_route.setText(array_DNAME[position]);

        ch_route.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // A name that is already selected is not added again, which keeps duplicates out
                // of str_d1.
                boolean selected=activity.getSelected(array_DNAME[position]);
                if(isChecked){
                    if( !selected){
                        // When str_d1 is exactly "全選" the first name replaces it instead of being
                        // appended; e.g. "全選" becomes "A", then ticking B gives "A,B".
                        if(activity.str_d1.equals("全選")){
                            activity.str_d1= array_DNAME[position];
                        }
                        else{
                            activity.str_d1= activity.str_d1+ "," + array_DNAME[position];
                        }
                    }
                }
                else{
                    activity.delete(array_DNAME[position]);
                }
            }
        });

        // The listener is already attached, so checking the box here fires it, but the name is
        // already selected and str_d1 stays unchanged.
        if(activity.getSelected(array_DNAME[position])){
            ch_route.setChecked(true);
        }
        else{
            ch_route.setChecked(false);
        }
        return convertView;
    }
}
