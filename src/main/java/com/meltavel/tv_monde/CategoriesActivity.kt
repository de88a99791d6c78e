/*
 * Shows the names from Utils.getCats in a plain full-screen list; tapping one opens HomeActivity
 * with that name and the search type "category" in a bundle.
 */
package com.meltavel.tv_monde

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.meltavel.tv_monde.utils.Utils

class CategoriesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cats = Utils.getCats()
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, cats)
            // position indexes cats, the same list the adapter shows, so the tapped row and the
            // sent name match.
            setOnItemClickListener { _, _, position, _ ->
                val bundle = Bundle().apply { putString("name", cats[position]); putString("search_type", "category") }
                with(Utils) { goto<HomeActivity>(bundle) }
            }
        })
    }
}
