/*
 * Binding adapters used by the binding classes. One loads an image URL into an ImageView with
 * Glide; the other sets a SwipeRefreshLayout's progress colour from one resource id.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class BindingAdapters {

    /**
     * With requireAll false, a layout may set any subset of the three attributes, and the missing
     * ones arrive as null or 0.
     */
    @BindingAdapter(value = {"bind:loadUrl", "bind:errorId", "bind:placeholderId"}, requireAll = false)
    public static final void loadImage(@NonNull ImageView imageView, @Nullable String url, @DrawableRes int error, @DrawableRes int placeholder) {
        // no request is made for a missing or empty url
        if (url != null && url.length() != 0) {
            com.bumptech.glide.Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(error).into(imageView);
        }
    }

    @BindingAdapter(value = {"bind:colorSchemeResources"})
    public static final void setRefreshColor(@NonNull SwipeRefreshLayout swipeRefresh, int res) {
        // Only one colour resource is passed, so the spinner uses that single colour.
        swipeRefresh.setColorSchemeResources(res);
    }
}
