/*
 * Backs an image picker grid whose dataList holds the chosen images followed by at most one
 * add-button entry. Each change (add, add many, remove or clear) first edits the image entries and
 * then calls updateAddButton. That method drops any add-button entries and appends a fresh one at
 * the end while fewer than maxCount images are present. Every change ends with a full
 * notifyDataSetChanged. Image rows load their picture and may show a delete button that reports to
 * the item listener and removes the row. The add row reports the current image count to its own
 * listener.
 */
package com.rentenex.vvdig.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.databinding.ItemImagePickerBinding;
import com.rentenex.vvdig.model.ImageItem;
import com.rentenex.vvdig.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view types tell image rows from the single trailing add row. Both types inflate the
     * same layout and differ only in how they are bound.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_ADD = 1;

    private Context mContext;
    private List<ImageItem> dataList;
    private OnAddButtonClickListener onAddButtonClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to 9. The add button is present only while the image count is below this limit.
     */
    private int maxCount = 9;
    // 是否显示删除按钮
    private boolean showDelete = true;

    /**
     * The list starts holding only the add button, since 0 images is below the default limit of 9.
     */
    public ImagePickerAdapter(Context context) {
        this.mContext = context;
        this.dataList = new ArrayList<>();
        updateAddButton();
    }

    /**
     * With a maxCount of 0 or less, the list starts empty and no add button is shown.
     */
    public ImagePickerAdapter(Context context, int maxCount, boolean showDelete) {
        this.mContext = context;
        this.maxCount = maxCount;
        this.showDelete = showDelete;
        this.dataList = new ArrayList<>();
        updateAddButton();
    }

    @Override
    public int getItemViewType(int position) {
        // The bounds check keeps an out-of-range position from throwing; such a position falls
        // back to TYPE_NORMAL.
        if (position < dataList.size() && dataList.get(position).isAddButton()) {
            return TYPE_ADD;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImagePickerBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.item_image_picker, parent, false);

        if (viewType == TYPE_ADD) {
            return new AddButtonViewHolder(binding);
        } else {
            return new ImageViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageItem imageItem = getImageItem(position);
            if (imageItem != null) {
                ((ImageViewHolder) holder).bind(imageItem, position);
            }
        } else if (holder instanceof AddButtonViewHolder) {
            ((AddButtonViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // 现在dataList中已经包含了添加按钮，所以直接返回数据列表大小
        return dataList.size();
    }

    /**
     * Counts image entries only, excluding the add button; updateAddButton compares this count
     * against maxCount.
     */
    public int getImageCount() {
        int count = 0;
        for (ImageItem item : dataList) {
            if (!item.isAddButton()) {
                count++;
            }
        }
        return count;
    }

    public List<ImageItem> getImages() {
        List<ImageItem> images = new ArrayList<>();
        for (ImageItem item : dataList) {
            if (!item.isAddButton()) {
                images.add(item);
            }
        }
        return images;
    }

    /**
     * Image entries with a null or empty URL are left out, so this list can be shorter than
     * getImageCount.
     */
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        for (ImageItem item : dataList) {
            if (!item.isAddButton()) {
                if (item.getImageUrl() != null && !item.getImageUrl().isEmpty()) {
                    urls.add(item.getImageUrl());
                }
            }
        }
        return urls;
    }

    /**
     * Does not call updateAddButton, so the add button appears or disappears only at the next add,
     * remove or clear.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void addImage(String url) {
        ImageItem imageItem = new ImageItem();
        imageItem.setImageUrl(url);
        // 找到添加按钮的位置，在其之前插入
        int addButtonIndex = -1;
        // Inserting before the add button keeps the button last. If there is no button because the
        // limit was reached, the image is appended to the end instead.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isAddButton()) {
                addButtonIndex = i;
                break;
            }
        }
        // Example with maxCount 9: with 8 images plus the button, the new image goes to index 8.
        // updateAddButton then counts 9 images and drops the button, leaving 9 rows.
        if (addButtonIndex >= 0) {
            dataList.add(addButtonIndex, imageItem);
        } else {
            dataList.add(imageItem);
        }
        // 确保添加按钮存在
        updateAddButton();
        notifyDataSetChanged();
    }

    public void addImages(List<String> urls) {
        List<ImageItem> newItems = new ArrayList<>();
        for (String url : urls) {
            ImageItem imageItem = new ImageItem();
            imageItem.setImageUrl(url);
            newItems.add(imageItem);
        }
        // 找到添加按钮的位置，在其之前插入
        int addButtonIndex = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isAddButton()) {
                addButtonIndex = i;
                break;
            }
        }
        // All URLs are inserted with no check against maxCount, so the image count can go past it;
        // the add button is then simply left off.
        if (addButtonIndex >= 0) {
            dataList.addAll(addButtonIndex, newItems);
        } else {
            dataList.addAll(newItems);
        }
        // 确保添加按钮存在
        updateAddButton();
        notifyDataSetChanged();
    }

    public void removeImage(int position) {
        // Positions past the end and the add-button row are ignored. Removing an image from a full
        // list brings the add button back.
        if (position < dataList.size() && !dataList.get(position).isAddButton()) {
            dataList.remove(position);
            // 确保添加按钮存在
            updateAddButton();
            notifyDataSetChanged();
        }
    }

    public void clearImages() {
        // Clearing also removes the add button, which updateAddButton then adds again when
        // maxCount is above 0.
        dataList.clear();
        // 确保添加按钮存在
        updateAddButton();
        notifyDataSetChanged();
    }

    public List<ImageItem> getSelectedImages() {
        List<ImageItem> selectedImages = new ArrayList<>();
        for (ImageItem item : dataList) {
            if (!item.isAddButton()) {
                selectedImages.add(item);
            }
        }
        return selectedImages;
    }

    private ImageItem getImageItem(int position) {
        if (position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnAddButtonClickListener(OnAddButtonClickListener listener) {
        this.onAddButtonClickListener = listener;
    }

    private void updateAddButton() {
        // 移除所有现有的添加按钮项
        dataList.removeIf(ImageItem::isAddButton);

        // 如果图片数量未达到最大值，则添加一个添加按钮
        if (getImageCount() < maxCount) {
            // The button is appended after all images, so after every change it is the last entry.
            ImageItem addButtonItem = new ImageItem();
            addButtonItem.setAddButton(true);
            dataList.add(addButtonItem);
        }
    }

    public void addLocalImage(String localPath) {
    }

    public interface OnItemClickListener {
        void onDeleteClick(int position, ImageItem item);
    }

    public interface OnAddButtonClickListener {
        void onAddButtonClick(int currentCount);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ItemImagePickerBinding binding;

        ImageViewHolder(ItemImagePickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ImageItem item, int position) {
            // Load image
            String url = item.getImageUrl();
            // Any URL not starting with "https" is treated as relative and gets a fixed base
            // address prepended.
            if (!url.startsWith("https")) {
                url = "https://www.picker-assets.example/" + url;
            }
            GlideUtils.INSTANCE.loadRoundImage(mContext, url, binding.ivImage, 5, 0, 0);
            // 设置删除按钮可见性
            binding.ivDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);

            // Delete button click listener
            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener sees the item before it is removed, together with the
                        // position captured when this row was bound.
                        onItemClickListener.onDeleteClick(position, item);
                    }
                    removeImage(position);
                }
            });
        }
    }

    class AddButtonViewHolder extends RecyclerView.ViewHolder {
        private ItemImagePickerBinding binding;

        AddButtonViewHolder(ItemImagePickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind() {
            // Set add button image
            binding.ivImage.setImageResource(R.mipmap.add_file_icon);
            // CENTER_INSIDE fits the add icon inside the cell without cropping it.
            binding.ivImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Hide delete button for add button
            binding.ivDelete.setVisibility(View.GONE);

            // Click listener for add button
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddButtonClickListener != null) {
                        // Passes the number of images, not counting the add row, so the caller can
                        // work out how many more fit under maxCount.
                        onAddButtonClickListener.onAddButtonClick(getImageCount());
                    }
                }
            });
        }
    }
}
