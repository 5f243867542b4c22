package com.drabemex.ifixit.ui.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.Image;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * A step's main image above a row of its thumbnails: a tapped thumbnail becomes the main image,
 * and a tapped main image opens full screen.
 */
public class ThumbnailView extends LinearLayout {
   private boolean mIsOfflineGuide;
   private final List<ViewHolder> mThumbs = new ArrayList<ViewHolder>();
   private final ImageView mMainImage;
   private final LinearLayout mThumbRow;
   private final ThumbnailView$2 mThumbClickListener = new ThumbnailView$2(this);

   /** One thumbnail; its container's tag is the Image it shows. */
   public static class ViewHolder {
      public View container;

      ViewHolder(View container) {
         this.container = container;
      }
   }

   public ThumbnailView(Context context, AttributeSet attrs) {
      super(context, attrs);
      setOrientation(VERTICAL);
      inflate(context, R.layout.thumbnail_view, this);
      mMainImage = (ImageView) findViewById(R.id.thumbnail_main);
      mMainImage.setOnClickListener(new ThumbnailView$1(this));
      mThumbRow = (LinearLayout) findViewById(R.id.thumbnail_row);
   }

   /** offline: the images are the stored guide's, shown full screen from the device only. */
   public void setOfflineGuide(boolean offline) {
      mIsOfflineGuide = offline;
   }

   /** Shows these images as thumbnails, the first one as the main image. */
   public void setThumbs(List<Image> images) {
      mThumbs.clear();
      mThumbRow.removeAllViews();
      int size = (int) (64 * getResources().getDisplayMetrics().density);
      for (Image image : images) {
         ImageView thumb = new ImageView(getContext());
         thumb.setLayoutParams(new LayoutParams(size, size));
         thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
         thumb.setBackgroundColor(0xFFBBBBBB);
         thumb.setTag(image);
         thumb.setOnClickListener(mThumbClickListener);
         Picasso.with(getContext()).load(image.getPath()).into(thumb);
         mThumbRow.addView(thumb);
         mThumbs.add(new ViewHolder(thumb));
      }
      setVisibility(images.isEmpty() ? GONE : VISIBLE);
      if (!images.isEmpty()) {
         setCurrentThumb(images.get(0).getPath());
      }
   }

   /** Makes the image at this URL the main image; its tag is the URL shown full screen. */
   public void setCurrentThumb(String path) {
      mMainImage.setTag(path);
      Picasso.with(getContext()).load(path).into(mMainImage);
   }

   static boolean access$000(ThumbnailView view) {
      return view.mIsOfflineGuide;
   }

   static List<ViewHolder> access$100(ThumbnailView view) {
      return view.mThumbs;
   }
}
