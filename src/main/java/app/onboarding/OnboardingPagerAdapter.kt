/*
 * Supplies onboarding pages to a ViewPager. Each page view is inflated for the item at the
 * requested position, added to the container and returned as its own key object, so
 * isViewFromObject only compares the view with that key. items must be set before the pager asks
 * for pages. After items is replaced, notifyDataSetChanged is needed for the new count to show.
 */
package app.onboarding

import androidx.viewpager.widget.PagerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.OnboardingPageItemBinding
import app.ui.setDrawableRes

class OnboardingPagerAdapter(context: Context) : PagerAdapter() {

    private val inflater = LayoutInflater.from(context)
    var items: List<OnboardingItem> = emptyList()

    // page count
    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): View {

        val binding = OnboardingPageItemBinding.inflate(inflater, container, false)
        val item = items[position]
        binding.onboardingItemImage.setDrawableRes(item.imageRes)
        binding.onboardingItemTitle.text = item.title
        binding.onboardingItemDescription.text = item.description
        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // instantiateItem returns only views, so any other key has nothing to remove.
        if (item !is View) {
            return
        }
        container.removeView(item)
    }
}
