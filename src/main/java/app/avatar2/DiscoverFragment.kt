/*
 * Builds a two-column grid of CharacterListAdapter cells, one StyleEntry per name from
 * AnimeStyles.getStyleNames, and opens CharacterPosterActivity on a tap.
 */
package app.avatar2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CharacterListAdapter
import app.core.AnimeStyles
import app.core.StringCallback
import app.core.StyleEntry
import com.zalvato.caricatureCartoonsToon.LayoutIdResources
import com.zalvato.caricatureCartoonsToon.ViewIdResources
import com.zalvato.caricatureCartoonsToon.activity.CharacterPosterActivity

/**
 * Lists the bundled character styles; a tap starts a new character from scratch.
 */
class DiscoverFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIdResources.fragment_discover, container, false)
        val recyclerView = view.findViewById<RecyclerView>(ViewIdResources.mRecycleView)
        val styles = ArrayList<StyleEntry>()
        for ((index, name) in AnimeStyles.getStyleNames().withIndex()) {
            // Each entry holds its index, the name, and the name with "a" appended; at index 0 the
            // name "x" gives StyleEntry(0, "x", "xa").
            styles.add(StyleEntry(index, name, name + "a"))
        }
        // requireActivity throws if the fragment has no host activity.
        val adapter = CharacterListAdapter(requireActivity(), styles, true, "LOCAL")
        adapter.setItemClickFilter(object : StringCallback {
            // The three strings are ignored: every tap sends CharacterId -1 and Character_Type
            // "SCRATCH", whichever style was tapped.
            override fun onResult(first: String, second: String, third: String) {
                val intent = Intent(activity, CharacterPosterActivity::class.java)
                intent.putExtra("CharacterId", -1)
                intent.putExtra("Character_Type", "SCRATCH")
                startActivity(intent)
            }
        })
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        recyclerView.adapter = adapter
        return view
    }
}
