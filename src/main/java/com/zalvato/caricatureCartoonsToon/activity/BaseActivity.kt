/*
 * openFragment replaces the content fragment, tagging it with its name and pushing a back-stack
 * entry only when a back-stack name is given. onBackPressed compares those tags to tell whether
 * asking the registered TabListener for the default tab changed anything.
 */
package com.zalvato.caricatureCartoonsToon.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalvato.caricatureCartoonsToon.ViewIdResources

/**
 * Hosts the tab fragments in content_main, each tagged with its class name.
 */
open class BaseActivity : AppCompatActivity() {
    private var tabListener: TabListener? = null

    interface TabListener {
        fun selectDefaultTab()
    }

    fun setupNavigation(listener: TabListener) {
        tabListener = listener
    }

    fun openFragment(name: String, backStack: String?, args: Bundle?) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(ViewIdResources.content_main, Fragment.instantiate(this, name, args), name)
        if (backStack != null) {
            transaction.addToBackStack(backStack)
        }
        transaction.commit()
    }

    /**
     * Back from any other tab returns to the default one.
     */
    override fun onBackPressed() {
        val fm = supportFragmentManager
        // With back-stack entries, normal handling pops them; the tab logic applies only once the
        // stack is empty.
        if (tabListener != null && fm.backStackEntryCount == 0) {
            val before = fm.findFragmentById(ViewIdResources.content_main)?.tag
            tabListener!!.selectDefaultTab()
            // Runs the tab switch now, so the tag check below sees its result rather than the old
            // fragment.
            fm.executePendingTransactions()
            // Example: on tab B with default A, the tag changes from B to A and the press is
            // consumed. An unchanged tag means the default tab was already showing or nothing was
            // committed, so normal back handling runs.
            if (fm.findFragmentById(ViewIdResources.content_main)?.tag == before) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}
