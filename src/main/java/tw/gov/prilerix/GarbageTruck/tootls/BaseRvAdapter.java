/*
 * Generic RecyclerView adapter in which a subclass supplies a row layout id and fills each
 * inflated row in bindData. This class sizes the list from dataList and turns row taps into
 * OnItemClickListener calls that carry the tapped item.
 */
package tw.gov.prilerix.GarbageTruck.tootls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRvAdapter<Data> extends RecyclerView.Adapter<BaseRvAdapter.BaseViewHolder> {

    public List<Data> dataList;

    private OnItemClickListener<Data> listener;

    public BaseRvAdapter(List<Data> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * A null list binds nothing. The click handler reads the holder's current adapter position at
     * tap time, not the bound position, so rows shifted by later inserts or removals still report
     * their own item. Taps during a pending layout (NO_POSITION) or past the end of the list are
     * dropped.
     */
    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        if (dataList == null) {
            return;
        }
        bindData(holder.itemView, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewHolderPosition = holder.getAdapterPosition();
                if (viewHolderPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if(listener != null && dataList != null && viewHolderPosition < dataList.size()){
                    listener.onItemClick(holder, dataList.get(viewHolderPosition));
                }
            }
        });
    }

    protected abstract int getLayoutId();

    protected abstract void bindData(@NonNull View view, int position);

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    /**
     * A new listener also applies to rows already bound, because each tap reads this field.
     */
    public void setItemClickListener(OnItemClickListener<Data> listener) {
        this.listener = listener;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<Data> {
        void onItemClick(BaseViewHolder viewHolder, Data data);
    }

}
