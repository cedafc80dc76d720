/*
 * Builds a new object on every get call and chooses the class by the index fixed at construction.
 */
package safebrowsing2;

public final class SwitchProvider implements javax.inject.Provider {
   public final int index;

   public SwitchProvider(int index) {
      this.index = index;
   }

   // Creates a new instance of the type selected by the index.
   @Override
   public final Object get() {
      int selected = this.index;
      Object instance;
      // Indexes 0, 1 and 2 map to distinct implementations. Any other value, including 3 from
      // Factories.QUATERNARY, yields a BlockedUrlExtrasFactory.
      switch(selected) {
      case 0:
         instance = new FeaturesRepositoryImpl();
         break;
      case 1:
         instance = new SupportedBrowsersProvider();
         break;
      case 2:
         instance = new SafeBrowsingAvailabilityImpl();
         break;
      default:
         instance = new BlockedUrlExtrasFactory();
      }

      return instance;
   }
}
