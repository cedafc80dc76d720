/*
 * Holds four shared SwitchProvider instances with fixed indexes 0 to 3. Field order differs from
 * index order: QUATERNARY uses 3.
 */
package safebrowsing2;

public abstract class Factories {
   public static final SwitchProvider PRIMARY = new SwitchProvider(0);
   public static final SwitchProvider QUATERNARY = new SwitchProvider(3);
   public static final SwitchProvider SECONDARY = new SwitchProvider(1);
   public static final SwitchProvider TERTIARY = new SwitchProvider(2);
}
