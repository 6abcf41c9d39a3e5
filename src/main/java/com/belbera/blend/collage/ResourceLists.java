/*
 * Holds the static resource ID arrays behind the app's pickers, plus one helper that decodes an
 * image file downscaled by powers of two. ImageGridAdapter and AppIconAdapter read the arrays
 * directly, so array order sets grid positions. Some arrays come in pairs that line up position by
 * position: a thumbnail array with a full-size array, or icons with package names.
 */
package com.belbera.blend.collage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Every member is static, so nothing needs an instance.
 */
public class ResourceLists {
	/**
	 * 23 filter preview IDs, listed by ImageGridAdapter for type 4. The array is not final, and
	 * the adapter holds the array reference it found at construction.
	 */
	public static int filterImages[] = { R.mipmap.filter1,
			R.mipmap.filter2, R.mipmap.filter3, R.mipmap.filter4,
			R.mipmap.filter5, R.mipmap.filter6, R.mipmap.filter7,
			R.mipmap.filter8, R.mipmap.filter9, R.mipmap.filter10,
			R.mipmap.filter11, R.mipmap.filter12, R.mipmap.filter13,
			R.mipmap.filter14, R.mipmap.filter15, R.mipmap.filter16,
			R.mipmap.filter17, R.mipmap.filter18, R.mipmap.filter19,
			R.mipmap.filter20, R.mipmap.filter21, R.mipmap.filter22,
			R.mipmap.filter23 };

	/**
	 * Returns the image at imgPath decoded at reduced size so that each side ends up at roughly
	 * 700 pixels or less, or null if BitmapFactory cannot decode the file.
	 */
	public static Bitmap decodeScaledBitmap(String imgPath) {
		BitmapFactory.Options optionsNext = new BitmapFactory.Options();
		// The first pass reads only the header: BitmapFactory fills outWidth and outHeight without
		// allocating pixels and returns null here.
		optionsNext.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgPath, optionsNext);

		int height = optionsNext.outHeight;
		int width = optionsNext.outWidth;
		int inSampleSize = 1;
		// Halves until both sides are at most 700, doubling the sample size each time. 3000x2000
		// goes to 1500x1000, then 750x500, then 375x250, ending with 8. 1400x1000 stops at 700x500
		// with 2, since 700 is not above the limit.
		while (width > 700 || height > 700) {
			width = width / 2;
			height = height / 2;
			inSampleSize = inSampleSize * 2;
		}
		// A fresh Options object clears inJustDecodeBounds, so this pass decodes pixels. The
		// sample size is always a power of two, which the decoder accepts unchanged.
		optionsNext = new BitmapFactory.Options();
		optionsNext.inSampleSize = inSampleSize;

