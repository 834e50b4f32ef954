/*
 * Stand-in for the adapter library (not served by any registry), written from the project's
 * calls: one row layout, an optional header and footer view, and item and child click listeners
 * that get the item's index in the data (the header row is not counted).
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = Integer.MIN_VALUE;
    private static final int FOOTER_VIEW = Integer.MIN_VALUE + 1;

    protected List<T> mData;
    private final int layoutResId;
    private View headerView;
    private View footerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data;
    }

    protected abstract void convert(K helper, T item);

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    /**
     * Keeps a single header view, so a second call replaces the first, unlike the adapter library,
     * which adds each header to one container row so that several stack; addFooterView does the
     * same with the footer.
     */
    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + mData.size() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return HEADER_VIEW;
        }
        if (position - headerCount() >= mData.size()) {
            return FOOTER_VIEW;
        }
        return getDefItemViewType(position - headerCount());
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            view = viewType == HEADER_VIEW ? headerView : footerView;
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        }
        // Always builds a plain BaseViewHolder, unlike the library, which creates the adapter's
        // own holder class K by reflection.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW) {
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, holder.getAdapterPosition() - headerCount());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW) {
            convert(holder, mData.get(position - headerCount()));
        }
    }

    void onChildClick(BaseViewHolder holder, View view) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, holder.getAdapterPosition() - headerCount());
        }
    }
}
