/*
 * Lets the master pick up to nine completion photos once storage and camera permissions are
 * granted, shows them in a three-column grid, and on submit uploads them one after another before
 * posting the order's new status. The paths list is shared by onActivityResult, PhotoAdapter and
 * the upload chain. Each upload starts the next one from its success callback, so only one request
 * is in flight at a time. finishOrder runs only after the last index has succeeded. The loading
 * dialog opened by submit is dismissed by an upload failure or by the status post's answer.
 */
package com.misanix.overman.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.bean.QuXiaoBean;
import com.misanix.overman.bean.UpdateImgBean;
import com.misanix.overman.net.MyCallBack;
import com.misanix.overman.net.RetrofitHelper;
import com.misanix.overman.net.RetrofitService;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;
import com.nanchen.compresshelper.CompressHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

/**
 * Completion photos of an order at status 35: picked, compressed and uploaded one by one, then the
 * order is posted as finished by the master (status 50, awaiting review).
 */
public class AddImageActivity extends BaseActivity {

    /**
     * Ties the picker's result back to onActivityResult; results arriving under any other request
     * code are ignored there.
     */
    private static final int REQUEST_CODE = 10002;

    /**
     * Read from the "orderCode" extra and sent unchanged as the order to update in finishOrder; it
     * is null if the extra is missing.
     */
    String orderCode;
    /**
     * Local file paths returned by the picker, in picker order; PhotoAdapter reads it directly and
     * upload walks it by index.
     */
    List<String> paths = new ArrayList<>();
    PhotoAdapter adapter;
    /**
     * Created in submit and kept as a field so the asynchronous upload and finishOrder callbacks
     * can dismiss it.
     */
    Dialog dialog;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_add_image;
    }

    @Override
    public void addData() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("完工照片");
        orderCode = getIntent().getStringExtra("orderCode");
        RecyclerView imgRecy = findViewById(R.id.img_recy);
        imgRecy.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoAdapter();
        imgRecy.setAdapter(adapter);
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void getPermission() {
        // All three permissions are requested in one call; the picker opens only when the reported
        // Boolean is true, otherwise a toast is shown and nothing else happens.
        RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    getImg();
                } else {
                    Toast.makeText(AddImageActivity.this, "没有摄像头权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getImg() {
        // Glide-backed loader the picker uses to draw its own thumbnails.
        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };
        // Multi-select capped at 9 with a camera entry and no cropping; rememberSelected(false)
        // fits onActivityResult, which replaces the list rather than merging into it.
        ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(this, loader)
                .multiSelect(true)
                .maxNum(9)
                .btnText("确定")
                .btnTextColor(Color.WHITE)
                .title("Images")
                .titleColor(Color.WHITE)
                .rememberSelected(false)
                .needCrop(false)
                .needCamera(true)
                .build(), REQUEST_CODE);
    }

    /**
     * A pick replaces the photos picked before.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a non-OK result or null data, so the photos picked earlier stay
        // in place.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            paths.clear();
            paths.addAll(data.getStringArrayListExtra("result"));
            adapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        // Checked before the dialog is created, so an empty submit leaves no dialog to dismiss.
        if (paths.isEmpty()) {
            PrettyBoy.showShortToastCenter("请添加完工照片");
            return;
        }
        dialog = DialogUIUtils.showLoading(this, "加载中...", false, true, true, false).show();
        // Index 0 starts the chain; each later index is reached only from the previous upload's
        // success callback.
        upload(0);
    }

    /**
     * Uploads the photo at index, then the next; after the last one the order is finished.
     */
    private void upload(int index) {
        // The end test compares against the current size; with three photos the calls are
        // upload(0), upload(1) and upload(2), then upload(3) equals the size and moves on to
        // finishOrder.
        if (index == paths.size()) {
            finishOrder();
            return;
        }
        // The compressed copy is what gets sent, not the picked file itself.
        File realImg = CompressHelper.getDefault(this).compressToFile(new File(paths.get(index)));
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), realImg);
        // Each photo goes as a multipart part named "img", carrying the compressed file's name and
        // a JPEG content type.
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", realImg.getName(), requestFile);
        // A plain text part with no media type, sent alongside each image.
        RequestBody type = RequestBody.create(null, "3");
        RetrofitHelper.getInstance().create(RetrofitService.class).updateImg(type, body).enqueue(new MyCallBack() {
            @Override
            public void onSuccess(String response) {
                UpdateImgBean bean = new Gson().fromJson(response, UpdateImgBean.class);
                // Only a "200" code advances to the next index, which keeps the photos going out
                // in list order.
                if (bean.getCode().equals("200")) {
                    upload(index + 1);
                }
            }

            @Override
            public void onFail(String error) {
                dialog.dismiss();
            }
        });
    }

    private void finishOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("orderCode", orderCode);
        // Status "50" is posted for orderCode, with the token saved under "token" as the
        // authentication header.
        map.put("orderStatus", "50");
        OkHttpUtils.post().url(HTTPUrl.updateDemand).addHeader("Authentication-Token", SharePreUtil.getString(this, "token", null)).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                QuXiaoBean bean = new Gson().fromJson(response, QuXiaoBean.class);
                PrettyBoy.showShortToastCenter(bean.getMsg());
                // The server message is shown for every answer, but only code "200" closes the
                // screen; other codes leave the photos in place so the user can submit again.
                if (bean.getCode().equals("200")) {
                    finish();
                }
            }
        });
    }

    /**
     * Reads paths directly rather than holding its own copy, which is why onActivityResult calls
     * notifyDataSetChanged after replacing the list.
     */
    class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous ViewHolder is enough because the item view itself is the image;
            // onBindViewHolder casts itemView to ImageView, so the root of adapter_add_image must
            // be an ImageView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(AddImageActivity.this).inflate(R.layout.adapter_add_image, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Glide.with(AddImageActivity.this).load(paths.get(position)).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }
}
