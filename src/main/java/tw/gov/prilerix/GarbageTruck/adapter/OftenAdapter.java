/*
 * Lists frequently used area and car pairs inside a MapActivity dialog. Each row is a map whose
 * "AREA" and "CAR" values are shown in two text views. Tapping a row shows the activity's loading
 * dialog, calls initialization_map, requests data through getData_T1 for that area and car, then
 * dismisses dialog_take.
 */
package tw.gov.prilerix.GarbageTruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.MapActivity;

public class OftenAdapter extends BaseAdapter {


	private LayoutInflater myInflater;
    private MapActivity activity;
	private ArrayList<HashMap<String, String>> ArrayList_hashMap_QueryLineTime;
	private static ViewTag viewTag;

	/**
	 * The context must be the MapActivity that owns loadingDialog, dialog_take and the data calls,
	 * since it is cast here.
	 */
	public OftenAdapter(Context context,ArrayList<HashMap<String, String>> ArrayList_hashMap_QueryLineTime){
		
		myInflater = LayoutInflater.from(context);// 透過LayoutInflater的from方法指定一個inflater
		activity=(MapActivity)context;
		this.ArrayList_hashMap_QueryLineTime=ArrayList_hashMap_QueryLineTime;
	}

	@Override
	public int getCount() {
		return ArrayList_hashMap_QueryLineTime.size();
	}

	@Override
	public Object getItem(int position) {

		return ArrayList_hashMap_QueryLineTime.get(position).toString();
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		 
		 //宣告layout變數
		if (convertView == null) {
		
			convertView = myInflater.inflate(R.layout.often, null);
			//viewTag儲存所有使用到的元件
			viewTag = new ViewTag(
					convertView.findViewById(R.id.tv_o1),
					convertView.findViewById(R.id.tv_o2));
				
			convertView.setTag(viewTag);
		}
		else{
			viewTag = (ViewTag)convertView.getTag();//目前瀏覽的畫面
		}
		
		 // Declared final so the click listener reads the AREA and CAR of this exact row.
		 final HashMap<String, String> item = ArrayList_hashMap_QueryLineTime.get(position);
		 
		 viewTag.tv_o1.setText(item.get("AREA"));
		 viewTag.tv_o2.setText(item.get("CAR"));
		 // Set on the whole row and replaced on every bind, so a recycled view acts for its
		 // current position.
		 convertView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// The loading dialog is shown before the map is reset and data is requested,
					// and the selection dialog is closed last.
					activity.loadingDialog.show();
					activity.initialization_map();
					// Only the AREA and CAR arguments vary per row; the other arguments are fixed
					// literals.
					activity.getData_T1("3", "0","0" ,item.get("AREA"),"","0", item.get("CAR"));
					activity.dialog_take.dismiss();//關閉選擇清單
				}
			});
		return convertView;
	}
	//ViewTag是一個容器，存放所有使用到的元件s
	class ViewTag{
		TextView tv_o1;
		TextView tv_o2;
		
		

		public ViewTag(TextView tv_o1, TextView tv_o2){
			this. tv_o1= tv_o1;
			this. tv_o2= tv_o2;
			
			
		}
	}
}
