/*
 * Feeds Channel rows to a RecyclerView. setChannels hands each new list to an AsyncListDiffer,
 * which computes the changes off the main thread and then updates the adapter. Counting and
 * binding read only the differ's current list. Each row uses the platform icon-and-text layout: it
 * shows the name, loads the logo through Utils and opens the stream URL on tap.
 */
package com.meltavel.tv_monde

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltavel.tv_monde.utils.Utils

class TVAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Channel>() {
        // Both checks use data-class equality, so a channel with any field changed counts as
        // removed and re-added, not updated in place.
        override fun areItemsTheSame(old: Channel, new: Channel) = old == new
        override fun areContentsTheSame(old: Channel, new: Channel) = old == new
    })

    fun setChannels(channels: List<Channel>) = differ.submitList(channels)

    /**
     * Count and binding both read currentList, so they agree while a new diff is still pending.
     */
    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.activity_list_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val channel = differ.currentList[position]
        val row = holder.itemView
        // The ids match android.R.layout.activity_list_item, inflated above; !! fails fast if the
        // layout lacks them.
        row.findViewById<TextView>(android.R.id.text1)!!.text = channel.channel_name
        with(Utils) {
            row.findViewById<ImageView>(android.R.id.icon)!!.glideLoadImage(channel.logo_url)
            row.setOnClickListener { it.context.externalPlayer(channel.stream_url) }
        }
    }
}
