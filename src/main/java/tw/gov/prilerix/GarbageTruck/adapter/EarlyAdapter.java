/*
 * Shows names from a string array as black-tinted checkboxes for a NewsActivity, keeping ticked
 * names in the adapter's own list. Each tick or untick rebuilds the activity's str_d1 as those
 * names joined by commas in tick order, or "" when none remain. Rows are recycled through a
 * ViewTag, and the listener is replaced on every bind so it uses the row's current position.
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

import java.util.ArrayList;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.NewsActivity;

public class EarlyAdapter extends BaseAdapter {

    private static ViewTag viewTag;
    /**
     * Starts empty, so every box shows unchecked until ticked; the selection lasts only as long as
     * this adapter instance.
     */
    private ArrayList<String> Arraylist_DNAME=new ArrayList();
    private LayoutInflater myInflater;
    private NewsActivity activity;
    private String[] array_DNAME ;
    public EarlyAdapter(Context context,String[] array_DNAME) {
        myInflater = LayoutInflater.from(context);
        activity = ((NewsActivity) context);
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

        if (convertView == null) {
            convertView = myInflater.inflate(R.layout.route2, null);
            convertView.setTag(viewTag = new ViewTag(
                    convertView.findViewById(R.id.ch_route)));
        } else {
            viewTag = (ViewTag) convertView.getTag();
        }


        viewTag.ch_route.setText(array_DNAME[position]);
        // The new listener must be set before the setChecked calls below; otherwise on a recycled
        // row the previous position's listener would fire and could drop that name from the
        // selection.
        viewTag.ch_route.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                String str="";

                if (isChecked) {

                    // This guard keeps each name in the list at most once, so the removal loop
                    // below finds one match.
                    if(!getSelected(array_DNAME[position])) {
                        Arraylist_DNAME.add(array_DNAME[position]);
                        // e.g. with [A] already ticked, ticking C rebuilds the whole string as
                        // "A,C".
                        for (int i = 0; i < Arraylist_DNAME.size(); i++) {
                            if (i == 0) {
                                str = Arraylist_DNAME.get(0);
                            }
                            else {
                                str = str +"," +Arraylist_DNAME.get(i)  ;
                            }
                        }
                        activity.str_d1 = str;
                    }
                } else {
                    if (getSelected(array_DNAME[position])) {

                        // e.g. unticking B in [A,B,C] leaves [A,C], which is joined below as
                        // "A,C".
                        for (int i = 0; i < Arraylist_DNAME.size(); i++) {
                            if (Arraylist_DNAME.get(i).equals(array_DNAME[position])) {
                                Arraylist_DNAME.remove(i);
                            }
                        }

                        if (Arraylist_DNAME.size() != 0) {

                            for (int i = 0; i < Arraylist_DNAME.size(); i++) {
                                if (i == 0) {
                                    str = Arraylist_DNAME.get(0);
                                }
                                else {

                                    str = str +"," +Arraylist_DNAME.get(i)  ;

                                }
                            }
                            activity.str_d1 = str;
                        }else{
                            // Unticking the last name leaves the activity with "" instead of the
                            // previous string.
                            activity.str_d1 = "";
                        }
                    }
                }
            }
        });

        // When this flips a recycled box the new listener fires, but its guards find the list
        // already matches, so nothing changes.
        if(getSelected(array_DNAME[position])){
            viewTag.ch_route.setChecked(true);
        }
        else{
            viewTag.ch_route.setChecked(false);
        }

        return convertView;
    }
    private boolean getSelected(String str){
        boolean selected=false;
        for(int i=0;i<Arraylist_DNAME.size();i++){
            if(Arraylist_DNAME.get(i).equals(str)){
                selected=true;
                break;
            }
        }

        return selected;
    }

    /**
     * Built once per inflated row, so the black tint for both checked and unchecked states is
     * applied at creation, not on each rebind.
     */
    class ViewTag {
        CheckBox ch_route;

        public ViewTag(CheckBox ch_route) {
            super();
            this.ch_route = ch_route;
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_checked},
                    new int[] {},
            };
            int[] colors = new int[] {
                    Color.BLACK,
                    Color.BLACK,
            };
            CompoundButtonCompat.setButtonTintList(ch_route,new ColorStateList(states, colors));

        }
    }

}
