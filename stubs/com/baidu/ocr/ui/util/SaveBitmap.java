// Stand-in for the OCR camera's hand-over of the last shot: CameraActivity leaves the picture here.
package com.baidu.ocr.ui.util;

import android.graphics.Bitmap;

public class SaveBitmap {

    public static Bitmap bmap;
}
