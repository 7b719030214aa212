package callback;

import android.widget.RadioGroup;

/** The radio-group listener the binding classes install: hands the checked id to its binding with the source id. */
public final class RadioListener implements RadioGroup.OnCheckedChangeListener {
    private final RadioHandler mHandler;
    private final int mSourceId;

    public RadioListener(RadioHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mHandler.onChecked(mSourceId, group, checkedId);
    }

    public interface RadioHandler {
        void onChecked(int sourceId, RadioGroup group, int checkedId);
    }
}
