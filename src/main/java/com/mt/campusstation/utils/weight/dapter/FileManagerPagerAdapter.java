package com.mt.campusstation.utils.weight.dapter;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.MImageView;
import com.mt.campusstation.utils.weight.RoundProgressBar;
import com.mt.campusstation.utils.weight.entity.FileEntity;

import java.util.ArrayList;

public class FileManagerPagerAdapter extends PagerAdapter {
	private ArrayList<FileEntity> entities;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Starts at (0, 0) and is never changed here; getmPoint returns this same instance.
	 */
	private Point mPoint = new Point(0, 0);

	public FileManagerPagerAdapter(Context context,
			ArrayList<FileEntity> entities, ViewPager customGallery) {
		this.context = context;
		this.entities = entities;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// One page per entity; the list is the caller's own, so changes to it need
		// notifyDataSetChanged.
		return entities.size();
	}

	public Point getmPoint() {
		return mPoint;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// A new page view is inflated for every position with no reuse; it is inflated without a
		// parent and added to the container below.
		final View convertView = inflater
				.inflate(R.layout.file_manager_item, null);
		final MImageView mImageView = (MImageView) convertView
				.findViewById(R.id.gallery_item_iv);
		final RoundProgressBar mGalleryItemPB = (RoundProgressBar) convertView
				.findViewById(R.id.galleryItemPB);
		final ImageView playIV = (ImageView) convertView
				.findViewById(R.id.playIV);
		entities.get(position).getPath();
		// Loading waits for the measure callback, so it starts only once the image view has a
		// size.
		mImageView.setOnMeasureListener(new MImageView.OnMeasureListener() {
			@Override
			public void onMeasureSize(int width, int height) {
				// Only type 1 gets an image and loses the play icon; any other type leaves the
				// page as the layout inflated it.
				switch (entities.get(position).getType()) {
				case 1:
					playIV.setVisibility(View.GONE);
					loadingImage(position, mImageView, mGalleryItemPB);
					break;
				default:
					break;
				}
			}
		});

		container.addView(convertView);
		return convertView;
	}
    private void loadingImage(int position, final MImageView mImageView,
                              final RoundProgressBar mGalleryItemPB) {
        if (!entities.get(position).getPath().contains("http://")&&!entities.get(position).getPath().contains("https://")) {
            Glide.with(context).load("file://" + entities.get(position).getPath()).centerCrop().into(mImageView);
            // The progress bar is hidden as soon as the Glide request is started, not when the
            // image finishes loading.
            mGalleryItemPB.setVisibility(View.GONE);
        }else {
            Log.e("hcc","entities.get(position).getPath()-->>>"+entities.get(position).getPath());
            Glide.with(context).load(entities.get(position).getPath()).centerCrop().into(mImageView);
            mGalleryItemPB.setVisibility(View.GONE);
        }
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity check is enough because instantiateItem returns the page view itself as its
		// key.
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Makes ViewPager remove and recreate every page on notifyDataSetChanged, so changed
		// entities are shown.
		return POSITION_NONE;
	}
}
