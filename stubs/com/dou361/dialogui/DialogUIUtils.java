// Stand-in for DialogUI (com.dou361.dialogui): the loading dialog.
package com.dou361.dialogui;

import android.content.Context;

public class DialogUIUtils {

    /**
     * isVertical and isWhiteBg are ignored here; in DialogUI they set the layout direction and
     * give a white background.
     */
    public static BuildBean showLoading(Context context, CharSequence msg, boolean isVertical,
                                        boolean cancleable, boolean outsideTouchable, boolean isWhiteBg) {
        return new BuildBean(context, msg, cancleable, outsideTouchable);
    }
}
