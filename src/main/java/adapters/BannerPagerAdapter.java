/*
 * Supplies ViewPager pages, one per entry in urls, each a freshly inflated layout whose banner
 * image Glide loads and whose height is set to 40% of the screen width. The pager calls
 * instantiateItem to build a page and destroyItem to remove it. The page view itself is the key
 * object returned to the pager, which is why isViewFromObject compares by identity.
 */
package adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.kalyanmatka.matka.R;

public final class BannerPagerAdapter extends PagerAdapter {
    public final Context context;
    public final String[] urls;

    public BannerPagerAdapter(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public final int getCount() {
        return urls.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Context context = this.context;
        // Inflated with no parent; the page joins the container only at addView below.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493054, null);
        ShapeableImageView banner = (ShapeableImageView) view.findViewById(R.id.banner);
        // DiskCacheStrategy.ALL keeps images on disk, so a page rebuilt after destroyItem can load
        // from cache instead of the network.
        Glide.with(context)
                .load(this.urls[position])
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(banner);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Height is 0.4 times the screen width, truncated to an int: a 1080-pixel-wide display
        // gives 432-pixel banners. It is set before the view is attached, so the first layout pass
        // already uses it.
        double d = 0.4d * width;
        banner.getLayoutParams().height = (int) d;
        // Inserted at index 0; the pager finds pages through isViewFromObject, not by child order.
        container.addView(view, 0);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }
}
