// Plain stand-in for Baidu OCR's camera screen; no camera is used. The picture
// already at the "outputFilePath" extra is taken as the shot. It is left in SaveBitmap.bmap and the
// screen returns RESULT_OK with the "contentType" it was given; with no picture there it is cancelled.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.baidu.ocr.ui.util.SaveBitmap;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap shot = BitmapFactory.decodeFile(getIntent().getStringExtra("outputFilePath"));
        if (shot == null) {
            setResult(RESULT_CANCELED);
        } else {
            SaveBitmap.bmap = shot;
            setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        }
        finish();
    }
}
