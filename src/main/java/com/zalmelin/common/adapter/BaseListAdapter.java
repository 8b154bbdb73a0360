/*
 * Base for ListView adapters over a List<T>. getView gets a new or recycled ViewHolder inflated
 * from mLayoutId and lets the subclass fill it in convert. Each mutator changes the held list in
 * place and then calls notifyDataSetChanged so the list redraws. The list passed in is stored by
 * reference, so changes made to it elsewhere appear after the next notify.
 */
package com.zalmelin.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> data;
    protected int mLayoutId;

    public BaseListAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
        this.mLayoutId = layoutId;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null data counts as zero rows, but getItem and the mutators below dereference data and
        // need a non-null, modifiable list.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts after insert or removeAt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row whose tag is the ViewHolder set when it was
        // first inflated, so its cached child views are reused.
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView,
                parent, mLayoutId, position);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    public List<T> getData() {
        return data;
    }

    public void insert(int position, T t) {
        data.add(position, t);
        notifyDataSetChanged();
    }

    public void add(T t) {
        data.add(t);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
    public void removeAt(int index){
        data.remove(index);
        notifyDataSetChanged();
    }
    public Activity getActivity(){
        // The cast throws ClassCastException unless the constructor was given an Activity as its
        // context.
        return (Activity) mContext;
    }
}
