/*
 * Shows a dialog with a version number and description taken from a serialized bean in the
 * fragment arguments. On confirm, it swaps the confirm layout for a progress layout and starts an
 * APK download through the azhon DownloadManager, with the fragment itself as the download
 * listener. Progress callbacks update the percentage bar while the view still exists. When the
 * download finishes, it installs the file using the application context captured at confirm time,
 * then dismisses itself.
 */
package com.misanix.overman.activity.overman.mebtn

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.dialog.NumberProgressBar
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.utils.ApkUtil
import com.azhon.appupdate.utils.Constant
import com.misanix.overman.R
import com.misanix.overman.bean.AppVersionBean

import java.io.File

class AppUpdateDialogFragment : AppCompatDialogFragment(), View.OnClickListener,
    OnDownloadListener {
    var appVersionBean: AppVersionBean.DataBean? = null

    private var apk: File? = null

    private var installContext: Context? = null

    companion object {

        /**
         * When data is null no arguments are set, so onActivityCreated finds no bean and leaves
         * the version and description views as inflated.
         */
        fun newInstance(data: AppVersionBean.DataBean?): AppUpdateDialogFragment {
            var dialogFragment = AppUpdateDialogFragment()
            data?.apply {
                val bundle = Bundle()
                bundle.putSerializable("bean", data)

                dialogFragment.arguments = bundle
            }
            return dialogFragment
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_app_update, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reads the bean back under the same "bean" key that newInstance writes; requireView is
        // safe here only because onCreateView has already returned the layout.
        appVersionBean = arguments?.getSerializable("bean") as AppVersionBean.DataBean?
        appVersionBean?.apply {
            requireView().findViewById<TextView>(R.id.tvVersion).text = appVersionNum
            requireView().findViewById<TextView>(R.id.tvDesc).text = appVersionDesc
        }

        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvBackgroundUpdate).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 让对话框外部的触摸事件传递给后面的窗口
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            // A transparent window background removes the default dialog frame, so only the
            // inflated layout's own background shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.tvCancel || id == R.id.tvBackgroundUpdate) {
            dismiss()
        } else if (id == R.id.tvConfirm) {
            requireView().findViewById<LinearLayout>(R.id.updateConfirmLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.updateProgressLayout).visibility = View.VISIBLE
            // The application context is stored so that done can still install after the fragment
            // is detached, when requireContext would throw.
            installContext = requireContext().applicationContext
            val configuration = UpdateConfiguration()
                    //输出日志
                    .setEnableLog(true)
                    //设置下载过程的监听
                    .setOnDownloadListener(this)

            // The URL comes from the bean, so a dialog created without data passes a null URL to
            // the manager.
            DownloadManager.getInstance(activity)
                    .setApkName("示例应用.apk")
                    .setApkUrl(appVersionBean?.appUrl)
                    .setSmallIcon(R.mipmap.desk2)
                    .setConfiguration(configuration)
                    .download()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 准备开始下载
     */
    override fun start() {

    }

    /**
     * 下载中
     */
    override fun downloading(max: Int, progress: Int) {
        // Progress may arrive after the dialog is dismissed and its view destroyed; with no view
        // there is nothing to update.
        if (view?.findViewById<NumberProgressBar>(R.id.numberProgressBar) == null) return
        // A max of -1 skips the update; otherwise the percentage truncates, e.g. 1 of 3 gives
        // 33.33 and sets 33, while 512 of 2048 sets 25.
        if (max != -1) {
            requireView().findViewById<NumberProgressBar>(R.id.numberProgressBar).progress = ((progress.toDouble() / max) * 100).toInt()
        }
    }

    /**
     * 下载完成
     */
    override fun done(apk: File?) {
        this.apk = apk
        // Installs before dismissing; isAdded skips dismissal once the fragment is gone, and the
        // state-loss variant allows dismissing after state has been saved.
        ApkUtil.installApk(installContext, Constant.AUTHORITIES, apk)
        if (isAdded) dismissAllowingStateLoss()
    }

    /**
     * 下载取消
     */
    override fun cancel() {

    }

    /**
     * 下载失败
     */
    override fun error(e: Exception?) {

    }

}
