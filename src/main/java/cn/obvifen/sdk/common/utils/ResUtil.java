/*
 * Looks up resource ids by name and type at run time rather than through a generated R class.
 */
package cn.obvifen.sdk.common.utils;

import android.content.Context;

/** Finds resources by name in the running app's package. */
public class ResUtil {
    public static int getId(Context context, String name) {
        return getResId(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return getResId(context, name, "layout");
    }

    public static int getResId(Context context, String name, String type) {
        // getIdentifier gives 0 when nothing of that name and type exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
