/*
 * Feeds NewsActivity's expandable list of announcements. Each group is a list of strings: index 0
 * is the title, 1 the posting time, 2 the key into NewsMap, and 3 is "1" when the group is pinned.
 * A group's children are the maps stored in NewsMap under its key. Group rows show title, time, an
 * arrow for the expanded state and a pin icon. Child rows show selectable text when "url" is
 * empty; otherwise they show a label and a tappable name that passes the url to activity.prompt.
 * Both row kinds reuse recycled views through holders stored as view tags.
 */
package tw.gov.prilerix.GarbageTruck.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.NewsActivity;

public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
	private LayoutInflater myInflater; 
	private ArrayList<ArrayList<String>> arrayList_groups;
	private NewsActivity activity;
	private HashMap<String, ArrayList<HashMap<String, String>>> NewsMap;
	
	/**
	 * The context must be the NewsActivity hosting the list. It is cast here and later used for
	 * prompt, resources and theme.
	 */
	public MyExpandableListViewAdapter(Context context,  ArrayList<ArrayList<String>> arrayList_groups , HashMap<String, ArrayList<HashMap<String, String>>> NewsMap ) {
		activity=(NewsActivity)context;
		this.arrayList_groups=arrayList_groups;//獲取主頁面傳來的資訊
		this.NewsMap=NewsMap;
		myInflater = LayoutInflater.from(context);// 透過LayoutInflater的from方法指定一個inflater
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Every group's index-2 key must be present in NewsMap, because getChild, getChildView and
		// getChildrenCount all dereference the lookup directly.
		return NewsMap.get(arrayList_groups.get(groupPosition).get(2)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		//宣告layout變數
		if (convertView == null) {
		
			convertView = myInflater.inflate(R.layout.expendlist_item, null);
		
			
			//viewTag儲存所有使用到的元件
			holder = new ItemHolder();
			holder.tv_name = convertView.findViewById(R.id.tv_name);//副標題
			holder.tv_tx= convertView.findViewById(R.id.tv_tx);
			holder.tv_tz= convertView.findViewById(R.id.tv_tz);
			convertView.setTag(holder);
			
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		
		// Declared final so the link listener below can read this child's url when tapped.
		final HashMap<String, String> item = NewsMap.get(arrayList_groups.get(groupPosition).get(2)).get(childPosition);
		// Every child needs a non-null "url", and any child with a non-empty url also needs
		// "FTYPE", since both are compared with equals directly.
		if(item.get("url").equals("")){
		holder.tv_name.setText(item.get("name"));
		holder.tv_name.setTextIsSelectable(true); 
		holder.tv_tz.setVisibility(View.GONE);  
		holder.tv_tx.setVisibility(View.GONE);
		
		}
		else {	
			
			// Selection is switched off again because a recycled view may come from a plain-text
			// child that enabled it.
			holder.tv_name.setTextIsSelectable(false); 
		// An FTYPE of "B" gets the website-link label; any other value gets the attachment label.
		if(item.get("FTYPE").equals("B"))
		holder.tv_name.setText("網站連結：");
		else
		holder.tv_name.setText("附加檔案：");
		holder.tv_tz.setVisibility(View.GONE);  
		// The child's name is shown with one space of padding on each side, acting as the view
		// button.
		holder.tv_tx.setVisibility(View.VISIBLE);	holder.tv_tx.setText(" "+item.get("name")+" ");//查看按鈕
		// Replaced on every bind so a recycled view opens the url of the child it now shows.
		holder.tv_tx.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				activity.prompt(item.get("url"));
			}
		});
		}
		
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return NewsMap.get(arrayList_groups.get(groupPosition).get(2)).size();//次群組的List長度
	}

	@Override
	public Object getGroup(int groupPosition) {
	  return arrayList_groups.get(groupPosition).get(0);	//標題
	}
	
	@Override
	public int getGroupCount() {
	return arrayList_groups.size();//主群組的List長度
	}
	
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupHolder holder = null;
		//宣告layout變數
		 if (convertView == null) {
		
			convertView = myInflater.inflate(R.layout.expendlist_group, null);
			
			//viewTag儲存所有使用到的元件
			holder = new GroupHolder();
			holder.tv_title = convertView.findViewById(R.id.tv_title);//主標題
			holder.tv_newstime = convertView.findViewById(R.id.tv_newstime);//公告時間
			holder.image_title= convertView.findViewById(R.id.image_title);//上下圖示
			holder.image_top= convertView.findViewById(R.id.image_top);//置頂
			convertView.setTag(holder);		
		 }else{ 
			holder = (GroupHolder) convertView.getTag();
		}
		 
		 // The arrow is chosen on every bind, so collapsing or expanding a group redraws it with
		 // the other icon.
		 if(!isExpanded){//如果狀態是收合
			 holder.image_title.setImageDrawable(getDrawableByVERSION(R.drawable.icon_down));//開關下
		 }else {//如果狀態是展開
			 holder.image_title.setImageDrawable(getDrawableByVERSION(R.drawable.icon_up));//開關上
		 }
		 holder.tv_title.setText(arrayList_groups.get(groupPosition).get(0));//公告事項
		 holder.tv_newstime.setText(arrayList_groups.get(groupPosition).get(1));//公告時間
	     // Only the exact string "1" shows the pin icon; any other value hides it, which also
	     // clears a recycled view's earlier state.
	     if(arrayList_groups.get(groupPosition).get(3).equals("1"))//是否置頂
	        holder.image_top.setVisibility(View.VISIBLE);//置頂顯示
	     else 
	     holder.image_top.setVisibility(View.GONE);//置頂隱藏
		 
		 
	
		return convertView;
	}
	// 依資源ID取得Drawable
	private Drawable getDrawableByVERSION(int ResourceDrawablesId)
	  {
	   // Resolves the drawable against the activity's theme.
	   return activity.getResources().getDrawable(ResourceDrawablesId, activity.getTheme());
	  }
	
	@Override
	public boolean hasStableIds() {
		return true;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;//全都可被選
	}
	class GroupHolder {

		public TextView tv_title;
		public TextView tv_newstime; 
		public ImageView image_title;
		public ImageView image_top;
		
	};
	
	class ItemHolder {
  
		public TextView tv_name;
		public TextView tv_tx;
		public TextView tv_tz;
	};
}
