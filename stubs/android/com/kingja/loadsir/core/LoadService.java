// Replaces com.kingja.loadsir.core.LoadService (LoadSir): shows one page (or the content) of a registered view at a time.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener onReloadListener;
    private final List<Callback> callbacks;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener onReloadListener, List<Callback> callbacks,
                Class<? extends Callback> defaultCallback) {
        this.onReloadListener = onReloadListener;
        this.callbacks = callbacks;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            // The frame takes the target's place and layout in its parent.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pages.put(SuccessCallback.class, target);
        showCallback(defaultCallback == null ? SuccessCallback.class : defaultCallback);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /** Shows the page of that callback class (inflated the first time; a tap on it asks to reload) and hides the others. */
    public void showCallback(Class<? extends Callback> callback) {
        View page = pages.get(callback);
        if (page == null) {
            page = find(callback).getRootView(loadLayout);
            // A tap always reaches the listener here, while LoadSir first calls the callback's
            // onReloadEvent and skips the listener when that returns true.
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            loadLayout.addView(page);
            pages.put(callback, page);
        }
        for (Map.Entry<Class<? extends Callback>, View> entry : pages.entrySet()) {
            // Every page once shown stays a child of the frame and is only hidden; LoadSir's own
            // layout removes the previous page view before adding the next one.
            entry.getValue().setVisibility(entry.getKey() == callback ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private Callback find(Class<? extends Callback> callback) {
        for (Callback known : callbacks) {
            if (known.getClass() == callback) {
                return known;
            }
        }
        throw new IllegalArgumentException(callback.getSimpleName() + " was not added to LoadSir");
    }
}
