/*
 * Shows an array of strings as a list for MapActivity, one press-layout row per element with the
 * string in tv_title. Rows are recycled through a ViewTag stored as each view's tag, and item ids
 * are array positions.
 */
package tw.gov.prilerix.GarbageTruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.MapActivity;

public class PressAdapter extends BaseAdapter {


	private LayoutInflater myInflater;
    private MapActivity activity;
	private static ViewTag viewTag;
	
	private String [] array_aa;

	/**
	 * Keeps the array reference, so getCount reads its current length on each call. The array must
	 * not be null, and the context must be a MapActivity because of the cast.
	 */
	public PressAdapter(Context context,String [] array_aa){
		this.array_aa=array_aa;
		myInflater = LayoutInflater.from(context);// 透過LayoutInflater的from方法指定一個inflater
		activity=(MapActivity)context;
	}

	@Override
	public int getCount() {
		return array_aa.length;
	}

	@Override
	public Object getItem(int position) {

		return array_aa[position].toString();
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		 
		 //宣告layout變數
		if (convertView == null) {
		
			convertView = myInflater.inflate(R.layout.press, null);
			//viewTag儲存所有使用到的元件
			viewTag = new ViewTag(
					convertView.findViewById(R.id.tv_title));
				
			convertView.setTag(viewTag);
		}
		else{
			viewTag = (ViewTag)convertView.getTag();//目前瀏覽的畫面
		}
		
		// The title is rebound on every call, so a recycled row always shows its current element.
		viewTag.tv_title.setText(array_aa[position]);
		
		return convertView;
	}
	//ViewTag是一個容器，存放所有使用到的元件s
	class ViewTag{
		TextView tv_title;

		public ViewTag(TextView tv_title){
			this.tv_title= tv_title;
			
			
		}
	}
}
