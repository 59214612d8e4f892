/*
 * Hosts the bookstore screen, with a tab strip tied to a pager of three book-list fragments and a
 * search card that opens the search screen. The binding is inflated for the content view and then
 * re-bound to the created view before the tabs are built. The tabs and pager are therefore wired
 * through whichever view the fragment actually shows.
 */
package com.bralefen.ebook.resource.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.MeltaBex.app.databinding.FragmentBookstoreBinding
import com.bralefen.ebook.resource.activity.SearchActivity

class BookstoreFragment : BaseFragment() {

    /**
     * Set first by getContentView and replaced in onViewCreated; reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBookstoreBinding

    override fun getContentView(): View? {
        binding = FragmentBookstoreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun init(view: View?) {
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinding to the view passed in makes later calls act on the views actually on screen,
        // even if they differ from the earlier inflation.
        binding = FragmentBookstoreBinding.bind(view)
        initFragmentsAndTabs()
    }

    private fun initFragmentsAndTabs() {
        // Titles pair with fragments by index, so both must keep the same order and length.
        val titles = arrayOf("综合", "男生", "女生")
        // Created empty on every call, so the block below runs each time and builds new fragment
        // instances.
        val fragments = ArrayList<Fragment>()
        println("[...]:initFragmentsAndTabs")

        if (fragments.isEmpty()) {
            val comprehensiveFragment: Fragment = BookComprehensiveFragment()
            val comprehensiveBundle = Bundle()
            // All three children receive the same value under the "title" key.
            comprehensiveBundle.putString("title", "bean")
            comprehensiveFragment.arguments = comprehensiveBundle
            fragments.add(comprehensiveFragment)

            val maleFragment: Fragment = BookMaleFragment()
            val maleBundle = Bundle()
            maleBundle.putString("title", "bean")
            maleFragment.arguments = maleBundle
            fragments.add(maleFragment)

            val femaleFragment: Fragment = BookFemaleFragment()
            val femaleBundle = Bundle()
            femaleBundle.putString("title", "bean")
            femaleFragment.arguments = femaleBundle
            fragments.add(femaleFragment)
        }
        // Runs from onViewCreated, so the pager and tab views already exist in binding.
        binding.bookSotreSlidingTab.setViewPager(binding.bookStoreViewPager, titles, activity, fragments)
    }

    override fun initResumeEvent() {
        super.initResumeEvent()
        // Called again on each resume; setOnClickListener replaces the earlier listener, so only
        // one is active on the card.
        binding.bookStoreSearchCardLayout.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }
    }
    override fun onResume() {
        super.onResume()
        println("[...]:----------------BookstoreFragment.onResume----------------")
    }
}