		return BitmapFactory.decodeFile(imgPath, optionsNext);
	}

	/**
	 * Full-size backgrounds: pattern_bg1 to pattern_bg73, then bg_1 to bg_24, bg_26 and bg_27, for
	 * 99 entries in all. Position i here and in thumbPatterns refers to the same numbered pattern
	 * or background.
	 */
	public static final int[] patternBackgrounds = { R.drawable.pattern_bg1,
			R.drawable.pattern_bg2, R.drawable.pattern_bg3,
			R.drawable.pattern_bg4, R.drawable.pattern_bg5,
			R.drawable.pattern_bg6, R.drawable.pattern_bg7,
			R.drawable.pattern_bg8, R.drawable.pattern_bg9,
			R.drawable.pattern_bg10, R.drawable.pattern_bg11,
			R.drawable.pattern_bg12, R.drawable.pattern_bg13,
			R.drawable.pattern_bg14, R.drawable.pattern_bg15,
			R.drawable.pattern_bg16, R.drawable.pattern_bg17,
			R.drawable.pattern_bg18, R.drawable.pattern_bg19,
			R.drawable.pattern_bg20, R.drawable.pattern_bg21,
			R.drawable.pattern_bg22, R.drawable.pattern_bg23,
			R.drawable.pattern_bg24, R.drawable.pattern_bg25,
			R.drawable.pattern_bg26, R.drawable.pattern_bg27,
			R.drawable.pattern_bg28, R.drawable.pattern_bg29,
			R.drawable.pattern_bg30, R.drawable.pattern_bg31,
			R.drawable.pattern_bg32, R.drawable.pattern_bg33,
			R.drawable.pattern_bg34, R.drawable.pattern_bg35,
			R.drawable.pattern_bg36, R.drawable.pattern_bg37,
			R.drawable.pattern_bg38, R.drawable.pattern_bg39,
			R.drawable.pattern_bg40, R.drawable.pattern_bg41,
			R.drawable.pattern_bg42, R.drawable.pattern_bg43,
			R.drawable.pattern_bg44, R.drawable.pattern_bg45,
			R.drawable.pattern_bg46, R.drawable.pattern_bg47,
			R.drawable.pattern_bg48, R.drawable.pattern_bg49,
			R.drawable.pattern_bg50, R.drawable.pattern_bg51,
			R.drawable.pattern_bg52, R.drawable.pattern_bg53,
			R.drawable.pattern_bg54, R.drawable.pattern_bg55,
			R.drawable.pattern_bg56, R.drawable.pattern_bg57,
			R.drawable.pattern_bg58, R.drawable.pattern_bg59,
			R.drawable.pattern_bg60, R.drawable.pattern_bg61,
			R.drawable.pattern_bg62, R.drawable.pattern_bg63,
			R.drawable.pattern_bg64, R.drawable.pattern_bg65,
			R.drawable.pattern_bg66, R.drawable.pattern_bg67,
			R.drawable.pattern_bg68, R.drawable.pattern_bg69,
			R.drawable.pattern_bg70, R.drawable.pattern_bg71,
			R.drawable.pattern_bg72, R.drawable.pattern_bg73,
			R.mipmap.bg_1, R.mipmap.bg_2,
			R.mipmap.bg_3, R.mipmap.bg_4, R.mipmap.bg_5,
			R.mipmap.bg_6, R.mipmap.bg_7, R.mipmap.bg_8,
			R.mipmap.bg_9, R.mipmap.bg_10, R.mipmap.bg_11,
			R.mipmap.bg_12, R.mipmap.bg_13, R.mipmap.bg_14,
			R.mipmap.bg_15, R.mipmap.bg_16, R.mipmap.bg_17,
			R.mipmap.bg_18, R.mipmap.bg_19, R.mipmap.bg_20,
			R.mipmap.bg_21, R.mipmap.bg_22, R.mipmap.bg_23,
			R.mipmap.bg_24, R.mipmap.bg_26, R.mipmap.bg_27
			};
	/**
	 * Thumbnails that ImageGridAdapter shows for type 6: thumb_pattern1 to thumb_pattern73, then
	 * thumb_bg_1 to thumb_bg_24, thumb_bg_26 and thumb_bg_27, 99 entries matching
	 * patternBackgrounds. Adding or removing an entry in one array shifts every later position
	 * against the other.
	 */
	public static final int[] thumbPatterns = {

			R.mipmap.thumb_pattern1, R.mipmap.thumb_pattern2,
			R.mipmap.thumb_pattern3, R.mipmap.thumb_pattern4,
			R.mipmap.thumb_pattern5, R.mipmap.thumb_pattern6,
			R.mipmap.thumb_pattern7, R.mipmap.thumb_pattern8,
			R.mipmap.thumb_pattern9, R.mipmap.thumb_pattern10,
			R.mipmap.thumb_pattern11, R.mipmap.thumb_pattern12,
			R.mipmap.thumb_pattern13, R.mipmap.thumb_pattern14,
			R.mipmap.thumb_pattern15, R.mipmap.thumb_pattern16,
			R.mipmap.thumb_pattern17, R.mipmap.thumb_pattern18,
			R.mipmap.thumb_pattern19, R.mipmap.thumb_pattern20,
			R.mipmap.thumb_pattern21, R.mipmap.thumb_pattern22,
			R.mipmap.thumb_pattern23, R.mipmap.thumb_pattern24,
			R.mipmap.thumb_pattern25, R.mipmap.thumb_pattern26,
			R.mipmap.thumb_pattern27, R.mipmap.thumb_pattern28,
			R.mipmap.thumb_pattern29, R.mipmap.thumb_pattern30,
			R.mipmap.thumb_pattern31, R.mipmap.thumb_pattern32,
			R.mipmap.thumb_pattern33, R.mipmap.thumb_pattern34,
			R.mipmap.thumb_pattern35, R.mipmap.thumb_pattern36,
			R.mipmap.thumb_pattern37, R.mipmap.thumb_pattern38,
			R.mipmap.thumb_pattern39, R.mipmap.thumb_pattern40,
			R.mipmap.thumb_pattern41, R.mipmap.thumb_pattern42,
			R.mipmap.thumb_pattern43, R.mipmap.thumb_pattern44,
			R.mipmap.thumb_pattern45, R.mipmap.thumb_pattern46,
			R.mipmap.thumb_pattern47, R.mipmap.thumb_pattern48,
			R.mipmap.thumb_pattern49, R.mipmap.thumb_pattern50,
			R.mipmap.thumb_pattern51, R.mipmap.thumb_pattern52,
			R.mipmap.thumb_pattern53, R.mipmap.thumb_pattern54,
			R.mipmap.thumb_pattern55, R.mipmap.thumb_pattern56,
			R.mipmap.thumb_pattern57, R.mipmap.thumb_pattern58,
			R.mipmap.thumb_pattern59, R.mipmap.thumb_pattern60,
			R.mipmap.thumb_pattern61, R.mipmap.thumb_pattern62,
			R.mipmap.thumb_pattern63, R.mipmap.thumb_pattern64,
			R.mipmap.thumb_pattern65, R.mipmap.thumb_pattern66,
			R.mipmap.thumb_pattern67, R.mipmap.thumb_pattern68,
			R.mipmap.thumb_pattern69, R.mipmap.thumb_pattern70,
			R.mipmap.thumb_pattern71, R.mipmap.thumb_pattern72,
			R.mipmap.thumb_pattern73,
			R.mipmap.thumb_bg_1, R.mipmap.thumb_bg_2,
			R.mipmap.thumb_bg_3, R.mipmap.thumb_bg_4, R.mipmap.thumb_bg_5,
			R.mipmap.thumb_bg_6, R.mipmap.thumb_bg_7, R.mipmap.thumb_bg_8,
			R.mipmap.thumb_bg_9, R.mipmap.thumb_bg_10, R.mipmap.thumb_bg_11,
			R.mipmap.thumb_bg_12, R.mipmap.thumb_bg_13, R.mipmap.thumb_bg_14,
			R.mipmap.thumb_bg_15, R.mipmap.thumb_bg_16, R.mipmap.thumb_bg_17,
			R.mipmap.thumb_bg_18, R.mipmap.thumb_bg_19, R.mipmap.thumb_bg_20,
			R.mipmap.thumb_bg_21, R.mipmap.thumb_bg_22, R.mipmap.thumb_bg_23,
			R.mipmap.thumb_bg_24, R.mipmap.thumb_bg_26, R.mipmap.thumb_bg_27
			

			};
	/**
	 * 30 sticker IDs for ImageGridAdapter type 7. The trailing comma inside the braces is legal
	 * Java and adds no element.
	 */
	public static final int[] stickers = { R.mipmap.sticker_1,
			R.mipmap.sticker_2, R.mipmap.sticker_3, R.mipmap.sticker_4,
			R.mipmap.sticker_5, R.mipmap.sticker_6, R.mipmap.sticker_7,
			R.mipmap.sticker_8, R.mipmap.sticker_9, R.mipmap.sticker_10,
			R.mipmap.sticker_11, R.mipmap.sticker_12, R.mipmap.sticker_13,
			R.mipmap.sticker_14, R.mipmap.sticker_15, R.mipmap.sticker_16,
			R.mipmap.sticker_17, R.mipmap.sticker_18, R.mipmap.sticker_19,
			R.mipmap.sticker_20, R.mipmap.sticker_21, R.mipmap.sticker_22,
			R.mipmap.sticker_23, R.mipmap.sticker_24, R.mipmap.sticker_25,
			R.mipmap.sticker_26, R.mipmap.sticker_27, R.mipmap.sticker_28,
			R.mipmap.sticker_29, R.mipmap.sticker_30, };
	/**
	 * Full-size shapes shape_0 to shape_31, 32 entries numbered from 0 like thumbShapes, so the
	 * two arrays align by position.
	 */
	public static final int[] shapes = { R.drawable.shape_0,
			R.drawable.shape_1, R.drawable.shape_2, R.drawable.shape_3,
			R.drawable.shape_4, R.drawable.shape_5, R.drawable.shape_6,
			R.drawable.shape_7, R.drawable.shape_8, R.drawable.shape_9,
			R.drawable.shape_10, R.drawable.shape_11, R.drawable.shape_12,
			R.drawable.shape_13, R.drawable.shape_14, R.drawable.shape_15,
			R.drawable.shape_16, R.drawable.shape_17, R.drawable.shape_18,
			R.drawable.shape_19, R.drawable.shape_20, R.drawable.shape_21,
			R.drawable.shape_22, R.drawable.shape_23, R.drawable.shape_24,
			R.drawable.shape_25, R.drawable.shape_26, R.drawable.shape_27,
			R.drawable.shape_28, R.drawable.shape_29, R.drawable.shape_30,
			R.drawable.shape_31 };
	/**
	 * Thumbnails shown for ImageGridAdapter type 5: 32 entries from thumb_shape_0 to
	 * thumb_shape_31, in the same order as shapes.
	 */
	public static final int[] thumbShapes = { R.mipmap.thumb_shape_0,
			R.mipmap.thumb_shape_1, R.mipmap.thumb_shape_2,
			R.mipmap.thumb_shape_3, R.mipmap.thumb_shape_4,
			R.mipmap.thumb_shape_5, R.mipmap.thumb_shape_6,
			R.mipmap.thumb_shape_7, R.mipmap.thumb_shape_8,
			R.mipmap.thumb_shape_9, R.mipmap.thumb_shape_10,
			R.mipmap.thumb_shape_11, R.mipmap.thumb_shape_12,
			R.mipmap.thumb_shape_13, R.mipmap.thumb_shape_14,
			R.mipmap.thumb_shape_15, R.mipmap.thumb_shape_16,
			R.mipmap.thumb_shape_17, R.mipmap.thumb_shape_18,
			R.mipmap.thumb_shape_19, R.mipmap.thumb_shape_20,
			R.mipmap.thumb_shape_21, R.mipmap.thumb_shape_22,
			R.mipmap.thumb_shape_23, R.mipmap.thumb_shape_24,
			R.mipmap.thumb_shape_25, R.mipmap.thumb_shape_26,
			R.mipmap.thumb_shape_27, R.mipmap.thumb_shape_28,
			R.mipmap.thumb_shape_29, R.mipmap.thumb_shape_30,
			R.mipmap.thumb_shape_31 };

	
	/**
	 * Nine icons, read by AppIconAdapter and by ImageGridAdapter for type 0. The array is not
	 * final, and position i here goes with position i in appPackages.
	 */
	public static int[] appIcons = { R.mipmap.pipphotoeffect,
			R.mipmap.instasquarepic, R.mipmap.coolpix, R.mipmap.photocollage,
			 R.mipmap.photosquaremirror,
			R.mipmap.cutpaste,R.mipmap.facechanger, 
			R.mipmap.posterfunia, R.mipmap.bgchanger  };

	/**
	 * Nine package names, one per icon in appIcons and in the same order, so the two arrays must
	 * change together.
	 */
	public static String[] appPackages = {
			"com.belbera.pip.photo.effect",
			"com.belbera.insta.square.pic",
			"com.fortunetechlab.photo.collage.frame.effects.coolpix",
			"com.fortunetechlab.photo.grid.shape.collage",
			"com.belbera.photo.square.mirror.collage",
			"com.belbera.cut.paste.photo.effect",
			"com.fortunetechlab.funny.face.facechanger",
			"com.belbera.creative.poster.funia",
			"com.belbera.change.photo.background",
			};
}
