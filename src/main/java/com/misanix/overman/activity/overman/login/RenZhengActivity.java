/*
 * Runs an identity-card verification screen. Tapping the front or back card image opens the OCR
 * camera. The captured photo is shown, then sent to general text recognition, and if at least one
 * line of text comes back it is compressed and uploaded. The side travels as a type string
 * throughout, "1" for the front and "2" for the back. Uploaded URLs are kept in shared
 * preferences, so setImage can show them again the next time the screen opens. A successful back
 * upload stores a flag, posts a RenZhengBean on EventBus and closes the screen.
 */
package com.misanix.overman.activity.overman.login;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.util.SaveBitmap;
import com.blankj.utilcode.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.bean.JingWeiDuBean;
import com.misanix.overman.bean.RenZhengBean;
import com.misanix.overman.bean.UpdateImgBean;
import com.misanix.overman.net.MyCallBack;
import com.misanix.overman.net.RetrofitHelper;
import com.misanix.overman.net.RetrofitService;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.FileUtil;
import com.misanix.overman.utils.IDCardBean;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RenZhengActivity extends BaseActivity {

    /**
     * One request code serves both card sides. The side is told apart afterwards by the
     * contentType extra in the returned intent, not by this code.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Gallery-pick codes. A result with 201 is recognised as the front ("1") and one with 202 as
     * the back ("2").
     */
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * iv shows the front side (img_zheng) and iv2 the back side (img_fan). setImage and
     * onActivityResult both draw into them.
     */
    @BindView(R.id.img_zheng)
    ImageView iv;
    @BindView(R.id.img_fan)
    ImageView iv2;
    /**
     * Created in addData, so it is null until addData has run.
     */
    private AlertDialog.Builder alertDialog;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_ren_zheng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters here: stored images are shown first, then the dialog builder is created,
     * then the OCR token is requested. The token request is asynchronous, so addData returns
     * before it completes.
     */
    @Override
    public void addData() {
        tvTitleName.setText("实名认证");
        //获取sp中的图片地址
        setImage();
        alertDialog = new AlertDialog.Builder(this);
        initAccessTokenWithAkSk();
    }

    private void setImage() {
        // The second key, frontOfCardSideImgUrl, holds the back-side URL. sendHeadIv writes the
        // same two keys, so renaming a key means changing both places.
        String imgUrl = SharePreUtil.getString(this, "frontOfCardImgUrl", "");
        String imgUrlBack = SharePreUtil.getString(this, "frontOfCardSideImgUrl", "");
        //加载图片
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl).centerCrop()
                    .placeholder(R.mipmap.zheng_mian)
                    .into(iv);

        }
        if (!StringUtils.isEmpty(imgUrlBack)) {
            Glide.with(this).load(imgUrlBack).centerCrop()
                    .placeholder(R.mipmap.fan_mian)
                    .into(iv2);
        }
    }

    private void initAccessTokenWithAkSk() {
        // Asks the OCR SDK for an access token using the key pair passed as the last two
        // arguments. The listener keeps nothing, so any later recognition relies on the SDK
        // instance's own state.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError子类SDKError对象
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY",
                "YOUR_OCR_SECRET_KEY");
    }


    /**
     * Both card images launch the same CameraActivity with the same output path. Only the
     * contentType extra differs, and onActivityResult reads it back to decide which side was
     * captured.
     */
    @OnClick({R.id.layout_back, R.id.img_zheng, R.id.img_fan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.img_fan:
                Intent intent2 = new Intent(RenZhengActivity.this, CameraActivity.class);
                // Every capture writes to the same file from FileUtil.getSaveFile. A new photo of
                // either side therefore replaces the previous one at that path.
                intent2.putExtra("outputFilePath",
                        FileUtil.getSaveFile(RenZhengActivity.this).getAbsolutePath());
                intent2.putExtra("contentType",
                        "IDCardBack");
                startActivityForResult(intent2, REQUEST_CODE_CAMERA);
                break;
            case R.id.img_zheng:
                // 正面页面从拍摄上传
                Intent intent = new Intent(RenZhengActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(RenZhengActivity.this).getAbsolutePath());
                intent.putExtra("contentType",
                        "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //解析相册返回数据，获取本地照片路径
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String picture = getRealPathFromURI(uri);
            Log.e("adad1", "" + picture);
            recIDCard(picture, "1");
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == RESULT_OK) {
            Uri uri = data.getData();

            String picture = getRealPathFromURI(uri);
            recIDCard(picture, "2");
        }


        // The data check is needed because the side is carried only in the returned intent.
        // Without data, the photo is neither shown nor recognised.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                //通过Intent获得拍摄图片的类型
                String contentType = data.getStringExtra("contentType");
                //获取图片保存的绝对路径
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                //判断，如果不为null，则展示到界面，调用OCR识别API，获取参数
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        // The preview comes from the static SaveBitmap.bmap rather than from
                        // decoding filePath. FIT_XY stretches it to fill the card slot.
                        Bitmap bitmap = SaveBitmap.bmap;
                        iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        iv.setImageBitmap(bitmap);

                        recIDCard(filePath, "1");
                    } else if ("IDCardBack".
                            equals(contentType)) {
                        Bitmap bitmap = SaveBitmap.bmap;
                        iv2.setScaleType(ImageView.ScaleType.FIT_XY);
                        iv2.setImageBitmap(bitmap);
                        recIDCard(filePath, "2");
                    }
                }
            }
        }
    }

    /**
     * Reads the MediaStore DATA column for the URI to get a file path. If the resolver returns no
     * cursor, the URI's own path part is returned unchanged.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = this.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            // Only the first row is read, and the cursor is closed before the path is returned.
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(index);
            cursor.close();
            return path;
        }
    }


    // OCR 识别要将图片转 file 类型；
    private void recIDCard(String picture, final String type) {
        // 调用文字识别服务
        GeneralBasicParams param = new GeneralBasicParams();
        // Direction detection lets the service read a card photographed sideways or upside down.
        param.setDetectDirection(true);
        param.setImageFile(new File(picture));

        // The raw JSON result is parsed into IDCardBean. If the words list is empty or its first
        // entry's text is null, a re-upload toast is shown. Otherwise the original, uncompressed
        // path and the side type are passed to sendHeadIv.
        OCR.getInstance(this).recognizeGeneralBasic(param, new
                OnResultListener<GeneralResult>() {
                    @Override
                    public void onResult(GeneralResult result) {
                        if (result != null) {
                            IDCardBean bean = new Gson().fromJson(result.getJsonRes(), IDCardBean.class);
                            // Only the first recognised line is checked, so any readable text at
                            // all counts as a usable card photo.
                            if (!bean.getWords_result().isEmpty()) {
                                String words = bean.getWords_result().get(0).getWords();
                                if (words == null) {
                                    PrettyBoy.showShortToastCenter("请重新上传");
                                    return;
                                }
                                // The upload starts before the type check below, so both sides are
                                // uploaded whenever any text was recognised.
                                sendHeadIv(picture, type);
                                if (type.equals("1")) {
                                    submitName(words.substring(Math.min(2, words.length())));
                                }
                            } else {
                                PrettyBoy.showShortToastCenter("请重新上传");
                            }

                        }
                    }

                    @Override
                    public void onError(OCRError error) {
                        PrettyBoy.showShortToastCenter("请重新上传");
                    }

                });
    }

    private void submitName(String realName) {
        String token = SharePreUtil.getString(this, "token", null);
        Map<String, String> params = new HashMap<>();
        params.put("headImg", "");
        params.put("realName", realName);
        params.put("userAuthenticationStatus", "10");
        final Dialog dialog = DialogUIUtils.showLoading(this, "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        OkHttpUtils.post()
                .url(HTTPUrl.updateUser) // 上传姓名和头像url
                .addHeader("Authentication-Token", token)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dialog.dismiss();
                        Log.e(PrettyBoy.TAG, "请求成功——————" + response);
                        JingWeiDuBean jingWeiDuBean = new Gson().fromJson(response, JingWeiDuBean.class);
                        if (jingWeiDuBean.getCode().equals("200")) {
                            PrettyBoy.showShortToastCenter(jingWeiDuBean.getMsg());

                        } else {
                            PrettyBoy.showShortToastCenter(jingWeiDuBean.getMsg());
                        }

                    }
                });
    }

    /**
     * 弹出告知信息对话框
     *
     * @param title   对话框的标题
     * @param message 对话框的提示信息
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    /**
     * Compresses the photo and posts it as the multipart part "img", with the side type as a
     * separate body. On code "200" it stores the returned URL. Because the "imgUrl" key is written
     * for either side, it always holds whichever upload finished last.
     */
    private void sendHeadIv(String picture, final String type) {
        final File file = new File(picture);
        File compressedImageFile = CompressHelper.getDefault(this).compressToFile(file);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), compressedImageFile);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("img", compressedImageFile.getName(), requestFile);
        RetrofitHelper.getInstance()
                .create(RetrofitService.class)
                .updateImg(RequestBody.create(null, type), photo)
                .enqueue(new MyCallBack() {
                    @Override
                    public void onSuccess(String string) {
                        Log.e("chen", "请求成功——图片——" + string);
                        UpdateImgBean updateImgBean = new Gson().fromJson(string, UpdateImgBean.class);
                        // Any code other than "200" changes no stored state and leaves the screen
                        // open.
                        if (updateImgBean.getCode().equals("200")) {
                            String data = updateImgBean.getData();
                            SharePreUtil.saveString(RenZhengActivity.this, "imgUrl", data);
                            // The back side finishes the flow: it records the renzheng flag and
                            // the back URL, notifies EventBus subscribers, then closes the
                            // activity. The front side only stores its URL and keeps the screen
                            // open so the back can be captured next.
                            if (type.equals("2")) {
                                SharePreUtil.saveString(RenZhengActivity.this, "renzheng", "ture");
                                SharePreUtil.saveString(RenZhengActivity.this, "frontOfCardSideImgUrl", data);
                                EventBus.getDefault().post(new RenZhengBean("已认证"));
                                RenZhengActivity.this.finish();
                            } else if (type.equals("1")) {
                                SharePreUtil.saveString(RenZhengActivity.this, "frontOfCardImgUrl", data);
                                // 放到sp 中
                            }

                        }
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        // A failed upload is only logged, so the user sees no message and can tap
                        // the image again to retry.
                        Log.e("chen", "请求失败——图片——" + errorMessage);
                    }
                });
    }

}
