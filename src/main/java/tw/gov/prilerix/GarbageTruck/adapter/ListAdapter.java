/*
 * Backs ListActivity's list with QueryMap_DATA rows. Each row inflates the favourite layout, and
 * rows are recycled through a ViewTag stored as the view's tag. A bound row shows area, caption,
 * message, car, village and task text. Its heart icon is chosen by activity.repeat on the row's
 * NEWSEQ. Tapping the text or either layout block stores the row's SEQ in the Config singleton and
 * finishes the activity. Tapping the heart copies row fields onto the activity and opens
 * dialog_take2 or dialog_take.
 */
package tw.gov.prilerix.GarbageTruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.ListActivity;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.Person;
import tw.gov.prilerix.GarbageTruck.data.queryMap.QueryMap_DATA;

public class ListAdapter extends BaseAdapter {

	private LayoutInflater myInflater;
    private ListActivity activity;
   
	private List<QueryMap_DATA> queryMap_DATA ;
	private List<Person> personlist;
	/**
	 * Read from Config at the start of every getView and read again by the heart listener at click
	 * time. It may be null, in which case the dialogs get fixed pixel sizes.
	 */
	private Float density;


	/**
	 * Holds the row being bound. It is reassigned on every getView call, either newly built or
	 * taken from the recycled view's tag.
	 */
	private static ViewTag viewTag;

	/**
	 * The heart shows icon_like when activity.repeat matches the row's NEWSEQ and icon_like2
	 * otherwise.
	 */
	private int icon_like=R.drawable.icon_like;
	private int icon_like2=R.drawable.icon_like2;
	private int icon_message=R.drawable.icon_message;
	private int icon_message2=R.drawable.icon_message2;

	/**
	 * The context must be the ListActivity hosting the list. It is cast here and later used for
	 * repeat, the setters and the dialogs, so any other Context throws ClassCastException.
	 */
	public ListAdapter(Context context , List<QueryMap_DATA> queryMap_DATA){
		this.queryMap_DATA=queryMap_DATA;
		myInflater = LayoutInflater.from(context);// 透過LayoutInflater的from方法指定一個inflater
		activity=(ListActivity)context;
	}

