// Stand-in for com.language_onboard's onboarding screen (the in-house onboarding module, served by no
// registry): a small working replacement. It shows the languages its caller gives it, then its
// pages, and reports the language picked and the end of the pages through the callbacks the caller
// passes in [setup]. Each page change runs the app's page-change handler (ItemClickHandler's else
// case) with this fragment and the first page's native layout.
package com.language_onboard.ui.fragment.onboarding

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.filter.diff.FilterItemDiffCallback
import app.filter.diff.ItemClickHandler
import app.onboarding.OnboardingViewModel
import com.language_onboard.data.model.LanguageSelector
import org.koin.androidx.viewmodel.ext.android.viewModel

open class CommonOnBoardingModuleFragment : Fragment() {
    class OnboardingItem(val type: String, val nativeAdsLayoutRes: Int?, val title: String = "")

    class OnboardingBinding(
        val pageIndicator: View,
        val adContainer: ViewGroup,
        val nextButton: View,
        val fullNativeNextButton: View,
        val nextAdBadge: View,
    )

    /** What the caller gives the module: the languages and pages shown, and what a pick and the end do. */
    class Setup(
        val languages: List<LanguageSelector>,
        val selected: LanguageSelector?,
        val items: List<OnboardingItem>,
        val firstPageNativeLayout: Int?,
        val onLanguageSelected: (CommonOnBoardingModuleFragment, LanguageSelector) -> Unit,
        val onFinished: (CommonOnBoardingModuleFragment) -> Unit,
    )

    companion object {
        /** Set by the caller before the screen opens. */
        @JvmStatic
        var setup: Setup? = null
    }

    var onboardingItems: List<OnboardingItem> = emptyList()
    val handler = Handler(Looper.getMainLooper())
    lateinit var binding: OnboardingBinding
    val viewModelLazy: Lazy<OnboardingViewModel> = viewModel()
    private lateinit var root: FrameLayout
    private var pager: ViewPager2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val setup = checkNotNull(setup)
        onboardingItems = setup.items
        root = FrameLayout(requireContext())
        root.setBackgroundColor(Color.WHITE)
        // The page state stays empty until a language is picked.
        if (viewModelLazy.value.pageState.type.value == null) showLanguages(setup) else showPages(setup)
        return root
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        pager = null
        super.onDestroyView()
    }

    private fun label(text: String, size: Float = 16f) = TextView(requireContext()).apply {
        this.text = text
        textSize = size
        gravity = Gravity.CENTER
        setPadding(32, 24, 32, 24)
        setTextColor(Color.BLACK)
    }

    private fun showLanguages(setup: Setup) {
        var chosen = setup.selected ?: setup.languages.first()
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        val adapter = object : ListAdapter<LanguageSelector, RecyclerView.ViewHolder>(FilterItemDiffCallback(11)) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(label("").apply { gravity = Gravity.START }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = getItem(position)
                val row = holder.itemView as TextView
                row.text = (if (item == chosen) "✓ " else "   ") + item.language.name
                row.setOnClickListener {
                    val old = currentList.indexOf(chosen)
                    chosen = item
                    notifyItemChanged(old)
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
        list.adapter = adapter
        adapter.submitList(setup.languages)
        val done = label("Done")
        done.setOnClickListener {
            setup.onLanguageSelected(this, chosen)
            viewModelLazy.value.pageState.update(onboardingItems[0].type)
            root.removeAllViews()
            showPages(setup)
        }
        val column = LinearLayout(requireContext())
        column.orientation = LinearLayout.VERTICAL
        column.addView(label("Language", 22f))
        column.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(done)
        root.addView(column)
    }

    private fun showPages(setup: Setup) {
        val context = requireContext()
        val pager = ViewPager2(context)
        this.pager = pager
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = onboardingItems.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(label("", 22f).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = onboardingItems[position].title
            }
        }
        val indicator = label("")
        val badge = label("AD")
        val next = label("Next")
        next.setOnClickListener { next() }
        val fullNativeNext = label("Next")
        val adContainer = FrameLayout(context)
        binding = OnboardingBinding(indicator, adContainer, next, fullNativeNext, badge)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.text = "${position + 1}/${onboardingItems.size}"
                ItemClickHandler(3, this@CommonOnBoardingModuleFragment, setup.firstPageNativeLayout).invoke(position)
            }
        })
        val controls = LinearLayout(context)
        controls.addView(indicator, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        controls.addView(badge)
        controls.addView(next)
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(controls)
        column.addView(adContainer)
        root.addView(column)
        root.addView(fullNativeNext, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    /** Next page, or on the last one the end of onboarding. */
    fun next() {
        val pager = pager ?: return
        if (pager.currentItem < onboardingItems.size - 1) pager.setCurrentItem(pager.currentItem + 1, false)
        else checkNotNull(setup).onFinished(this)
    }

    /** The last page's controls: its next button reads Start. */
    fun setControlsVisible(visible: Boolean) {
        (binding.nextButton as TextView).text = if (visible) "Start" else "Next"
    }
}
