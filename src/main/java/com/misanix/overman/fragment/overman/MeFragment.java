/*
 * Shows the signed-in user's profile page. The profile is fetched from the server on the first
 * lazy load and again on every resume, and the reply fills the avatar, name, rating, invitation
 * code, message badge, balance, order count and verification label. A three-column button grid
 * opens other screens by position, opens a share dialog that sends a link through the WeChat or QQ
 * SDK, or signs out by clearing the stored token. Tapping the avatar requests permissions, opens
 * an image picker, then compresses and uploads the chosen file. The returned address is saved
 * under "imgUrl" so later loads can show it before the profile reply arrives.
 */
package com.misanix.overman.fragment.overman;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.nanchen.compresshelper.CompressHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.misanix.overman.R;
import com.misanix.overman.activity.overman.NoteBookActivity;
import com.misanix.overman.activity.overman.login.LoginActivity;
import com.misanix.overman.activity.overman.login.RegSuccessActivity;
import com.misanix.overman.activity.overman.mebtn.BanBenAcyivity;
import com.misanix.overman.activity.overman.mebtn.JiangChengActivity;
import com.misanix.overman.activity.overman.mebtn.KeFuActivity;
import com.misanix.overman.activity.overman.mebtn.MsgActivity;
import com.misanix.overman.activity.overman.mebtn.MyIntegralActivity;
import com.misanix.overman.activity.overman.mebtn.PeiXunActivity;
import com.misanix.overman.activity.overman.mebtn.SetActivity;
import com.misanix.overman.activity.overman.order.MyOrderActivity;
import com.misanix.overman.activity.overman.qianbao.MyWalletActivity;
import com.misanix.overman.activity.user.CompleteUserLocationActivity;
import com.misanix.overman.adapter.me.MeBtnAdapter;
import com.misanix.overman.bean.MyInfoBean;
import com.misanix.overman.bean.UpdateImgBean;
import com.misanix.overman.net.MyCallBack;
import com.misanix.overman.net.RetrofitHelper;
import com.misanix.overman.net.RetrofitService;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.GlideUtils;
import com.misanix.overman.utils.LazyLoadFragment;
import com.misanix.overman.utils.SharePreUtil;
import com.misanix.overman.weixinutil.BaseUIListener;
import com.misanix.overman.weixinutil.DialogUtils;
import com.misanix.overman.weixinutil.SaveUserWXInfo;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class MeFragment extends LazyLoadFragment {


    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.img_heard)
    ImageView imgHeard;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rating_xing)
    RatingBar ratingXing;
    @BindView(R.id.tv_yao_qing_ma)
    TextView tvYaoQingMa;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.layout_wallet)
    LinearLayout layoutWallet;
    @BindView(R.id.layout_order)
    LinearLayout layoutOrder;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.me_recy_btn)
    RecyclerView meRecyBtn;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    /**
     * Set in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;
    protected ImmersionBar mImmersionBar;
    MeBtnAdapter adapter;
    /**
     * imgUrl is the avatar address cached in preferences. code is the invitation code from the
     * last profile reply, and it is also used as the description text in WeChat session and
     * timeline shares.
     */
    String imgUrl, code;
    /**
     * Passed to the image picker and matched in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_CODE = 10001;
    private IWXAPI api;
    private static final int requestCode = 100;
    /**
     * userIntegral is taken from the last profile reply and handed to the points screen; it stays
     * null until a reply with code "200" arrives.
     */
    String cashMoney, userIntegral;
    private Tencent mTencent;
    private BaseUIListener listener;
    /**
     * Data from the last successful profile reply, read when the status label is tapped; it stays
     * null until such a reply arrives.
     */
    private MyInfoBean.DataBean userData;
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private String userPrice;

    /**
     * The WeChat and QQ clients and the button grid are set up before anything else, because the
     * share callbacks use api and mTencent. The cached avatar is drawn before the profile request
     * so the header is not blank while that request runs; the reply then redraws it.
     */
    @Override
    protected void lazyLoad() {

        initWx();
        initQQ();
        initAdapter();
        // A null default means nothing is stored yet; the Glide load is then skipped and the
        // layout's default image stays.
        imgUrl = SharePreUtil.getString(getActivity(), "imgUrl", null);
        if (imgUrl != null) {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(imgUrl)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(imgHeard) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // setCircular clips the bitmap to a circle, so a square avatar shows
                            // as a round one.
                            RoundedBitmapDrawable circularBitmapDrawable =

                                    RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            imgHeard.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        getMyInfo();

    }

    /**
     * Local path of the last image picked in onActivityResult; it is passed to sendHeadIv.
     */
    String heardUrl = "";

    @Override
    public void onResume() {
        // The profile is reloaded on every resume, so values changed on the wallet, order or
        // message screens show up on return.
        super.onResume();
        getMyInfo();
    }

    private void getMyInfo() {
        // Posts to the profile endpoint with the stored token as the "Authentication-Token"
        // header. When signed out the token read is null, because sign-out removes it.
        OkHttpUtils.post()
                .url(HTTPUrl.searchUser)
                .addHeader("Authentication-Token", SharePreUtil.getString(getActivity(), "token", null))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged; the views keep whatever values they showed
                        // before.
                        Log.e("chen", "个人信息失败——————" + e);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("lll", "个人信息成功——————" + response);
                        // The answer can come after the fragment has detached; it is then dropped.
                        if (getActivity() == null) return;
                        // Gson maps the reply into MyInfoBean; only a code of "200" updates the
                        // page, and any other code is dropped without notice.
                        MyInfoBean myInfoBean = new Gson().fromJson(response, MyInfoBean.class);
                        if (myInfoBean.getCode().equals("200")) {
                            String headImageUrl = myInfoBean.getData().getHeadImg();
                            // R.mipmap.desk is shown if the server's avatar address fails to load.
                            Glide.with(getActivity())
                                    .asBitmap()
                                    .load(headImageUrl)
                                    .error(R.mipmap.desk)
                                    .centerCrop()
                                    .into(new BitmapImageViewTarget(imgHeard) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            // The picture can arrive after the fragment has
                                            // detached. getContext() is then null, so the drawing
                                            // step is skipped rather than dereferencing it.
                                            if (getContext() != null) {
                                                RoundedBitmapDrawable circularBitmapDrawable =

                                                        RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                                                circularBitmapDrawable.setCircular(true);
                                                imgHeard.setImageDrawable(circularBitmapDrawable);

                                            }
                                        }
                                    });
                            // Kept for the tvStatus click, which forwards the verification status
                            // to RegSuccessActivity.
                            userData = myInfoBean.getData();
                            Log.i("LazyLoadFragment", "onResponse: " + myInfoBean.getData().toString());
                            tvName.setText(myInfoBean.getData().getRealName());
                            code = myInfoBean.getData().getRecommendCode();
                            ratingXing.setRating(myInfoBean.getData().getUserScore());
                            userIntegral = myInfoBean.getData().getUserIntegral();
                            userPrice = myInfoBean.getData().getUserPrice();

                            int orderNum = myInfoBean.getData().getOrderNum();


                            int msgNum = myInfoBean.getData().getMsgNum();
                            // A null invitation code hides the label. Otherwise the code is shown
                            // after a prefix; for example, code "AB12" shows as "邀请码：AB12".
                            if (code != null) {
                                tvYaoQingMa.setText("邀请码：" + code);
                            } else {
                                tvYaoQingMa.setVisibility(View.GONE);

                            }
                            // The badge is hidden for zero messages. A count of 3 shows "3", with
                            // the int turned into text by concatenation.
                            if (msgNum == 0) {
                                tvMsgNum.setVisibility(View.GONE);
                            } else {
                                tvMsgNum.setVisibility(View.VISIBLE);
                                tvMsgNum.setText(msgNum + "");
                            }

                            // A null balance falls back to "0 元"; "12.5" shows as "12.5元".
                            if (userPrice != null) {
                                tvMoney.setText(userPrice + "元");
                            } else {
                                tvMoney.setText("0 元");
                            }
                            // The order count is always shown; 4 becomes "4 单".
                            tvOrderNum.setText(orderNum + " 单");

                            MyInfoBean.DataBean data = myInfoBean.getData();
                            // The label is made visible first. Of the branches below, only status
                            // 30 hides it again.
                            tvStatus.setVisibility(View.VISIBLE);
                            // 认证状态：0 未申请，30 隐藏提示，40 认证失败，其余为认证中
                            if (data.getUserAuthenticationStatus() == 0) {
                                tvStatus.setVisibility(View.VISIBLE);

                                tvStatus.setText("成为平台师傅");

                            } else if (data.getUserAuthenticationStatus() == 30) {
                                tvStatus.setVisibility(View.GONE);

                            } else if (data.getUserAuthenticationStatus() == 40) {
                                tvStatus.setVisibility(View.VISIBLE);
                                tvStatus.setText("认证失败,重新认证");

                            } else {
                                tvStatus.setVisibility(View.VISIBLE);

                                tvStatus.setText("认证中");

                            }


                        }
                    }
                });
    }

    /**
     * Also applies the status bar style. The grid has three columns, so the buttons fill rows of
     * three in the adapter's order.
     */
    private void initAdapter() {
        initImmersionBar();
        adapter = new MeBtnAdapter(getActivity());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        meRecyBtn.setLayoutManager(gridLayoutManager);
        meRecyBtn.setAdapter(adapter);
        // With focus and nested scrolling turned off, the grid does not take focus or take part in
        // nested scrolling with an enclosing scrolling parent.
        meRecyBtn.setFocusable(false);
        meRecyBtn.setNestedScrollingEnabled(false);
        adapter.setOnBtnClickListener(new MeBtnAdapter.OnClickListener() {
            @Override
            public void onBtnListener(int posion) {
                // Positions are fixed indices into the adapter's button list, so reordering the
                // adapter's buttons changes what each tap opens.
                switch (posion) {
                    case 0:
                        startActivity(new Intent(getActivity(), NoteBookActivity.class));
                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), PeiXunActivity.class);
                        // Passes "2" as the "type" extra to PeiXunActivity.
                        intent1.putExtra("type", "2");
                        startActivity(intent1);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), KeFuActivity.class));
                        break;
                    case 3:
                        // SaveUserWXInfo.type is a static field, so the value 1 stays set for the
                        // whole process after a share is started here.
                        SaveUserWXInfo.type = 1;
                        // The dialog gets a base link and calls back with a url for the target the
                        // user picks.
                        DialogUtils.showSharedDialog(getActivity(), "http://share.example/", new DialogUtils.SharedListener() {
                            @Override
                            public void sharedToWXFriend(String url) {
                                // A session share uses the invitation code as its description and
                                // the R.mipmap.desk bitmap as its thumbnail.
                                sendToWeiXin("示例平台", url, code, BitmapFactory.decodeResource(getResources(), R.mipmap.desk), SendMessageToWX.Req.WXSceneSession);

                            }

                            @Override
                            public void sharedToWXFriendCircle(String url) {
                                sendToWeiXin("示例平台", url, code, BitmapFactory.decodeResource(getResources(), R.mipmap.desk), SendMessageToWX.Req.WXSceneTimeline);

                            }

                            @Override
                            public void sharedToWXCollect(String url) {
                                // A favourites share uses a fixed title and description and the
                                // launcher icon instead of the invitation code.
                                sendToWeiXin("微信分享", url, "我是微信分享", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), SendMessageToWX.Req.WXSceneFavorite);

                            }

                            @Override
                            public void sharedToQQFriend(String url) {
                                // A QQ friend share ignores the url from the dialog; it sends a
                                // fixed page address and image address with flag 2.
                                shareToQQ("演示应用", "我是QQ好友",
                                        "http://5b0988e595225.cdn.sohucs.com/images/20190727/2a790d67613e4e45801dc1e30a8d6885.jpeg", "http://203.0.113.10:8080/commonImg/stop_car_app_logo.png", 2);

                            }

                            @Override
                            public void sharedToSina(String url) {

                            }

                            @Override
                            public void sharedToQQZone(String url) {
                                // A Qzone share uses the dialog's url with flag 1.
                                shareToQQ("演示应用", "描述", url, "http://203.0.113.10:8080/commonImg/stop_car_app_logo.png", 1);

                            }
                        });
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), JiangChengActivity.class));

                        break;

                    case 5:
                        Intent intent = new Intent(getActivity(), MyIntegralActivity.class);
                        // May be null if no profile reply has arrived yet.
                        intent.putExtra("userIntegral", userIntegral);
                        startActivity(intent);
                        break;

                    case 6:
                        Intent intent2 = new Intent(getActivity(), CompleteUserLocationActivity.class);
                        intent2.putExtra("title", "常驻地址");
                        startActivity(intent2);
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), BanBenAcyivity.class));
                        break;
                    case 8:
                        // The token is removed first, so a later profile request goes out without
                        // it. The new-task and clear-task flags drop this screen from the back
                        // stack, so Back from login cannot return here.
                        SharePreUtil.remove(getActivity(), "token");
                        Intent intent3 = new Intent(getActivity(), LoginActivity.class);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent3);
                        break;

                }
            }
        });

    }

    /**
     * ButterKnife routes clicks on these six views to this method, and it switches on the view id.
     */
    @OnClick({R.id.img_heard, R.id.img_set, R.id.img_msg, R.id.layout_wallet, R.id.layout_order, R.id.tvStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_heard:
                // An avatar tap starts the permission → picker → upload chain.
                getPermission();
                break;
            case R.id.img_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.img_msg:
                startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
            case R.id.layout_wallet:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.layout_order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.tvStatus:
                Intent intent1 = new Intent(getActivity(), RegSuccessActivity.class);
                // Forwards the status from the last profile reply.
                intent1.putExtra("userAuthenticationStatus", userData.getUserAuthenticationStatus());
                startActivity(intent1);
                break;

        }
    }


    /**
     * Layout id handed to LazyLoadFragment for inflation.
     */
    @Override
    protected int setContentView() {
        return R.layout.fragment_me;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view. Binding happens right after, so the @BindView fields
        // are null before this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound view references.
        unbinder.unbind();

    }


    /**
     * 设置状态栏
     */

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        // White, half-transparent status and navigation bars with dark status bar text. The
        // keyboard pans the window instead of resizing it, and the content fits the system
        // windows.
        mImmersionBar.statusBarColor(R.color.white)
                .barAlpha(0.5f)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    /**
     * 微信分享
     */
    private void initWx() {

        // The app id is registered with WeChat after the client is created, and sendToWeiXin uses
        // this client for its requests.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

    }

    /**
     * Qq分享
     */

    private void initQQ() {
        // Creates the QQ client. The listener receives the result of each shareToQQ call.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        listener = new BaseUIListener(getActivity());
    }

    /**
     * Wraps url in a webpage message with the given title, description and thumbnail. type is the
     * WeChat scene: session, timeline or favourite, as the dialog callbacks pass it.
     */
    public void sendToWeiXin(String title, String url, String describe, Bitmap bitmap, int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = describe;
        msg.setThumbImage(bitmap);
        //构造一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so requests made at
        // different moments carry different ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * The bitmap parameter is an image address, not a bitmap, and is sent as the QQ image URL.
     * type is sent as the extra int flag; callers pass 1 for Qzone and 2 for friends.
     */
    public void shareToQQ(String title, String desc, String shareUrl, String bitmap, int type) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, bitmap);
        // The app name shown in the QQ share card comes from the app_name string resource.
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getString(R.string.app_name));
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, type);

        mTencent.shareToQQ(getActivity(), params, listener);
    }

    //========================拍照上传头像

    /**
     * 获取拍照权限
     */

    private void getPermission() {
        // RxPermissions emits true only when all three permissions are granted; a single denial
        // emits false.
        RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean o) {

                if (o) {
                    getImg();
                } else {
                    // The toast is shown on any denial, including denial of a storage permission.
                    Toast.makeText(getActivity(), "没有摄像头权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取照片
     */

    private void getImg() {
        // The picker uses this loader to draw its thumbnails with Glide.
        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .into(imageView);
            }
        };

        // Multi-select is on but capped at one image, so the result list holds at most one path.
        // The camera entry is offered, cropping is skipped, and earlier selections are not kept.
        ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(getActivity(), loader)
                .multiSelect(true)
                .maxNum(1)
                .btnText("确定")     // 确定按钮文字
                .btnTextColor(Color.WHITE)// 确定按钮文字颜色
                .title("Images")  // 标题
                .titleColor(Color.WHITE)// 标题颜色
                .rememberSelected(false)

                .needCrop(false)
                .needCamera(true)
                .build(), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's request code with an OK result and non-null data is handled; a
        // cancelled picker changes nothing.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns its paths under "result". Only the first path is used, because
            // maxNum is 1.
            List<String> imagePaths = data.getStringArrayListExtra("result");
            // The local image is shown as a circle at once, before the upload finishes.
            GlideUtils.LoadCircleImage(getActivity(), imagePaths.get(0), imgHeard);
            heardUrl = imagePaths.get(0);
            sendHeadIv(heardUrl);
        }
    }

    /**
     * 上传头像
     */

    private void sendHeadIv(String heardUrl) {
        // The picked file is compressed with CompressHelper, then sent as multipart part "img"
        // together with a plain body "0". The server replies with the new avatar address.
        File file = new File(heardUrl);
        File realImg = CompressHelper.getDefault(getActivity()).compressToFile(file);
        // The part is labelled image/png whatever format the compressed file has.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), realImg);
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", realImg.getName(), requestFile);
        RequestBody descriptionBody = RequestBody.create(null, "0");

        RetrofitService httpService = RetrofitHelper.getInstance().create(RetrofitService.class);
        httpService.updateImg(descriptionBody, body).enqueue(new MyCallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e("chen", "请求成功——图片——" + response);
                // The answer can come after the fragment has detached; it is then dropped.
                if (getActivity() == null) return;
                UpdateImgBean updateImgBean = new Gson().fromJson(response, UpdateImgBean.class);
                // On code "200" the returned address is saved under "imgUrl", the same key
                // lazyLoad reads, so the next first load shows the new avatar straight away.
                if (updateImgBean.getCode().equals("200")) {
                    String imgUrl = updateImgBean.getData();
                    SharePreUtil.saveString(getActivity(), "imgUrl", imgUrl);
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(imgUrl)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(imgHeard) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =

                                            RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    imgHeard.setImageDrawable(circularBitmapDrawable);
                                }
                            });

                }
            }

            @Override
            public void onFail(String error) {
                // A failed upload is only logged. The local image stays on screen, but the stored
                // address is left unchanged.
                Log.e("chen", "请求失败——图片——" + error);

            }
        });
    }
}
