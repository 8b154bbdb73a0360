/*
 * Builds the view LoadingStatusManager shows for a status, reusing the passed-in view when its tag
 * matches. The holder supplies the context, the wrapper used as the parent for layout parameters,
 * and the retry action.
 */
package com.zalmelin.common.widget.stateview;

import android.view.LayoutInflater;
import android.view.View;

import com.zalmelin.common.R;

/**
 * The app's default status views: a loading view, a retry view whose tap runs the holder's retry
 * action, an empty view, and a hidden view for the content state, so the content shows through.
 * Each view is tagged with its status and reused when it comes back as convertView.
 */
public class DefaultStatusAdapter implements LoadingStatusManager.StatusAdapter {

    @Override
    public View getStatusView(final LoadingStatusManager.StatusHolder holder, View convertView, int status) {
        // setTag(status) boxes the int, so comparing with a boxed Integer matches a view built for
        // the same status and nothing else.
        if (convertView != null && Integer.valueOf(status).equals(convertView.getTag())) {
            return convertView;
        }
        LayoutInflater inflater = LayoutInflater.from(holder.getContext());
        View view;
        switch (status) {
            case LoadingStatusManager.STATUS_LOADING:
                // attachToRoot is false, so the wrapper only supplies layout parameters; adding
                // the view is up to the caller.
                view = inflater.inflate(R.layout.status_loading, holder.getWrapper(), false);
                break;
            case LoadingStatusManager.STATUS_RETRY:
                view = inflater.inflate(R.layout.status_retry, holder.getWrapper(), false);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The runnable is read at tap time, so one set after the view was built
                        // still runs; with none, the tap does nothing.
                        if (holder.getRetryRunnable() != null) {
                            holder.getRetryRunnable().run();
                        }
                    }
                });
                break;
            case LoadingStatusManager.STATUS_EMPTY:
                view = inflater.inflate(R.layout.status_empty, holder.getWrapper(), false);
                break;
            // Covers the content state and any unknown status alike.
            default:
                view = new View(holder.getContext());
                view.setVisibility(View.GONE);
        }
        view.setTag(status);
        return view;
    }
}
