/*
 * Picks gallery images through PictureSelector, with optional uCrop cropping, and reports the
 * chosen local paths to a callback. pictureOpen first checks media read permission. Without it,
 * pictureOpen shows the storage explanation dialog and forwards that dialog's events to an
 * optional listener. On agreement, it requests the media permissions through XXPermissions before
 * opening the gallery. open registers a one-shot result launcher per call, so results arrive
 * without onActivityResult. openCrop is a separate path that starts uCrop directly.
 */
package com.rentenex.vvdig.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.rentenex.vvdig.ui.view.PermissionsNotificationDialog
import com.yalantis.ucrop.UCrop

/**
 * 相册选图（PictureSelector，可选 uCrop 裁剪）与单图裁剪
 */
object UCropUtils {

    /**
     * 打开相册，回调 (是否选到图片, 图片本地路径)；裁剪过的图片返回裁剪后的路径
     */
    fun pictureOpen(activity: AppCompatActivity, isMultiple: Boolean, isCrop: Boolean, callBack: (Boolean, List<String>) -> Unit) {
        // Same flow with no listener for the explanation dialog's events.
        pictureOpen(activity, isMultiple, isCrop, callBack, null)
    }

    /**
     * 没有读取图片权限时先弹权限说明，同意后申请权限再打开相册；permissionsCallBack 收到说明弹窗的各个事件
     */
    fun pictureOpen(
        activity: AppCompatActivity, isMultiple: Boolean, isCrop: Boolean, callBack: (Boolean, List<String>) -> Unit,
        permissionsCallBack: PermissionsNotificationDialog.PermissionsCallBack?
    ) {
        // With permission already held, the explanation dialog is skipped and no dialog events are
        // sent.
        if (PermissionUtils.hasReadMediaPermissions(activity)) {
            open(activity, isMultiple, isCrop, callBack)
            return
        }
        PermissionsNotificationDialog.showPermissionNotification(activity, "storage", object : PermissionsNotificationDialog.PermissionsCallBack {
            override fun onAgreeCallBack() {
                permissionsCallBack?.onAgreeCallBack()
                // The agree event is forwarded before the system permission request starts.
                XXPermissions.with(activity).permissions(PermissionUtils.getAllMediaPermissions()).request(object : OnPermissionCallback {
                    override fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>) {
                        // If any permission is denied, only a toast is shown and callBack is never
                        // invoked.
                        if (deniedList.isEmpty()) open(activity, isMultiple, isCrop, callBack) else ToastUtils.showShort("未获得读取图片权限")
                    }
                })
            }

            override fun onDisagreedCallBack() {
                // Declining only forwards the event; the gallery is not opened and callBack is not
                // invoked.
                permissionsCallBack?.onDisagreedCallBack()
            }

            override fun onDismiss() {
                permissionsCallBack?.onDismiss()
            }

            override fun onShow() {
                permissionsCallBack?.onShow()
            }
        })
    }

    private fun open(activity: AppCompatActivity, isMultiple: Boolean, isCrop: Boolean, callBack: (Boolean, List<String>) -> Unit) {
        // lateinit lets the result lambda refer to the launcher it belongs to, so it can
        // unregister itself.
        lateinit var launcher: ActivityResultLauncher<android.content.Intent>
        // Registering directly on activityResultRegistry works at any lifecycle point, unlike
        // registerForActivityResult. The nanoTime suffix gives each call its own key, so
        // overlapping picks do not clash.
        launcher = activity.activityResultRegistry.register("pictureOpen#" + System.nanoTime(), ActivityResultContracts.StartActivityForResult()) {
            // Launchers registered this way are not tied to a lifecycle, so each one removes
            // itself on its first result.
            launcher.unregister()
            // A cancelled pick, or one with no data, gives an empty list, so callBack receives
            // false.
            val paths = if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                // A cropped item gives cutPath; otherwise realPath is used, falling back to path
                // when realPath is null.
                PictureSelector.obtainMultipleResult(it.data).map { media -> if (media.isCut) media.cutPath else media.realPath ?: media.path }
            } else emptyList()
            callBack(paths.isNotEmpty(), paths)
        }
        // Images only, camera tile hidden, at most 9 in multiple mode, cropping per isCrop; the
        // result goes to the launcher above.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine)
            .selectionMode(if (isMultiple) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
            .maxSelectNum(9)
            .isCamera(false)
            .isEnableCrop(isCrop)
            .forResult(launcher)
    }

    /**
     * 用 uCrop 裁剪单张图片，结果在 onActivityResult 的 UCrop.REQUEST_CROP 中返回
     */
    fun openCrop(activity: AppCompatActivity, source: Uri, destination: Uri) {
        UCrop.of(source, destination).start(activity)
    }

    /**
     * Glide loader for PictureSelector. The long-image variant ignores longImageView and callback
     * and loads into the plain ImageView. Folder and grid thumbnails are centre-cropped.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }
    }
}