	@Override
	public int getCount() {
		return queryMap_DATA.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the row's string form, not the QueryMap_DATA object.
		return queryMap_DATA.get(position).toString();
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		density = Config.getInstance().getDensity();
		 //宣告layout變數
		if (convertView == null) {
			// Inflated without a parent. Its holder is built once and attached as the tag, so
			// recycled views skip every findViewById lookup.
			convertView = myInflater.inflate(R.layout.favourite, null);

			//viewTag儲存所有使用到的元件
		viewTag = new ViewTag(
		convertView.findViewById(R.id.tv_hour),
		convertView.findViewById(R.id.tv_address),
		convertView.findViewById(R.id.image_heart),
		convertView.findViewById(R.id.image_trouble),
		convertView.findViewById(R.id.tv_ROUTE_ID),
		convertView.findViewById(R.id.li_z),
		convertView.findViewById(R.id.li_z2),
		convertView.findViewById(R.id.tv_time),
		convertView.findViewById(R.id.tv_VILLAGE),
		convertView.findViewById(R.id.tv_TASK));
		convertView.setTag(viewTag);
		}
		else{
			// A recycled view already carries the holder built when it was first inflated.
			viewTag = (ViewTag)convertView.getTag();
		}
		  	
		// Every field is rebound on each call, so a recycled view never keeps the text of the
		// position it showed before.
		viewTag.tv_hour.setText(queryMap_DATA.get(position).getAREA());//接傳過來的資料
		viewTag.tv_address.setText(queryMap_DATA.get(position).getCAPTION());//接傳過來的資料
		viewTag.tv_time.setText(queryMap_DATA.get(position).getPNTMSG().toString());//接傳過來的資料
		viewTag.tv_ROUTE_ID.setText(queryMap_DATA.get(position).getCAR().toString());
		viewTag.tv_VILLAGE.setText(queryMap_DATA.get(position).getVILLAGE().toString());//里
		viewTag.tv_TASK.setText(queryMap_DATA.get(position).getTASK().toString());
		//======================================
		if(activity.repeat(queryMap_DATA.get(position).getNEWSEQ()))
		viewTag.image_heart.setImageResource(icon_like);//有符合	
 		else
 		viewTag.image_heart.setImageResource(icon_like2);
		
		  // The trouble icon is hidden for every row in this list.
		  viewTag.image_trouble.setVisibility(View.GONE);//隱藏
		  
			// Listeners are reattached on every bind so the captured position matches the row now
			// shown. Five targets (li_z2, li_z, tv_hour, tv_ROUTE_ID and tv_address) all store
			// this row's SEQ in Config and finish the activity.
			viewTag.li_z2.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
							Config.getInstance().setStr_seq(queryMap_DATA.get(position).getSEQ());
							activity.finish();
								}
			});
			viewTag.li_z.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					
							Config.getInstance().setStr_seq(queryMap_DATA.get(position).getSEQ());
							activity.finish();
								}
			});
			viewTag.tv_hour.setOnClickListener(new View.OnClickListener(){ 
				
				@Override
				public void onClick(View v) {
				    	Config.getInstance().setStr_seq(queryMap_DATA.get(position).getSEQ());
					activity.finish();
				
					
					
				}
			});
			viewTag.tv_ROUTE_ID.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Config.getInstance().setStr_seq(queryMap_DATA.get(position).getSEQ());
					activity.finish();
					
						
					
					
				}
			});
			viewTag.tv_address.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
								
					Config.getInstance().setStr_seq(queryMap_DATA.get(position).getSEQ());
					activity.finish();
					
					
					
				}
			});
			// Records the position and copies SEQ, NEWSEQ and ADSTR onto the activity before
			// showing a dialog. The dialog choice follows the same activity.repeat test as the
			// icon.
			viewTag.image_heart.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
							activity.setInt_position(position);
					    	if(activity.repeat(queryMap_DATA.get(position).getNEWSEQ())){
						    	activity.setSeq(queryMap_DATA.get(position).getSEQ());
					    		activity.setNewSeq(queryMap_DATA.get(position).getNEWSEQ());
					    		activity.setStr_ADSTR(queryMap_DATA.get(position).getADSTR());
					    		activity.dialog_take2.show();
									// With density 3 the dialog is 800x500. With density 2 it is
									// (int)533.3=533 by (int)333.3=333. A null density falls back
									// to 800x500.
									if (density == null)
										activity.dialog_take2.getWindow().setLayout(800 , 500);
									else
										activity.dialog_take2.getWindow().setLayout((int)(800f*density/3), (int)(500f*density/3));
					    	}
					    	else {
					    	
					    		activity.setSeq(queryMap_DATA.get(position).getSEQ());
					    		activity.setNewSeq(queryMap_DATA.get(position).getNEWSEQ());
					    		activity.setStr_ADSTR(queryMap_DATA.get(position).getADSTR());
					    		activity.dialog_take.show();
									// Same scaling with a taller base height. For example, density
									// 2 gives 533 by (int)556.7=556.
									if (density == null)
										activity.dialog_take.getWindow().setLayout(800 , 835);
									else
										activity.dialog_take.getWindow().setLayout((int)(800f*density/3), (int)(835f*density/3));
					    	}
							}
			});
			
			// A row with an empty CAR hides both the heart and the route id. The else branch must
			// restore them because a recycled view may have been hidden for an earlier row.
			if(queryMap_DATA.get(position).getCAR().toString().equals("")){
			viewTag.image_heart.setVisibility(View.GONE);//隱藏
			viewTag.tv_ROUTE_ID.setVisibility(View.GONE);//隱藏
			}else{
			viewTag.image_heart.setVisibility(View.VISIBLE);
			viewTag.tv_ROUTE_ID.setVisibility(View.VISIBLE);
			}
		return convertView;
	} 

	/**
	 * Only calls notifyDataSetChanged, so every visible row rebinds and re-evaluates
	 * activity.repeat for its heart icon.
	 */
	public void setImage(){
		notifyDataSetChanged();//重新讀取
	}
	//ViewTag是一個容器，存放所有使用到的元件
	class ViewTag{
		TextView tv_hour;//接傳過來的資料
		TextView tv_address;//接傳過來的資料
		ImageView image_heart;//收藏
		ImageView image_trouble;//修
		TextView tv_ROUTE_ID;
		LinearLayout li_z;
		LinearLayout li_z2;
		TextView tv_time;
		TextView tv_VILLAGE;//里
		TextView tv_TASK;


		/**
		 * The argument order must match the findViewById order in getView. Each findViewById
		 * result is inferred to the matching parameter type.
		 */
		public ViewTag(TextView tv_hour, TextView tv_address,ImageView image_heart,ImageView image_trouble,TextView tv_ROUTE_ID,LinearLayout li_z,LinearLayout li_z2,
				TextView tv_time , TextView tv_VILLAGE , TextView tv_TASK){
			this.tv_hour=tv_hour;
			this.tv_address=tv_address;
			this.image_heart=image_heart;
			this.image_trouble=image_trouble;
			this.tv_ROUTE_ID=tv_ROUTE_ID;
			this.li_z=li_z;
			this.li_z2=li_z2;
			this.tv_time=tv_time;
			this.tv_VILLAGE=tv_VILLAGE;
			this.tv_TASK=tv_TASK;


			
		}
	}
}
