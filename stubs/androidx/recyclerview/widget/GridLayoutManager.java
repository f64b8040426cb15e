package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX's GridLayoutManager: spanCount items a row.
 */
public class GridLayoutManager extends LinearLayoutManager {

    /**
     * Unlike AndroidX, a spanCount below 1 is not rejected.
     */
    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
