package com.zalmelin.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View's holder for ListView
 *
 */
public class ViewHolder {
    private SparseArray<View> views;
    private View convertView;
    private int mPosition;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.views = new SparseArray<>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The holder is stored as the tag so get() can recover it when the row view is recycled.
        convertView.setTag(this);
    }

    /**
     * creator of ViewHolder instance
     *
     * @param convertView The view to be reused
     * @param position    position in ListView
     * @return new or reused instance
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            // A recycled view must have been inflated by this class, or the cast fails. Only the
            // position is updated, so one adapter must use a single layoutId.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.mPosition = position;
            return holder;
        }
    }

    /**
     * To find views
     *
     * @param viewId resource id
     * @return view
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // Lookups are cached per id. A missing id caches null, so it is searched again on
            // every call.
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * To get convertView
     *
     * @return convertView
     */
    public View getConvertView() {
        return convertView;
    }

    /**
     * To get position
     *
     * @return position
     */
    @SuppressWarnings("unused")
    public int getPosition() {
        return mPosition;
    }
}
