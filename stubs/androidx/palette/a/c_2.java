package androidx.palette.a;

import android.graphics.Bitmap;
import java.util.HashMap;

/**
 * Stand-in for the outside palette library: the dominant colour of a bitmap, the most frequent colour once each
 * channel is cut to its top four bits.
 */
public class c_2 {
	private final int mDominantColor;

	private c_2(int dominantColor) {
		mDominantColor = dominantColor;
	}

	public static c_2 from(Bitmap bitmap) {
		HashMap<Integer, Integer> counts = new HashMap<>();
		int dominant = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				int color = bitmap.getPixel(x, y) | 0xFF0F0F0F;
				counts.merge(color, 1, Integer::sum);
				if (counts.get(color) > counts.getOrDefault(dominant, 0))
					dominant = color;
			}
		}
		return new c_2(dominant);
	}

	public int getDominantColor() {
		return mDominantColor;
	}
}
