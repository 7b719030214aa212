package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The text-change listener the binding classes install: hands the change to its binding with the source id. */
public final class ChangeListener implements TextViewBindingAdapter.OnTextChanged {
    private final ChangeHandler mHandler;
    private final int mSourceId;

    public ChangeListener(ChangeHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mHandler.handleTextChanged(mSourceId, s, start, before, count);
    }

    public interface ChangeHandler {
        void handleTextChanged(int sourceId, CharSequence s, int start, int before, int count);
    }
}
