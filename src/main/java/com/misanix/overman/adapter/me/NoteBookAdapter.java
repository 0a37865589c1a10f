/*
 * Adapter over the caller's list of handbook entries, one title per row. A tap sends the row's
 * current position to the listener, which then looks the entry up in the same list.
 */
package com.misanix.overman.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misanix.overman.R;
import com.misanix.overman.bean.YinSiBean;

import java.util.List;

/**
 * The handbook's entries by title; a tap reports the entry's position.
 */
public class NoteBookAdapter extends RecyclerView.Adapter<NoteBookAdapter.ViewHolder> {

    Context context;
    List<YinSiBean.DataBean> dataList;
    /**
     * Called without a null check, so it must be set before any row is tapped.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public NoteBookAdapter(Context context, List<YinSiBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_note_book, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the title is shown; the rest of the entry stays in the list for the listener to
        // use.
        holder.tvTitle.setText(dataList.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time; it is NO_POSITION (-1) while the row is being
                // removed.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
