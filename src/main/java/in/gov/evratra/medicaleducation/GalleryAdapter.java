/*
 * Backs a ViewPager with plain ImageViews: the pager asks instantiateItem for a page, which adds a
 * Glide-loaded view to the container and returns that view as the page key, and destroyItem
 * removes it again.
 */
package in.gov.evratra.medicaleducation;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One page per drawable id in img, each an ImageView that Glide loads.
 */
class GalleryAdapter extends PagerAdapter {

    private Context context;
    private int[] img;

    GalleryAdapter(Context context, int[] img) {
        this.context = context;
        this.img = img;
    }

    @Override
    public int getCount() {
        return img.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key that instantiateItem returns is the view itself, so an identity comparison
        // matches a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(img[position]).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
