// Stand-in for XPopup's ImageViewerPopupView (not served): the images of urls (loaded with Glide) in a
// pager on black, starting at position, with "n/total" and a save button under them; save() stores the
// image on show in the media store. srcView, srcRect and markerProvider are kept as given.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    public List<Object> urls = new ArrayList<>();
    public int position;
    public ImageView srcView;
    public Rect srcRect;
    public Object markerProvider;
    protected ViewPager pager;
    protected TextView tvPagerIndicator;
    protected TextView tvSave;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createDefaultContent() {
        FrameLayout box = new FrameLayout(getContext());
        box.setBackgroundColor(0xFF000000);
        pager = new ViewPager(getContext());
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                // A plain ImageView, so pages cannot be pinch-zoomed or dragged down to close,
                // unlike XPopup's viewer.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setTag(index);
                image.setOnClickListener(v -> dismiss());
                // Loads with Glide directly, where XPopup loads through the XPopupImageLoader
                // given to the viewer.
                Glide.with(container.getContext()).load(urls.get(index)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                position = selected;
                showIndicator();
            }
        });
        box.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvPagerIndicator = new TextView(getContext());
        tvPagerIndicator.setTextColor(0xFFFFFFFF);
        box.addView(tvPagerIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        tvSave = new TextView(getContext());
        tvSave.setTextColor(0xFFFFFFFF);
        tvSave.setText("保存");
        tvSave.setOnClickListener(v -> save());
        box.addView(tvSave, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        return box;
    }

    @Override
    FrameLayout.LayoutParams implLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public BasePopupView show() {
        // The viewer opens at once, without the enter animation from srcView and srcRect that
        // XPopup plays.
        BasePopupView shown = super.show();
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(position, false);
        showIndicator();
        return shown;
    }

    private void showIndicator() {
        tvPagerIndicator.setText(urls.size() > 1 ? (position + 1) + "/" + urls.size() : "");
    }

    /** Stores the image on show in the media store. */
    protected void save() {
        View shown = pager.findViewWithTag(position);
        Drawable drawable = shown instanceof ImageView ? ((ImageView) shown).getDrawable() : null;
        if (drawable instanceof BitmapDrawable) {
            // Saves on the calling thread with no storage permission request and no message
            // afterwards, unlike XPopup.
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                    ((BitmapDrawable) drawable).getBitmap(), String.valueOf(urls.get(position)), null);
        }
    }
}
