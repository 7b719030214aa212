package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The pull-to-refresh listener the binding classes install: hands the refresh to its binding with the source id. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final RefreshHandler mHandler;
    private final int mSourceId;

    public RefreshListener(RefreshHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mHandler.onRefresh(mSourceId);
    }

    public interface RefreshHandler {
        void onRefresh(int sourceId);
    }
}
