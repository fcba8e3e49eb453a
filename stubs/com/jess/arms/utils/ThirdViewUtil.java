// Stand-in for MVPArms (not served): swaps layout tags for screen-adapting views of an auto-layout
// library. No such library is part of this app, so no tag is swapped and inflation proceeds as usual.
package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    /** The view to use instead of the tag's own, or null to inflate the tag normally. */
    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
