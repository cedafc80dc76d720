/*
 * Turns one ARGB color into CAM16 hue and chroma plus L* lightness, all under the shared
 * ViewingConditions.DEFAULT. The constructor and setArgb both run the whole computation at once.
 * The four public fields are mutable, so a later setArgb call overwrites every one of them
 * together.
 */
package app.color;

import com.google.android.material.color.utilities.Cam16;
import com.google.android.material.color.utilities.ColorUtils;
import com.google.android.material.color.utilities.MathUtils;

public final class CamColor {
    public double chroma, hue, lightness;
    public int argb;

    /**
     * Delegating to setArgb means hue, chroma and lightness are filled in before the constructor
     * returns.
     */
    public CamColor(int argb) {
        setArgb(argb);
    }

    // Computes CAM16 hue and chroma and the L* lightness of the given ARGB color
    public final void setArgb(int argb) {
        this.argb = argb;

        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // The masks drop the alpha byte. Each channel is linearized and then mixed into XYZ with
        // fixed sRGB coefficients.
        double redL = ColorUtils.linearized((argb & 0xFF0000) >> 16);
        double greenL = ColorUtils.linearized((argb & 0xFF00) >> 8);
        double blueL = ColorUtils.linearized(argb & 0xFF);
        double x = 0.41233895d * redL + 0.35762064d * greenL + 0.18051042d * blueL;
        double y = 0.2126d * redL + 0.7152d * greenL + 0.0722d * blueL;
        double z = 0.01932141d * redL + 0.11916382d * greenL + 0.95034478d * blueL;
        double[][] matrix = Cam16.XYZ_TO_CAM16RGB;
        double rT = matrix[0][0] * x + matrix[0][1] * y + matrix[0][2] * z;
        double gT = matrix[1][0] * x + matrix[1][1] * y + matrix[1][2] * z;
        double bT = matrix[2][0] * x + matrix[2][1] * y + matrix[2][2] * z;
        double[] rgbD = viewingConditions.rgbD;
        // Chromatic adaptation scales each cone response by the default conditions' rgbD factor.
        double rD = rgbD[0] * rT;
        double gD = rgbD[1] * gT;
        double bD = rgbD[2] * bT;
        double fl = viewingConditions.fl;
        // The power is taken on the absolute value, and signum puts the sign back, so negative
        // cone responses compress symmetrically instead of producing NaN.
        double rAF = Math.pow(Math.abs(rD) * fl / 100.0d, 0.42d);
        double gAF = Math.pow(Math.abs(gD) * fl / 100.0d, 0.42d);
        double bAF = Math.pow(Math.abs(bD) * fl / 100.0d, 0.42d);
        double rA = Math.signum(rD) * 400.0d * rAF / (rAF + 27.13d);
        double gA = Math.signum(gD) * 400.0d * gAF / (gAF + 27.13d);
        double bA = Math.signum(bD) * 400.0d * bAF / (bAF + 27.13d);
        // These are the opponent axes a and b, the helper u used for chroma, and the achromatic
        // sum p2.
        double a = (-12.0d * gA + rA * 11.0d + bA) / 11.0d;
        double b = ((rA + gA) - (bA * 2.0d)) / 9.0d;
        double u = (21.0d * bA + (rA * 20.0d + gA * 20.0d)) / 20.0d;
        double p2 = (rA * 40.0d + gA * 20.0d + bA) / 20.0d;
        double h = Math.atan2(b, a);
        double degrees = Math.toDegrees(h);
        double hueDegrees = degrees;
        boolean z2 = false;

        // atan2 returns values from -180 to 180 degrees, so a negative result is wrapped into
        // range. For example, -30 becomes 330.
        if (degrees < 0.0d) {
            hueDegrees = degrees + 360.0d;
        } else if (degrees >= 360.0d) {
            hueDegrees = degrees - 360.0d;
        }

        // J compares the achromatic response with the white point's aw, using the exponent c times
        // z from the viewing conditions.
        double aw = p2 * viewingConditions.nbb;
        double j = 100.0d * Math.pow(aw / viewingConditions.aw,
                viewingConditions.c * viewingConditions.z);
        double ac = j / 100.0d;

        // Hues below 20.14 get 360 added before the eccentricity cosine is computed.
        double huePrime = hueDegrees < 20.14d ? hueDegrees + 360.0d : hueDegrees;
        double eHue = 0.25d * (Math.cos(Math.toRadians(huePrime) + 2.0d) + 3.8d);
        double p1 = 3846.153846153846d * eHue
                * viewingConditions.nc * viewingConditions.ncb;
        double t = (p1 * Math.hypot(a, b)) / (u + 0.305d);
        double alpha = Math.pow(t, 0.9d) * Math.pow(1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d);
        // Chroma is alpha scaled by the square root of J/100.
        double c = alpha * Math.sqrt(ac);

        this.hue = hueDegrees;
        this.chroma = c;
        double[] linearRgb = new double[3];
        linearRgb[0] = ColorUtils.linearized((argb >> 16) & 0xFF);
        linearRgb[1] = ColorUtils.linearized((argb >> 8) & 0xFF);
        linearRgb[2] = ColorUtils.linearized(argb & 0xFF);
        double[] xyz = MathUtils.matrixMultiply(linearRgb, ColorUtils.SRGB_TO_XYZ);

        // Y is divided by 100 and a threshold picks the cube-root or linear branch. For white,
        // Y=100 gives value 1, so l=116 and lightness is 100. For black, value 0 gives l=16 and
        // lightness is 0.
        double value = xyz[1] / 100.0;
        if (value > 0.008856451679035631) {
            z2 = true;
        }

        double l = 116.0d * (z2 ? Math.pow(value, 0.3333333333333333d) : ((903.2962962962963d * value) + 16.0d) / 116.0d);
        this.lightness = l - 16.0d;
    }
}
