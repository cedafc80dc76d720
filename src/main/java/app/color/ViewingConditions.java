/*
 * Holds the constant viewing parameters that CamColor feeds into its CAM16 math. DEFAULT is built
 * once in a static block from the D65 white point and an L* of 50. That block derives adaptation
 * degree, rgbD, fl, n, z, nbb and aw before passing them to the constructor. The other fields are
 * final, but rgbD is stored as a mutable array.
 */
package app.color;

import com.google.android.material.color.utilities.Cam16;
import com.google.android.material.color.utilities.ColorUtils;

public final class ViewingConditions {
    /**
     * This shared instance is used by every CamColor computation.
     */
    public static final ViewingConditions DEFAULT;

    public final double aw;
    public final double c;
    public final double fLRoot;
    public final double fl;
    public final double n;
    public final double nbb;
    public final double nc;
    public final double ncb;
    public final double[] rgbD;

    // Default conditions: adapting luminance and background both derived from L* 50
    static {
        // White-point cone responses come from the same XYZ-to-CAM16 matrix that CamColor applies
        // to colors.
        double[] whitePoint = ColorUtils.whitePointD65();
        double adaptingLuminance = (ColorUtils.yFromLstar(50.0d) * 63.66197723675813d) / 100.0d;
        // max(0.1, 50) always gives 50 here, so the background is at L* 50.
        double backgroundLstar2 = Math.max(0.1d, 50.0d);
        double[][] matrix = Cam16.XYZ_TO_CAM16RGB;
        double[] whitePointConeResponse = {
                (matrix[0][0] * whitePoint[0]) + (matrix[0][1] * whitePoint[1]) + (matrix[0][2] * whitePoint[2]),
                (matrix[1][0] * whitePoint[0]) + (matrix[1][1] * whitePoint[1]) + (matrix[1][2] * whitePoint[2]),
                (matrix[2][0] * whitePoint[0]) + (matrix[2][1] * whitePoint[1]) + (matrix[2][2] * whitePoint[2])
        };

        // The adaptation degree is clamped to the range 0 to 1 before it is used.
        double degree = (1.0d - Math.exp(((-adaptingLuminance) - 42.0d) / 92.0d) * 0.2777777777777778d) * 1.0d;

        if (degree < 0.0d) {
            degree = 0.0d;
        } else if (degree > 1.0d) {
            degree = 1.0d;
        }

        double[] rgbD = new double[3];
        // Each rgbD entry blends between full adaptation, 100 divided by the white cone response,
        // and no adaptation, 1, weighted by the degree.
        rgbD[0] = 100.0d / whitePointConeResponse[0] * degree + 1.0d - degree;
        rgbD[1] = 100.0d / whitePointConeResponse[1] * degree + 1.0d - degree;
        rgbD[2] = 100.0d / whitePointConeResponse[2] * degree + 1.0d - degree;
        // k and k4 feed the luminance-level adaptation factor fl. Its fourth root is also stored
        // as fLRoot.
        double k = 1.0d / ((5.0d * adaptingLuminance) + 1.0d);
        double k4 = k * k * k * k;
        double fl = Math.cbrt(5.0d * adaptingLuminance) * (0.1d * (1.0d - k4) * (1.0d - k4))
                + k4 * adaptingLuminance;
        // n is background Y relative to white Y. It drives z and nbb, and CamColor uses it in the
        // chroma exponent.
        double n = ColorUtils.yFromLstar(backgroundLstar2) / whitePoint[1];
        double z = 1.48d + Math.sqrt(n);
        double nbb = 0.725d / Math.pow(n, 0.2d);
        double[] rgbA = {
                (400.0d * Math.pow((rgbD[0] * fl * whitePointConeResponse[0]) / 100.0d, 0.42d))
                        / (Math.pow((rgbD[0] * fl * whitePointConeResponse[0]) / 100.0d, 0.42d) + 27.13d),
                (400.0d * Math.pow((rgbD[1] * fl * whitePointConeResponse[1]) / 100.0d, 0.42d))
                        / (Math.pow((rgbD[1] * fl * whitePointConeResponse[1]) / 100.0d, 0.42d) + 27.13d),
                (400.0d * Math.pow((rgbD[2] * fl * whitePointConeResponse[2]) / 100.0d, 0.42d))
                        / (Math.pow((rgbD[2] * fl * whitePointConeResponse[2]) / 100.0d, 0.42d) + 27.13d)
        };
        // The constructor arguments are positional: n, aw, nbb, ncb, c, nc, rgbD, fl, fLRoot, z.
        // nbb is passed for both nbb and ncb. aw is the white point's weighted achromatic response
        // scaled by nbb.
        DEFAULT = new ViewingConditions(n, (((2.0d * rgbA[0]) + rgbA[1]) + (0.05d * rgbA[2])) * nbb,
                nbb, nbb, 0.69d, 1.0d, rgbD, fl, Math.pow(fl, 0.25d), z);
    }

    /**
     * Stores each value as given. The rgbD array is kept by reference rather than copied.
     */
    public ViewingConditions(double n, double aw, double nbb, double ncb, double c, double nc,
                             double[] rgbD, double fl, double fLRoot, double z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.fLRoot = fLRoot;
        this.z = z;
    }

    public final double z;
}
