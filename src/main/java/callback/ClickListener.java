package callback;

import android.view.View;

/** The click listener the binding classes install: hands the click to its binding with the listener's source id. */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler mHandler;
    private final int mSourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mHandler.onClick(mSourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
