/*
 * Binds a list of favourite-stop maps to rows of the favourite layout and wires each row's taps
 * back into the owning FavouriteActivity. getView fills the area, title, time, route, village and
 * task fields, picks the reminder icon from the activity's repeat check on the stop's newSeq, and
 * styles the task label by its value. Taps on the address, area or either row layout open the stop
 * in MapActivity. The heart copies the row's keys into the activity and shows its dialog_take2,
 * while the reminder icon starts SetFavouriteActivity for a result. setImage lets the activity
 * force visible rows to be rebound.
 */
package tw.gov.prilerix.GarbageTruck.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.FavouriteActivity;
import tw.gov.prilerix.GarbageTruck.activity.MapActivity;
import tw.gov.prilerix.GarbageTruck.activity.SetFavouriteActivity;
import tw.gov.prilerix.GarbageTruck.data.Config;

public class FavouriteAdapter extends BaseAdapter {

    private ArrayList<HashMap> ArrayList_Favourite ;
    /**
     * Static field shared by all instances, reassigned from the inflated or recycled row before
     * each use.
     */
    private static ViewTag viewTag;
    private LayoutInflater myInflater;
    private int icon_like = R.drawable.icon_like;
    private int icon_like2 = R.drawable.icon_like2;
    private int icon_message= R.drawable.icon_message;
    private int icon_message2= R.drawable.icon_message2;
    /**
     * Screen density from the Config singleton, refreshed on every getView so the heart dialog
     * size follows it.
     */
    private Float density;
    private FavouriteActivity activity;

    public FavouriteAdapter(Context context,ArrayList<HashMap> list) {
        ArrayList_Favourite = list;
        myInflater = LayoutInflater.from(context);
        activity = ((FavouriteActivity) context) ;
    }

    public int getCount() {
        return ArrayList_Favourite.size();
    }

