// Replaces com.kingja.loadsir.callback.Callback (LoadSir): a page (loading, error, empty ...) that LoadService shows in place of the content.
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    /** The layout of this page. */
    protected abstract int onCreateView();

    /** A new view of this page for parent (LoadService adds it there). */
    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
    }

    /** Called when the user taps a shown page to retry. */
    public interface OnReloadListener {
        void onReload(View v);
    }
}
