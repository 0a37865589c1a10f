// Stand-in for ImageSelector's ImgSelActivity: a grid of the device's pictures (MediaStore), shown
// through the config's ImageLoader. A tap chooses or unchooses a picture, up to maxNum; the button
// returns the chosen paths as the "result" string list.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class ImgSelActivity extends Activity {

    public static final String INTENT_RESULT = "result";

    /** The config travels in a static: its ImageLoader is not Parcelable. */
    private static ImgSelConfig config;

    private final ArrayList<String> paths = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private Button button;

    public static void startActivity(Fragment fragment, ImgSelConfig config, int requestCode) {
        ImgSelActivity.config = config;
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ImgSelActivity.class), requestCode);
    }

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        ImgSelActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All device pictures are listed in one grid, newest first; the library's folder choice,
        // camera tile and crop step are absent.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        button = new Button(this);
        button.setTextColor(config.btnTextColor);
        button.setOnClickListener(v -> finishWithResult());
        bar.addView(button);
        updateButton();

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new PictureAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = paths.get(position);
            if (!chosen.remove(path) && chosen.size() < config.maxNum) {
                chosen.add(path);
            }
            updateButton();
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void updateButton() {
        button.setText(config.btnText + "(" + chosen.size() + "/" + config.maxNum + ")");
        button.setEnabled(!chosen.isEmpty());
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_RESULT, chosen));
        finish();
    }

    private class PictureAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView != null ? (ImageView) convertView : new ImageView(ImgSelActivity.this);
            int size = parent.getWidth() / 3;
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 240));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setPadding(6, 6, 6, 6);
            image.setBackgroundColor(chosen.contains(paths.get(position)) ? Color.GREEN : Color.TRANSPARENT);
            config.loader.displayImage(ImgSelActivity.this, paths.get(position), image);
            return image;
        }
    }
}