    public Object getItem(int position) {
        return ArrayList_Favourite.get(position).toString();
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        density = Config.getInstance().getDensity();

        if (convertView == null) {
            convertView = myInflater.inflate(R.layout.favourite, null);

            convertView.setTag(viewTag = new ViewTag(
                    convertView.findViewById(R.id.tv_hour),
                    convertView.findViewById(R.id.tv_address),
                    convertView.findViewById(R.id.image_heart),
                    convertView.findViewById(R.id.image_trouble),
                    convertView.findViewById(R.id.tv_ROUTE_ID),
                    convertView.findViewById(R.id.li_z),
                    convertView.findViewById(R.id.li_z2),
                    convertView.findViewById(R.id.tv_time),
                    convertView.findViewById(R.id.tv_VILLAGE),
                    convertView.findViewById(R.id.tv_TASK)   ));

        } else {
            viewTag = (ViewTag) convertView.getTag();
        }

        // Every key read here and in the click handlers is followed by toString, so each map must
        // contain them all; a missing key throws NullPointerException.
        viewTag.tv_hour.setText(ArrayList_Favourite.get(position).get("AREA").toString());
        viewTag.tv_address.setText(ArrayList_Favourite.get(position).get("TITLE").toString());
        viewTag.tv_time.setText(ArrayList_Favourite.get(position).get("STIME").toString());
        viewTag.image_heart.setImageResource(icon_like);
        // repeat is asked on every bind, which is why calling notifyDataSetChanged through
        // setImage refreshes this icon.
        if(activity.repeat(ArrayList_Favourite.get(position).get("newSeq").toString())){
            viewTag.image_trouble.setImageResource(icon_message);
        }
        else{
            viewTag.image_trouble.setImageResource(icon_message2);
        }

        viewTag.tv_ROUTE_ID.setText(ArrayList_Favourite.get(position).get("ROUTE_ID").toString());
        //加入村里資訊、收運隊別

        String VILLAGE = ArrayList_Favourite.get(position).get("VILLAGE").toString();
        viewTag.tv_VILLAGE.setText(VILLAGE);
        viewTag.tv_TASK.setText(ArrayList_Favourite.get(position).get("TASK").toString());
        // Only the exact value "定點" gets the edit_bg16 background with colour g; any other task
        // value, including an empty one, gets edit_bg15 with white text.
        if(ArrayList_Favourite.get(position).get("TASK").toString().equals("定點")){
            viewTag.tv_TASK.setBackground(getDrawableByVERSION(R.drawable.edit_bg16));
            viewTag.tv_TASK.setTextColor(activity.getResources().getColor(R.color.g));
        }
        else{

            viewTag.tv_TASK.setBackground(getDrawableByVERSION(R.drawable.edit_bg15));
            viewTag.tv_TASK.setTextColor(Color.WHITE);

        }


        // Four separate targets open the map for the same row; position is captured as final so
        // each listener keeps the row it was bound for, and rebinding a recycled row replaces the
        // listeners.
        viewTag.tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOnMap(position);
            }
        });

        viewTag.li_z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOnMap(position);
            }
        });
        viewTag.li_z2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOnMap(position);
            }
        });

        viewTag.tv_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOnMap(position);
            }
        });

        viewTag.image_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity's setters record which row the dialog acts on, so they run before
                // show.
                activity.setInt_position(position);
                activity.setSeq(ArrayList_Favourite.get(position).get("SEQ").toString());
                activity.setNewSeq(ArrayList_Favourite.get(position).get("newSeq").toString());
                activity.setStr_ADSTR(ArrayList_Favourite.get(position).get("ADSTR").toString());

                activity.dialog_take2.show();
                // Size is set after show, in pixels scaled from density; e.g. density 3.0 gives
                // 800 by 500, and density 2.0 gives 533 by 333 after the int casts truncate.
                activity.dialog_take2.getWindow().setLayout((int)(800 * density / 3), (int)(500 * density / 3));

            }
        });

        //設定提醒
        viewTag.image_trouble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the same row keys in the activity as the heart tap, before handing them
                // to SetFavouriteActivity.
                activity.setInt_position(position);
                activity.setSeq(ArrayList_Favourite.get(position).get("SEQ").toString());
                activity.setNewSeq(ArrayList_Favourite.get(position).get("newSeq").toString());
                activity.setStr_ADSTR(ArrayList_Favourite.get(position).get("ADSTR").toString());

                Bundle bundle=new Bundle();
                // The request code travels both in the bundle and in startActivityForResult, so
                // the result comes back to the activity under activity.requestCode.
                bundle.putInt("requestCode", activity.requestCode);
                bundle.putString("SEQ",ArrayList_Favourite.get(position).get("SEQ").toString());
                bundle.putString("newSeq", ArrayList_Favourite.get(position).get("newSeq").toString());
                bundle.putString("ADSTR", ArrayList_Favourite.get(position).get("ADSTR").toString());
                bundle.putString("UID", activity.uid);
                bundle.putString("TITLE", ArrayList_Favourite.get(position).get("TITLE").toString());
                bundle.putString("DATE", ArrayList_Favourite.get(position).get("DATE").toString());
                Intent it=new Intent();
                it.setClass(activity, SetFavouriteActivity.class);
                it.putExtras(bundle);
                activity.startActivityForResult(it, activity.requestCode);
            }
        });


        return convertView;
    }

    /**
     * Only triggers notifyDataSetChanged, so the list re-runs getView and each row's reminder icon
     * is recomputed from repeat.
     */
    public void setImage(){

        this.notifyDataSetChanged();
    }

    /**
     * Uses the two-argument Resources.getDrawable, resolving the drawable against the activity's
     * theme.
     */
    private Drawable getDrawableByVERSION(int id) {
        return activity.getResources().getDrawable(id,
                activity.getTheme());
    }


    public void openOnMap(int position){
        Intent intent = new Intent();
        intent.setClass(activity, MapActivity.class);
        Bundle bundle = new Bundle();
        // X and Y must be numeric strings; otherwise parseDouble throws NumberFormatException
        // before the map is opened.
        bundle.putDouble("x", Double.parseDouble(ArrayList_Favourite.get(position).get("X").toString()));
        bundle.putDouble("y", Double.parseDouble(ArrayList_Favourite.get(position).get("Y").toString()));
        bundle.putString("seq", ArrayList_Favourite.get(position).get("SEQ").toString());
        bundle.putString("newSeq", ArrayList_Favourite.get(position).get("newSeq").toString());
        bundle.putString("mess","");//空值
        bundle.putString("PNTMSG", ArrayList_Favourite.get(position).get("DATE").toString());
        Log.d("班表查詢上傳參數","傳過來的參數2"+"X"+ArrayList_Favourite.get(position).get("X").toString()+"Y"+ArrayList_Favourite.get(position).get("Y").toString()+"SEQ"+ArrayList_Favourite.get(position).get("SEQ").toString()+"PNTMSG"+ArrayList_Favourite.get(position).get("DATE").toString());
        intent.putExtras(bundle);


        activity.startActivity(intent);
        // Finishing after startActivity removes this list from the back stack, so pressing back on
        // the map does not return to this instance.
        activity.finish();
    }


    /**
     * Caches the row's six text views, two icons and two tap layouts so recycled rows skip
     * findViewById.
     */
    class ViewTag {
        TextView tv_hour, tv_address,tv_time,tv_ROUTE_ID,tv_VILLAGE,tv_TASK;
        ImageView image_heart,image_trouble;
        LinearLayout li_z, li_z2;

        public ViewTag(TextView tv_hour, TextView tv_address, ImageView image_heart, ImageView image_trouble
        , TextView tv_ROUTE_ID, LinearLayout li_z, LinearLayout li_z2, TextView tv_time, TextView tv_VILLAGE, TextView tv_TASK) {
            super();
            this.tv_hour = tv_hour;
            this.tv_address = tv_address;
            this.image_heart = image_heart;
            this.image_trouble = image_trouble;
            this.tv_ROUTE_ID = tv_ROUTE_ID;
            this.li_z = li_z;
            this.li_z2 = li_z2;
            this.tv_time = tv_time;
            this.tv_VILLAGE = tv_VILLAGE;
            this.tv_TASK = tv_TASK;
        }
    }

}
