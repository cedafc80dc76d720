package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

/**
 * Paint with overridden Xfermode
 */
public final class XfermodePaint extends Paint {
	public XfermodePaint(PorterDuff.Mode mode) {
		super(Paint.ANTI_ALIAS_FLAG);

		setXfermode(new PorterDuffXfermode(mode));

	}

	@Override
	public final void setAlpha(int alpha) {
		// below API 30 the clamped alpha is written straight into the top byte of the color
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			int color = getColor();
			// Only the top byte changes and the RGB bits stay. Example: alpha 300 clamps to 255,
			// so color 0x12345678 becomes 0xFF345678.
			setColor((Math.max(0, Math.min(255, alpha)) << 24) | (color & 0x00FFFFFF));
		} else {
			super.setAlpha(Math.max(0, Math.min(255, alpha)));
		}
	}

	// locale changes are deliberately ignored
	@Override
	public void setTextLocales(@NonNull LocaleList locales) {

	}

	/**
	 * Keeps the default Xfermode. Only the mode constructor installs a PorterDuffXfermode.
	 */
	public XfermodePaint() {}

	public XfermodePaint(int flags) {
		super(flags);
	}
}
