/*
 * Shows one CropImageView per image source and loads each source as a bitmap through Glide. When
 * the source string names an existing local file, the bitmap is straightened using the file's EXIF
 * orientation. The isCrop flag, fixed at construction, decides whether the bitmap is handed to the
 * view for cropping or only displayed. The adapter also keeps a position-keyed map of the crop
 * views currently bound, which getAllCropImageViews turns into a list, and recycled views are
 * removed from that map.
 */
package com.rentenex.vvdig.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rentenex.vvdig.R;
import com.rentenex.vvdig.databinding.AdapterImageCropBinding;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.pqpo.smartcropperlib.callBack.DragCallBack;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * 裁切
 */
public class ImaeCropImageAdapter extends RecyclerView.Adapter<ImaeCropImageAdapter.MyHolder> {

    private Context mContext;
    private List<Object> imgUrls;
    private CropCallBack callBack;
    private final boolean isCrop;
    private DragCallBack dragCallBack;
    /**
     * Maps an adapter position to the crop view bound there. onBindViewHolder fills it and
     * onViewRecycled prunes it, so it holds only views that have not been recycled since they were
     * bound.
     */
    private SparseArray<CropImageView> allCropViews = new SparseArray<>();

    public void setDragCallBack(DragCallBack dragCallBack) {
        this.dragCallBack = dragCallBack;
    }

    public CropCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CropCallBack callBack) {
        this.callBack = callBack;
    }

    public ImaeCropImageAdapter(Context mContext, List<Object> imgUrls, boolean isCrop) {
        this.mContext = mContext;
        this.imgUrls = imgUrls;
        this.isCrop = isCrop;
    }

    @NonNull
    @NotNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        AdapterImageCropBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_image_crop, parent, false);
        return new MyHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyHolder holder, int position) {
        // Putting a view under a position replaces any view recorded earlier for that same
        // position.
        allCropViews.put(position, holder.binding.ivCrop);
        holder.binding.ivCrop.setDragCallBack(dragCallBack);

        Object imgUrl = imgUrls.get(position);
        // A reused holder may still have a request pending for its previous image. Clearing it
        // first stops that older bitmap from arriving after the new one and overwriting this row.
        if (holder.loadTarget != null) {
            Glide.with(mContext).clear(holder.loadTarget);
        }
        holder.loadTarget = Glide.with(mContext).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource,
                                        @Nullable Transition<? super Bitmap> transition) {
                // The source is passed to the helper as a string. Sources that are not local file
                // paths fail the existence check and are shown exactly as Glide decoded them.
                Bitmap rotatedBitmap = getRotatedBitmapFromLocalPath(resource, imgUrl.toString());
                if (isCrop) {
                    holder.binding.ivCrop.setImageToCrop(rotatedBitmap);
                } else {
                    holder.binding.ivCrop.setImage(rotatedBitmap);
                }
            }
        });
        holder.binding.ivCrop.crop();
    }

    @Override
    public void onViewRecycled(@NonNull MyHolder holder) {
        super.onViewRecycled(holder);
        // 从列表中移除不存在的视图
        for (int i = 0; i < allCropViews.size(); i++) {
            if (allCropViews.valueAt(i) == holder.binding.ivCrop) {
                allCropViews.removeAt(i);
                break;
            }
        }
    }

    public List<CropImageView> getAllCropImageViews() {
        // Returns a new list ordered by ascending position, since SparseArray iterates its entries
        // in sorted key order.
        List<CropImageView> views = new ArrayList<>();
        for (int i = 0; i < allCropViews.size(); i++) {
            views.add(allCropViews.valueAt(i));
        }
        return views;
    }

    @Override
    public int getItemCount() {
        return imgUrls != null ? imgUrls.size() : 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private AdapterImageCropBinding binding;
        private SimpleTarget<Bitmap> loadTarget;

        public MyHolder(@NonNull @NotNull AdapterImageCropBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface CropCallBack {
        void onCropCall(CropImageView cropImageView);
    }

    private Bitmap getRotatedBitmapFromLocalPath(Bitmap originalBitmap, String localPath) {
        try {
            // 如果路径以"file://"开头，需要去掉这部分
            if (localPath.startsWith("file://")) {
                localPath = localPath.substring(7);
            }

            File imageFile = new File(localPath);
            if (!imageFile.exists()) {
                return originalBitmap;
            }

            // 获取图片的旋转角度
            int rotationAngle = getExifRotationFromFile(imageFile);
            // Example: ORIENTATION_ROTATE_90 gives 90, so a 4000x3000 bitmap comes back as
            // 3000x4000, turned clockwise. An angle of 0 returns the original bitmap untouched.
            if (rotationAngle != 0) {
                // 创建矩阵进行旋转
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationAngle);

                // 创建旋转后的bitmap
                Bitmap rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                        originalBitmap.getWidth(), originalBitmap.getHeight(),
                        matrix, true);

                // 原来的bitmap由Glide管理，不在此释放
                return rotatedBitmap;
            } else {
                return originalBitmap;
            }
        } catch (Exception e) {
            // Any failure, such as a path that cannot be opened, falls back to the unrotated
            // bitmap so the image is still shown.
            e.printStackTrace();
            return originalBitmap;
        }
    }

    /**
     * 从文件中获取EXIF信息中的旋转角度
     */
    private int getExifRotationFromFile(File imageFile) {
        try {
            ExifInterface exifInterface = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotations map to an angle. Mirrored, transposed, undefined or
            // missing orientations all give 0 and leave the bitmap as it is.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF data cannot be read is treated as unrotated.
            e.printStackTrace();
            return 0;
        }
    }

}
